/*
 * Contract for reporting screen views, labelled events and caught exceptions.
 */
package com.renvovan.app.interfaces;

public interface AnalyticsListener {

    void trackScreenView(String screenName);
    void trackEvent(String category, String action, String label);
    void trackException(Exception e);
}
