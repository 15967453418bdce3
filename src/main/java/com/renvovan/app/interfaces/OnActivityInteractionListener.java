/*
 * Signals for the location permission outcome, connectivity issues and generic failure;
 * onUserInteraction is optional and defaults to a no-op.
 */
package com.renvovan.app.interfaces;

public interface OnActivityInteractionListener
{
    void isLocationPermissionAcquired(boolean canContinue);

    default void onUserInteraction(Boolean interactive) {}

    void onConnectivityIssue();

    void onSomethingWentWrong();
}
