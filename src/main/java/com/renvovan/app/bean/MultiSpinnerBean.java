/*
 * Pairs a date string with a mutable selection flag that starts false; nothing links the flag to
 * the date.
 */
package com.renvovan.app.bean;

public class MultiSpinnerBean {
    private boolean isSelected;
    private String earnedCompOffDate;

    public String getEarnedCompOffDate() {
        return earnedCompOffDate;
    }

    public void setEarnedCompOffDate(String earnedCompOffDate) {
        this.earnedCompOffDate = earnedCompOffDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
