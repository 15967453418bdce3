/*
 * Onboarding screen that only inflates its photo layout on creation. It has no view binding, state
 * or event handling of its own.
 */
package com.renvovan.app.activity.onboarding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvovan.app.R;

public class OBAddPhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obadd_photo);


    }
}
