/*
 * Lets a signed-in user change their password. The user types the old password, the new one, and a
 * confirmation. Validation checks the three fields in order before changePassword sends the
 * trimmed old and new values. On success, a toast is shown and the host's container is replaced
 * with SettingsFragment. The same setup also loads the stored user image into the top circle
 * image, using a placeholder when none is saved. The root view from onCreateView is shared with
 * initView, which must bind the widgets before initData attaches listeners to them.
 */
package com.bravedex.gameon.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.MainActivity;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.ChangePasswordResponse;
import com.ixvalio.webservice.entities.utils.Preferences;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends Fragment {


    /**
     * Set in onCreateView and read by initView to find the child widgets.
     */
    View view;
    private RelativeLayout llTop;
    private CircleImageView ivTop;
    private LinearLayout middle;


    private EditText oldPassword, newPassword, confirmPassword;

    private Button changePassword;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.change_password, container, false);
        initView();
        initData();
        return view;
    }

    private void initData() {
        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is sent unless all three fields pass. The failing field already shows
                // its error and has focus.
                if (Validation(oldPassword, newPassword, confirmPassword)) {

                    ((MainActivity) getActivity()).showProgressDialog();
                    // Only the old and new passwords go to the server. The confirmation is used
                    // only for the local match check.
                    WebServiceRequests.getInstance().changePassword(getActivity(), oldPassword.getText().toString().trim(), newPassword.getText().toString().trim()
                    , new Callback<ChangePasswordResponse>() {
                        @Override
                        public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                            // The screen may be left before the reply comes; then there is no activity to update.
                            if (!isAdded()) return;
                            ((MainActivity) getActivity()).hideProgressDialog();
                            if (response.isSuccessful() && response.body().getResetPasswordResult().isResult()) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.password_change_successfully), Toast.LENGTH_LONG).show();
                                // Replacing the fragment in R.id.container moves the user to the
                                // settings screen once the change is accepted.
                                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).commit();
                            } else if (response.body() != null) {
                                // A body with a false result carries the server's own error
                                // message, and that message is shown as is.
                                Toast.makeText(getActivity(), response.body().getResetPasswordResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                            // A network failure only hides the progress dialog, so no message is
                            // shown. The user stays on this screen with the fields intact.
                            if (!isAdded()) return;
                            ((MainActivity) getActivity()).hideProgressDialog();

                        }
                    });

                }

            }


        });

        // An empty stored path skips Picasso and sets the placeholder directly. Otherwise the
        // placeholder shows while the image loads.
        if (!Preferences.getInstance(getActivity()).getUserImage().equals("")) {
            Picasso.with(getActivity())
                    .load(Preferences.getInstance(getActivity()).getUserImage())
                    .placeholder(getResources().getDrawable(R.drawable.placeholder))
                    .into(ivTop);
        } else {
            ivTop.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
        }


    }

    private void initView() {
        llTop = (RelativeLayout) view.findViewById(R.id.ll_top);
        ivTop = (CircleImageView) view.findViewById(R.id.iv_top);
        middle = view.findViewById(R.id.middle);
        oldPassword = view.findViewById(R.id.old_password);
        newPassword = view.findViewById(R.id.new_password);
        confirmPassword = view.findViewById(R.id.confirm_password);
        changePassword = view.findViewById(R.id.change_password);
    }

    /**
     * The checks run in a fixed order and return at the first failure, setting focus and an error
     * only on that field. For example, an old password of only spaces trims to empty and fails
     * first. A new password "abc" with confirmation "abc " passes, because both sides are trimmed
     * before comparing.
     */
    private boolean Validation(EditText oldPassword, EditText newPassword, EditText confirmPassword) {
        if (oldPassword.getText().toString().trim().equals("")) {
            oldPassword.requestFocus();
            oldPassword.setError(getResources().getString(R.string.enter_old_password));
            return false;
        }

        if (newPassword.getText().toString().trim().equals("")) {
            newPassword.requestFocus();
            newPassword.setError(getResources().getString(R.string.enter_new_password));
            return false;
        }

        if (confirmPassword.getText().toString().trim().equals("")) {
            confirmPassword.requestFocus();
            confirmPassword.setError(getResources().getString(R.string.enter_confirm_password));
            return false;
        }

        // The comparison uses trimmed text, which matches the trimmed new password that is
        // actually sent.
        if (!confirmPassword.getText().toString().trim().equals(newPassword.getText().toString().trim())) {
            confirmPassword.requestFocus();
            confirmPassword.setError(getResources().getString(R.string.password_doesnot_match));
            return false;
        }

        return true;
    }


}
