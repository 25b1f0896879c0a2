/*
 * Shows a dialog for rating one participant of an event. The constructor keeps the event, the
 * participant's index and the caller's rate button. onCreate sets the layout, finds the views and
 * fills in the participant's image and first name. Submit sends the event id, the participant's
 * user id and the star rating to rateUser; on success it turns the caller's button into a disabled
 * rated button and dismisses. Cancel just dismisses.
 */
package com.bravedex.gameon.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.RatingResponse;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateDialog extends Dialog {
    private GetEventListResponse.GetEventListResultBean.DataBean list;
    private Context context;
    /**
     * Index into the event's participant list; it must be in range, or get throws
     * IndexOutOfBoundsException in initData and again on submit.
     */
    private int position;
    private RelativeLayout rate;
    private CircleImageView ivParticipant;
    private RatingBar rating;

    /**
     * btrate is the caller's button, restyled after a successful rating; submit and cancle come
     * from the dialog layout.
     */
    private Button submit, cancle, btrate;
    private TextView name;

    /**
     * context must be a BaseSkeletonActivity, since the submit handler casts it to show and hide
     * the progress dialog.
     */
    public RateDialog(@NonNull Context context, GetEventListResponse.GetEventListResultBean.DataBean list, int position, Button btrate) {
        super(context);
        this.list = list;
        this.context = context;
        this.position = position;
        this.btrate = btrate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById searches this content.
        setContentView(R.layout.rating_dialog);
        initView();
        initData();


    }

    private void initData() {
        // The placeholder drawable shows while Picasso loads the participant's image.
        Picasso.with(context).load(list.getLstParticipants().get(position).getUserImage()).placeholder(context.getResources().getDrawable(R.drawable.userplaceholder)).into(ivParticipant);
        name.setText(list.getLstParticipants().get(position).getFirstName());
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseSkeletonActivity)context).showProgressDialog();
                // The rating is cast to int, so 3.5 stars is sent as 3; the event id and user id
                // follow the callback in the argument list.
                WebServiceRequests.getInstance().rateUser(context, new Callback<RatingResponse>() {
                    @Override
                    public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                        ((BaseSkeletonActivity)context).hideProgressDialog();
                        if (response.isSuccessful() && response.body().getRatePlayerResult().isResult()) {
                            btrate.setBackground(context.getResources().getDrawable(R.drawable.rate_invite_button));
                            btrate.setText(R.string.rated);
                            // Making it unclickable keeps the same participant from being rated
                            // again through this button.
                            btrate.setClickable(false);
                            Toast.makeText(context,R.string.rated_successfully,Toast.LENGTH_SHORT).show();
                            dismiss();
                        } else if (response.body() != null) {
                            Toast.makeText(context, response.body().getRatePlayerResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, R.string.error_toast, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RatingResponse> call, Throwable t) {
                        ((BaseSkeletonActivity)context).hideProgressDialog();
                        Toast.makeText(context,R.string.network_failure,Toast.LENGTH_SHORT).show();
                    }
                }, list.getEventId(), list.getLstParticipants().get(position).getUserId(), (int) rating.getRating());
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

            }
        });
    }

    private void initView() {
        rate = findViewById(R.id.rate);
        rating = findViewById(R.id.rating);
        submit = findViewById(R.id.submit);
        ivParticipant = findViewById(R.id.iv_Participant);
        cancle = findViewById(R.id.cancle);
        name = findViewById(R.id.name);


    }
}
