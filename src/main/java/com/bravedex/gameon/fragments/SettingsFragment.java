/*
 * Settings screen whose rows open the payment, change-password and edit-profile screens in the
 * container, or sign the user out. onCreateView looks up the rows in initView and then attaches
 * their click listeners in initData. Sign-out calls the server first, and only after a confirmed
 * result does it clear the local login and restart at LoginActivity.
 */
package com.bravedex.gameon.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.LoginActivity;
import com.facebook.login.LoginManager;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.SignOutResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsFragment extends Fragment {


    View rootView;
    /**
     * relativeLayout is the payment row (R.id.payment); each row is wired to its action in
     * initData.
     */
    RelativeLayout relativeLayout, logoutRelative, changePassword, editProfile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        initView();
        initData();
        return rootView;
    }

    private void initData() {
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment and change-password replace the screen without the back stack, so
                // pressing back from them does not return to settings.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new PaymentFragmetn()).commit();
            }
        });
        logoutRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new ChangePasswordFragment()).commit();
            }
        });
        editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this transaction uses addToBackStack, so back from edit profile returns to
                // settings.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new EditProfileFragment()).addToBackStack("").commit();
            }
        });

    }

    private void initView() {
        relativeLayout = (RelativeLayout) rootView.findViewById(R.id.payment);
        logoutRelative = (RelativeLayout) rootView.findViewById(R.id.logout);
        changePassword = (RelativeLayout) rootView.findViewById(R.id.change_password);
        editProfile = (RelativeLayout) rootView.findViewById(R.id.rl_edit_profile);
    }

    /**
     * The dialog opens before the call, and each callback closes it only while the fragment is
     * still added.
     */
    private void logout() {
        ((BaseSkeletonActivity) getActivity()).showProgressDialog();
        WebServiceRequests.getInstance().logout(getActivity(), new Callback<SignOutResponse>() {

            @Override
            public void onResponse(Call<SignOutResponse> call, Response<SignOutResponse> response) {
                // The screen may be left before the reply comes; then there is no activity to update.
                if (!isAdded()) return;
                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                // Local state changes only after the server confirms; on any other reply the user
                // stays logged in on the device.
                if (response.isSuccessful() && response.body() != null
                        && response.body().getSignOutResult().isResult()) {
                    // The Facebook session is ended only when the login came through Facebook.
                    if (Preferences.getInstance(getActivity()).isfbLogin()) {
                        LoginManager.getInstance().logOut();
                    }
                    Preferences.getInstance(getActivity()).setLoggedIn(false);
                    Toast.makeText(getActivity(), response.body().getSignOutResult().getData(),
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                    // back cannot reach signed-in screens. finish() also ends the host.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    getActivity().finish();

                } else if (response.body() != null) {
                    // A rejected reply with no body closes the dialog and shows no message.
                    Toast.makeText(getActivity(), response.body().getSignOutResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SignOutResponse> call, Throwable t) {
                if (!isAdded()) return;
                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                Toast.makeText(getActivity(), R.string.network_failure_toast, Toast.LENGTH_SHORT).show();
            }

        });

    }


}
