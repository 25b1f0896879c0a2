package com.bravedex.gameon.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.ChooseGameActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.gpsClass.GPSTracker;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetUserDetailsResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's profile in editable fields. Next hands the values to ChooseGameActivity in
 * edit mode, which sends them with the game positions through editProfile.
 */
public class EditProfileFragment extends Fragment {
    private static final int REQUEST_LOCATION_SETTINGS = 1;
    private View view;
    private EditText firstName, lastName, email, phone;
    private TextView dateOfBirth, location;
    private RadioButton male, female;
    private Button useLocation, next;
    private Calendar dobCalendar = Calendar.getInstance();
    private boolean dobSet;
    private double latitude, longitude;
    private String gender = "";
    private ArrayList<GetUserDetailsResponse.GetUserResultBean.DataBean.LstUsersGameBean> games = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.edit_profile_title);
        initView();
        setActions();
        getUserDetails();
        return view;
    }

    private void initView() {
        firstName = (EditText) view.findViewById(R.id.edit_profile_first_name);
        lastName = (EditText) view.findViewById(R.id.edit_profile_last_name);
        dateOfBirth = (TextView) view.findViewById(R.id.edit_profile_dob);
        email = (EditText) view.findViewById(R.id.edit_profile_email);
        phone = (EditText) view.findViewById(R.id.edit_profile_phone);
        male = (RadioButton) view.findViewById(R.id.edit_profile_male);
        female = (RadioButton) view.findViewById(R.id.edit_profile_female);
        location = (TextView) view.findViewById(R.id.edit_profile_location);
        useLocation = (Button) view.findViewById(R.id.edit_profile_use_location);
        next = (Button) view.findViewById(R.id.edit_profile_next);
    }

    private void setActions() {
        dateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        dobCalendar.set(year, month, day);
                        setDob();
                    }
                }, dobCalendar.get(Calendar.YEAR), dobCalendar.get(Calendar.MONTH), dobCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        useLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GPSTracker gpsTracker = new GPSTracker(getActivity());
                Location current = gpsTracker.canGetLocation() ? gpsTracker.getLocation() : null;
                if (current != null) {
                    latitude = current.getLatitude();
                    longitude = current.getLongitude();
                    location.setText(String.format(Locale.ENGLISH, "%.5f, %.5f", latitude, longitude));
                } else {
                    gpsTracker.showSettingsAlert(REQUEST_LOCATION_SETTINGS, getActivity());
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChooseGame();
            }
        });
    }

    private void setDob() {
        dobSet = true;
        dateOfBirth.setError(null);
        dateOfBirth.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(dobCalendar.getTime()));
    }

    private void getUserDetails() {
        ((BaseSkeletonActivity) getActivity()).showProgressDialog();
        WebServiceRequests.getInstance().getUserDetails(getActivity(), Preferences.getInstance(getActivity()).getUserId(), new Callback<GetUserDetailsResponse>() {
            @Override
            public void onResponse(Call<GetUserDetailsResponse> call, Response<GetUserDetailsResponse> response) {
                if (!isAdded()) {
                    return;
                }
                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                if (response.isSuccessful() && response.body() != null && response.body().getGetUserResult().isResult()
                        && response.body().getGetUserResult().getData() != null && !response.body().getGetUserResult().getData().isEmpty()) {
                    setData(response.body().getGetUserResult().getData().get(0));
                } else if (response.body() != null && response.body().getGetUserResult().getErrorDetail() != null) {
                    Toast.makeText(getActivity(), response.body().getGetUserResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetUserDetailsResponse> call, Throwable t) {
                if (isAdded()) {
                    ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                    Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setData(GetUserDetailsResponse.GetUserResultBean.DataBean user) {
        firstName.setText(user.getFirstName());
        lastName.setText(user.getLastName());
        email.setText(user.getEmailId());
        phone.setText(user.getPhone());
        location.setText(user.getAddress());
        latitude = user.getLattitude();
        longitude = user.getLongitude();
        gender = user.getGender() == null ? "" : user.getGender();
        if (gender.toLowerCase(Locale.ENGLISH).startsWith("f")) {
            female.setChecked(true);
        } else if (gender.toLowerCase(Locale.ENGLISH).startsWith("m")) {
            male.setChecked(true);
        }
        try {
            Date dob = GeneralUtils.jsonStringToDate(user.getDOB());
            if (dob != null) {
                dobCalendar.setTime(dob);
                setDob();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (user.getLstUsersGame() != null) {
            games = new ArrayList<>(user.getLstUsersGame());
        }
    }

    /**
     * Starts ChooseGameActivity with the extras its edit mode reads; the email goes as
     * locationsId, which it passes to editProfile as the Email.
     */
    private void openChooseGame() {
        if (firstName.getText().toString().trim().isEmpty()) {
            firstName.setError(getString(R.string.edit_profile_enter_name));
            return;
        }
        if (lastName.getText().toString().trim().isEmpty()) {
            lastName.setError(getString(R.string.edit_profile_enter_name));
            return;
        }
        if (!dobSet) {
            dateOfBirth.setError(getString(R.string.edit_profile_select_dob));
            Toast.makeText(getActivity(), R.string.edit_profile_select_dob, Toast.LENGTH_SHORT).show();
            return;
        }
        if (male.isChecked()) {
            gender = "Male";
        } else if (female.isChecked()) {
            gender = "Female";
        }
        Intent intent = new Intent(getActivity(), ChooseGameActivity.class);
        intent.putExtra("firstName", firstName.getText().toString().trim());
        intent.putExtra("lastName", lastName.getText().toString().trim());
        intent.putExtra("dateOfBirth", dateOfBirth.getText().toString());
        intent.putExtra("locationsId", email.getText().toString().trim());
        intent.putExtra("phoneNumber", phone.getText().toString().trim());
        intent.putExtra("latitude", String.valueOf(latitude));
        intent.putExtra("longitude", String.valueOf(longitude));
        intent.putExtra("gender", gender);
        intent.putExtra("chooseGamePositions", games);
        startActivity(intent);
    }
}
