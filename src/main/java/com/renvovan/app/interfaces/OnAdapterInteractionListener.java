/*
 * Adapter callbacks for item clicks, long clicks and positive, negative or delete taps, each
 * passing the view and an untyped payload.
 */
package com.renvovan.app.interfaces;

import android.view.View;

public interface OnAdapterInteractionListener {

    void OnItemClickListener(View view, Object values);

    void OnLongClickListener(View view, Object values);

    void OnPositiveButtonClick(View view, Object values);

    void OnNegativeButtonClick(View view, Object values);

    void OnDeleteButtonClick(View view, Object values);
}
