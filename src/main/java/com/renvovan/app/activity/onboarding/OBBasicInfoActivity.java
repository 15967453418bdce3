/*
 * Onboarding screen that only inflates its basic-information layout on creation. It keeps no state
 * and attaches no listeners.
 */
package com.renvovan.app.activity.onboarding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvovan.app.R;

public class OBBasicInfoActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obbasic_info);

    }
}
