package com.brilanex.skeleton.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.bravedex.gameon.R;

import java.util.List;

/**
 * Base of every screen: one progress dialog per activity and a simple list dialog.
 */
public class BaseSkeletonActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public AlertDialog createListDialog(List<String> items, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(this)
                .setItems(items.toArray(new String[items.size()]), listener)
                .create();
    }
}
