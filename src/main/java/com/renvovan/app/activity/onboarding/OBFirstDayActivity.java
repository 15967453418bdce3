/*
 * Onboarding screen for first-day details: onCreate inflates the layout, then stores the date,
 * arrival, location, contact, instructions and next-button views in fields, without setting text
 * or click handling.
 */
package com.renvovan.app.activity.onboarding;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvovan.app.R;

public class OBFirstDayActivity extends AppCompatActivity {

    private TextView joiningDate, arrivalTime, location, contactPerson, instructions;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obfirst_day);

        // These lookups must come after setContentView, because findViewById searches the inflated
        // hierarchy and returns null before it exists.
        joiningDate = findViewById(R.id.joining_date);
        arrivalTime = findViewById(R.id.arrival_time);
        location = findViewById(R.id.location);
        contactPerson = findViewById(R.id.contact_person);
        instructions = findViewById(R.id.instructions);
        next = findViewById(R.id.btnNextFDI);

    }
}
