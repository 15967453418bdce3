/*
 * Dialog confirmation callbacks keyed by dialog id: one selected string, or a raw list for
 * multi-select.
 */
package com.renvovan.app.interfaces;

import java.io.IOException;
import java.util.ArrayList;

public interface OnDialogInteractionListener {

    void onConfirmButtonPress(int dialogId, String selectedValue) throws IOException;
    void onMultiSelectSpinnerConfirmButtonPress(int dialogId, ArrayList selectedValue);
}
