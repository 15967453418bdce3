/*
 * Receives alert button presses, with the ALERT_ENUM telling which alert fired.
 */
package com.renvovan.app.interfaces;

import com.renvovan.app.util.Constant;

public interface OnAlertCallbackListener {
    void onPositiveButtonClick(Constant.ALERT_ENUM alertEnum);
    void onNegativeButtonClick(Constant.ALERT_ENUM alertEnum);
}
