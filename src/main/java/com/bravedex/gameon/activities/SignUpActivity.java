/*
 * Collects a new user's profile, date of birth, gender and, when available, location, and passes
 * it on without contacting the server. The date picker sets the dob field that next later copies.
 * next stops at the first validation failure and otherwise fills the StoreData singleton one field
 * at a time. Any social flag and Facebook id that LoginActivity put in StoreData are left
 * untouched here.
 */
package com.bravedex.gameon.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.bravedex.gameon.gpsClass.GPSTracker;
import com.bravedex.gameon.util.Validation;
import com.ixvalio.webservice.StoreData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Sign-up form: checks the fields with Validation.signUpValidation, keeps them in StoreData and
 * goes on to ChooseGameActivity, which sends them with the chosen games.
 */
public class SignUpActivity extends BaseSkeletonActivity {

    private EditText firstNameEdit, lastNameEdit, emailEdit, userNameEdit, passwordEdit, mobileEdit, addressEdit;
    private TextView dobText;
    private RadioGroup genderGroup;
    private Button nextButton;
    /**
     * Null until a date is picked. Kept as a Date so the picker can reopen on it and StoreData
     * gets it unformatted, while dobText holds the dd/MM/yyyy text.
     */
    private Date dob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        initView();
        initData();
    }

    private void initView() {
        firstNameEdit = (EditText) findViewById(R.id.firstNameEdit);
        lastNameEdit = (EditText) findViewById(R.id.lastNameEdit);
        emailEdit = (EditText) findViewById(R.id.emailEdit);
        userNameEdit = (EditText) findViewById(R.id.userNameEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        mobileEdit = (EditText) findViewById(R.id.mobileEdit);
        addressEdit = (EditText) findViewById(R.id.addressEdit);
        dobText = (TextView) findViewById(R.id.dobText);
        genderGroup = (RadioGroup) findViewById(R.id.genderGroup);
        nextButton = (Button) findViewById(R.id.nextButton);
    }

    private void initData() {
        dobText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
    }

    private void pickDate() {
        // The picker opens on today, or on the date already chosen when dob is set.
        Calendar calendar = Calendar.getInstance();
        if (dob != null)
            calendar.setTime(dob);
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear() drops the current time of day, so dob is midnight of the picked day. The
                // picker's month is 0-based and Calendar.set takes it 0-based too, so picking 5
                // March 2000 shows 05/03/2000 with no adjustment.
                picked.clear();
                picked.set(year, month, dayOfMonth);
                dob = picked.getTime();
                dobText.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(dob));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Keeps a birth date in the future from being picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void next() {
        // Validation receives dobText, the shown date text, not the dob field.
        if (!Validation.signUpValidation(this, firstNameEdit, lastNameEdit, emailEdit, userNameEdit,
                passwordEdit, mobileEdit, dobText, addressEdit))
            return;

        StoreData storeData = StoreData.getInstance();
        storeData.setFirstName(firstNameEdit.getText().toString().trim());
        storeData.setLastName(lastNameEdit.getText().toString().trim());
        storeData.setEmailId(emailEdit.getText().toString().trim());
        storeData.setUsername(userNameEdit.getText().toString().trim());
        // The password is kept untrimmed, as in LoginActivity, while every other text field is
        // trimmed.
        storeData.setPassword(passwordEdit.getText().toString());
        storeData.setPhone(mobileEdit.getText().toString().trim());
        storeData.setAddress(addressEdit.getText().toString().trim());
        storeData.setDOB(dob);
        // Any checked id other than femaleRadio, including -1 when nothing is checked, is stored
        // as Male.
        storeData.setGender(genderGroup.getCheckedRadioButtonId() == R.id.femaleRadio ? "Female" : "Male");

        // Location is optional: when the tracker cannot get a location or returns null, latitude
        // and longitude keep whatever StoreData already held.
        GPSTracker gpsTracker = new GPSTracker(this);
        if (gpsTracker.canGetLocation()) {
            Location location = gpsTracker.getLocation();
            if (location != null) {
                storeData.setLatitude(location.getLatitude());
                storeData.setLongitude(location.getLongitude());
            }
        }

        // This activity is not finished, so back from ChooseGameActivity returns to the filled
        // form.
        startActivity(new Intent(this, ChooseGameActivity.class));
    }
}
