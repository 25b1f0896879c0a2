/*
 * Asks for an email address and submits it through the service's forgetPassword request, reporting
 * the outcome in toasts. The layout is built in onCreate, then initView binds the views and
 * initData attaches listeners, so initView must run first. The context passed in is kept for
 * string lookups and is cast to BaseSkeletonActivity to show and hide a progress dialog around the
 * request. It must therefore be that activity type.
 */
package com.bravedex.gameon.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.bravedex.gameon.util.Validation;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.ForgetPasswordResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordDialog extends Dialog {

  private EditText editText;
  private TextView submit, cancel;
  /**
   * Kept from the constructor because the click handlers and callbacks need resources and the host
   * activity after construction.
   */
  private Context context;

  public ChangePasswordDialog(@NonNull Context context) {
    super(context);
    this.context = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.forgetpassword_dialog);
    // Called after setContentView so the window spans the screen's width and is only as tall as
    // its content.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    initView();
    initData();
  }

  private void initView() {
    editText = findViewById(R.id.edit_text);
    submit = findViewById(R.id.submit);
    cancel = findViewById(R.id.cancel);
  }

  private void initData() {
    submit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // The empty check runs before Validation.validate, so a blank field never reaches it. The
        // untrimmed text is validated, while the trimmed text is sent below.
        if (editText.getText().toString().equals("") || !Validation.validate(editText.getText().toString())) {
          editText.setError(context.getString(R.string.enter_valid_email));
          editText.requestFocus();
        } else {
          // Call to forget password
          ((BaseSkeletonActivity) context).showProgressDialog();
          // The progress dialog shown just before this call is hidden on every path of both
          // callbacks, so it cannot stay on screen once a reply or failure arrives.
          WebServiceRequests.getInstance().forgetPassword(context, editText.getText().toString().trim(), new Callback<ForgetPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
              ((BaseSkeletonActivity) context).hideProgressDialog();
              // A false result shows the message from getErrorDetail(); an error status has no
              // body.
              if (response.isSuccessful() && response.body().getForgetPasswordResult().isResult()) {
                // On success the server's data string is shown as the message, and cancel() closes
                // the dialog.
                Toast.makeText(context, response.body().getForgetPasswordResult().getData(), Toast.LENGTH_LONG).show();
                cancel();
              } else if (response.body() != null) {
                Toast.makeText(context, response.body().getForgetPasswordResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_LONG).show();
              } else {
                // This runs when the status is an error and there is no body, so there is no
                // server message to show.
                Toast.makeText(context, R.string.error_toast, Toast.LENGTH_SHORT).show();
              }
            }

            @Override
            public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
              ((BaseSkeletonActivity) context).hideProgressDialog();
              // A transport failure gets a fixed network message, and the dialog stays open so the
              // user can try again.
              Toast.makeText(context, context.getResources().getString(R.string.network_failure), Toast.LENGTH_LONG).show();
            }
          });
        }
      }
    });

    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Dismisses without sending anything, leaving any typed text unused.
        dismiss();
      }
    });

  }

}
