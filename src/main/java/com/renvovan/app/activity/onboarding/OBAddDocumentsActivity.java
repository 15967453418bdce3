/*
 * Onboarding screen that, when created, only inflates its document-adding layout. It keeps no
 * state and wires no views or handlers.
 */
package com.renvovan.app.activity.onboarding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvovan.app.R;

public class OBAddDocumentsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obadd_documents);
    }
}
