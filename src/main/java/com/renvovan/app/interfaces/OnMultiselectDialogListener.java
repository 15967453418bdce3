/*
 * Confirmation callback for multi-select dialogs, keyed by dialog id and passing a raw list.
 */
package com.renvovan.app.interfaces;

import java.io.IOException;
import java.util.ArrayList;

public interface OnMultiselectDialogListener {

    void onConfirmButtonPress(int dialogId, ArrayList selectedValues) throws IOException;
}
