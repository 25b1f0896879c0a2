/*
 * Shows the profile of one user, picked by index from a serialized list passed in the arguments,
 * and lets the viewer either follow or unfollow that user or invite them to an event. The static
 * flag MainActivity.isTeam chooses the mode twice: once when the views are filled, and again
 * inside the shared click listener each time a button is tapped. In team mode the accept button
 * follows or unfollows the user, and its look comes from the cached isFollowing flag. In the other
 * mode the invite button sends an invitation to MainActivity.detailEvent, and a second argument
 * list marks users who were already invited. Each request shows the host activity's progress
 * dialog and hides it in the callback. On success the callback updates the button and, for follow,
 * the cached flag.
 */
package com.bravedex.gameon.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.brilanex.skeleton.utils.GameOnLog;
import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.MainActivity;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.FollowPlayerResponse;
import com.ixvalio.webservice.entities.GetUserInvited;
import com.ixvalio.webservice.entities.GetUserResponse;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;
import com.ixvalio.webservice.entities.UnFollowPlayer;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParticipantDetail extends Fragment {
    /**
     * Tag passed to GameOnLog as the log partition.
     */
    private static String LOG = ParticipantDetail.class.getSimpleName();
    private TextView discription, type, rupee;
    private Button join, leave, reject, accept, score, addscore, rate, invite;
    private RecyclerView participantsList;
    private TextView noParticipant;
    private LinearLayout slot;
    private ImageView map;
    private CircleImageView ivParticipant;
    private LinearLayout ratingLayout;
    private TextView confirmed, invited, open;
    private RelativeLayout ralative;
    private TextView email;
    private ImageView imageView;
    private TextView gender;
    private TextView phoneNumber;
    private ProgressBar progressBar;
    /**
     * Users that can be shown; position indexes into it. Read from the "list" argument in both
     * modes.
     */
    private List<GetUserResponse.GetUserResultBean.DataBean> invitedData;
    /**
     * Users already invited, read from the "invitedData" argument. Only their ids are compared, to
     * mark the invite button on load.
     */
    private List<GetUserInvited.GetInvitedUsersResultBean.DataBean> invitedDatabyme;
    private TextView ivname;
    /**
     * Kept as a field so initView can look up the children of the inflated layout.
     */
    View view;
    /**
     * Index of the shown user in invitedData, read from the "position" argument. Every later read
     * and every request uses it.
     */
    private int position;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation must happen before initView, which finds each child inside this view.
        view = inflater.inflate(R.layout.participant_detail, container, false);
        initView();

        // Team mode shows the game line and leaves the invite button hidden; the follow button is
        // set up further down.
        if (MainActivity.isTeam) {
            // Any exception while reading arguments or filling views is printed, and the rest of
            // this block is skipped. Fields already set keep their values; the others keep their
            // layout defaults.
            try {
                // Unchecked cast: the caller must have put a Serializable list of these beans
                // under "list".
                invitedData = (List<GetUserResponse.GetUserResultBean.DataBean>) getArguments().getSerializable("list");
                position = getArguments().getInt("position");
                GameOnLog.logDebugWithPartition(LOG,"Position    "+position);
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.user_detail);
                // Phone is only written when present, so the layout's default text stays
                // otherwise.
                if (invitedData.get(position).getPhone() != null)
                    phoneNumber.setText(invitedData.get(position).getPhone());
                // Only the first game entry is shown; a user with no game shows none.
                if(invitedData.get(position).getLstUsersGame()!=null&&!invitedData.get(position).getLstUsersGame().isEmpty()&&invitedData.get(position).getLstUsersGame().get(0).getGame()!=null)
                type.setText(invitedData.get(position).getLstUsersGame().get(0).getGame()+" "+invitedData.get(position).getLstUsersGame().get(0).getGamePosition());
                // Email is written without a check.
                email.setText(invitedData.get(position).getEmailId());
                if (invitedData.get(position).getGender() != null)
                    gender.setText(invitedData.get(position).getGender());
                // The bar runs from 0 to 5, so a rating is shown as whole steps.
                progressBar.setMax(5);
                // Math.round on a float rounds half up: a rating of 3.6 gives 4 of 5 and 2.5 gives
                // 3. A null rating throws and is caught above.
                progressBar.setProgress(Math.round(invitedData.get(position).getPlayerRating().floatValue()));
                // Appending "" turns the number into a CharSequence. Without it, setText(int)
                // would take the number as a resource id.
                confirmed.setText(invitedData.get(position).getTotalGames() + "");
                // The labels named invited and open are reused here for games won and games lost.
                invited.setText(invitedData.get(position).getGamesWon() + "");
                open.setText(invitedData.get(position).getGamesLost() + "");
                // Picasso loads the image in the background and shows the placeholder drawable
                // until it arrives.
                Picasso.with(getActivity()).load(invitedData.get(position).getUserImage()).placeholder(getActivity().getResources().getDrawable(R.drawable.userplaceholder)).into(ivParticipant);
                // Only the first name is shown.
                ivname.setText(invitedData.get(position).getFirstName());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Invite mode: the same profile without the game line, plus a check for an earlier
            // invitation.
            try {
                invitedData = (List<GetUserResponse.GetUserResultBean.DataBean>) getArguments().getSerializable("list");
                invitedDatabyme = (List<GetUserInvited.GetInvitedUsersResultBean.DataBean>) getArguments().getSerializable("invitedData");
                position=getArguments().getInt("position");
                // When the shown user's id appears among the invited users, the invite button
                // starts in its invited look. The loop does not stop at a match, so repeated ids
                // just apply the same change again.
                if(invitedDatabyme!=null) {
                    for (int i = 0; i < invitedDatabyme.size(); i++) {
                        if (invitedDatabyme.get(i).getUserId() == invitedData.get(position).getUserId()) {
                            invite.setBackground(getActivity().getResources().getDrawable(R.drawable.rate_invite_button));
                            invite.setText(R.string.invited);
                        }
                    }
                }
                ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.user_detail);
                if (invitedData.get(position).getPhone() != null)
                    phoneNumber.setText(invitedData.get(position).getPhone());
                email.setText(invitedData.get(position).getEmailId());
                // Gender is written with no null check; appending "" makes the value a string.
                gender.setText(invitedData.get(position).getGender()+"");
                // Same 0–5 rating scale and rounding as in team mode.
                progressBar.setMax(5);
                progressBar.setProgress(Math.round(invitedData.get(position).getPlayerRating().floatValue()));
                confirmed.setText(invitedData.get(position).getTotalGames() + "");
                invited.setText(invitedData.get(position).getGamesWon() + "");
                open.setText(invitedData.get(position).getGamesLost() + "");
                Picasso.with(getActivity()).load(invitedData.get(position).getUserImage()).placeholder(getActivity().getResources().getDrawable(R.drawable.userplaceholder)).into(ivParticipant);
                ivname.setText(invitedData.get(position).getFirstName());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Chosen after the try blocks, so it runs even when filling failed. The accept button's
        // text and background show the cached follow state.
        if (MainActivity.isTeam) {
            accept.setVisibility(View.VISIBLE);
            if (invitedData.get(position).isIsFollowing()) {
                accept.setText(R.string.following);
                accept.setBackground(getActivity().getResources().getDrawable(R.drawable.rate_invite_button));

            } else {
                accept.setText(R.string.follow);
                accept.setBackground(getActivity().getResources().getDrawable(R.drawable.button_score));

            }
        }
        else {
            // The invite button becomes visible; its text may already read invited from the loop
            // above.
            invite.setVisibility(View.VISIBLE);

        }
        // This one listener handles both modes and checks isTeam again when clicked: team mode
        // shows it on accept (follow), the other mode on invite.
        accept.setClickable(true);
        // Built once and set on both buttons; only the button visible for the current mode can be
        // tapped.
        View.OnClickListener action = new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          // The flag is read again at click time, so the branch
                                          // follows the current static value rather than the value
                                          // at creation.
                                          if (MainActivity.isTeam) {
                                              ((BaseSkeletonActivity) getActivity()).showProgressDialog();
                                              // The cached flag picks the request: not following
                                              // sends follow, following sends unfollow.
                                              if (!invitedData.get(position).isIsFollowing()) {
                                                  // The id of the shown user is passed after the
                                                  // callback.
                                                  WebServiceRequests.getInstance().followPlayer(getActivity(), new Callback<FollowPlayerResponse>() {
                                                      @Override
                                                      public void onResponse(Call<FollowPlayerResponse> call, Response<FollowPlayerResponse> response) {
                                                          // The reply can come after the screen was left (or the phone turned).
                                                          if (!isAdded()) return;
                                                          ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                                          // Success needs both an HTTP success code and a true
                                                          // result in the body.
                                                          if (response.isSuccessful() && response.body().getFollowPlayerResult().isResult()) {
                                                              // Updating the cached flag makes the next tap send
                                                              // unfollow without reloading the user.
                                                              invitedData.get(position).setIsFollowing(true);
                                                              accept.setText(R.string.following);
                                                              accept.setBackground(getActivity().getResources().getDrawable(R.drawable.rate_invite_button));
                                                          } else if (response.body() != null) {
                                                              ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                                              // Only a successful response that carries a false
                                                              // result has a readable message.
                                                              Toast.makeText(getActivity(), response.body().getFollowPlayerResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                                          } else {
                                                              // No body to read, so a generic error is shown.
                                                              Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                                                          }

                                                      }

                                                      @Override
                                                      public void onFailure(Call<FollowPlayerResponse> call, Throwable t) {
                                                          if (!isAdded()) return;
                                                          ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                                          // Transport failure, such as no connection: the
                                                          // dialog is closed and a network message shown.
                                                          Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();

                                                      }
                                                  }, invitedData.get(position).getUserId());


                                              } else {
                                                  // Mirror of the follow branch, using the unfollow
                                                  // request and reply types.
                                                  WebServiceRequests.getInstance().unFollowPlayer(getActivity(), new Callback<UnFollowPlayer>() {
                                                      @Override
                                                      public void onResponse(Call<UnFollowPlayer> call, Response<UnFollowPlayer> response) {
                                                          if (!isAdded()) return;
                                                          ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                                          if (response.isSuccessful() && response.body().getUnFollowPlayerResult().isResult()) {
                                                              // Clearing the flag makes the next tap send follow
                                                              // again.
                                                              invitedData.get(position).setIsFollowing(false);
                                                              accept.setText(R.string.follow);
                                                              accept.setBackground(getActivity().getResources().getDrawable(R.drawable.button_score));
                                                          } else if (response.body() != null) {
                                                              // A successful response with a false result carries
                                                              // the server's message.
                                                              Toast.makeText(getActivity(), response.body().getUnFollowPlayerResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                                          } else {
                                                              Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                                                          }

                                                      }

                                                      // Same transport-failure handling as for follow.
                                                      @Override
                                                      public void onFailure(Call<UnFollowPlayer> call, Throwable t) {
                                                          if (!isAdded()) return;
                                                          ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                                          Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                                                      }
                                                  }, invitedData.get(position).getUserId());

                                              }
                                          } else {
                                              ((BaseSkeletonActivity) getActivity()).showProgressDialog();
                                              // The invitation is for the game whose detail was
                                              // opened last.
                                              WebServiceRequests.getInstance().sendEventInvitation(getActivity(), MainActivity.detailEvent.getEventId(), invitedData.get(position).getUserId(), new Callback<SendEventInvitationResponse>() {
                                                  @Override
                                                  public void onResponse(Call<SendEventInvitationResponse> call, Response<SendEventInvitationResponse> response) {
                                                      if (!isAdded()) return;
                                                      ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                                      if (response.isSuccessful() && response.body().getSendEventInvitationResult().isResult()) {
                                                          // Same background and text as the invited look set
                                                          // on load, so both paths end in the same state.
                                                          invite.setBackground(getActivity().getResources().getDrawable(R.drawable.rate_invite_button));
                                                          invite.setText(R.string.invited);
                                                          // Confirms the invitation. No field changes, so the
                                                          // button can still be tapped again.
                                                          Toast.makeText(getActivity(),R.string.invited_successfully, Toast.LENGTH_SHORT).show();
                                                      } else if (response.body() != null) {
                                                          Toast.makeText(getActivity(), response.body().getSendEventInvitationResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                                      } else {
                                                          Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                                                      }

                                                  }

                                                  @Override
                                                  public void onFailure(Call<SendEventInvitationResponse> call, Throwable t) {
                                                      if (!isAdded()) return;
                                                      ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                                      // Network failure message, fetched through the
                                                      // activity's resources.
                                                      Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();

                                                  }
                                              });
                                          }
                                      }
                                  };
        // Both buttons share one listener; the mode check inside decides which request is sent.
        accept.setOnClickListener(action);
        invite.setOnClickListener(action);
        // Returned view is the layout inflated above and filled in this method.
        return view;
    }

    /**
     * Binds each field to its child in participant_detail. It must run after inflation, because it
     * reads from view.
     */
    private void initView() {
        ralative = (RelativeLayout) view.findViewById(R.id.ralative);
        map = (ImageView) view.findViewById(R.id.map);
        ivParticipant = (CircleImageView) view.findViewById(R.id.iv_participant);
        ratingLayout = (LinearLayout) view.findViewById(R.id.rating_layout);
        accept = (Button) view.findViewById(R.id.accept);
        reject = (Button) view.findViewById(R.id.reject);
        score = (Button) view.findViewById(R.id.score);
        rate = (Button) view.findViewById(R.id.rate);
        invite = (Button) view.findViewById(R.id.invite);
        addscore = (Button) view.findViewById(R.id.addscore);
        join = (Button) view.findViewById(R.id.join);
        leave = (Button) view.findViewById(R.id.leave);
        participantsList = (RecyclerView) view.findViewById(R.id.participants_list);
        noParticipant = (TextView) view.findViewById(R.id.no_participant);
        slot = (LinearLayout) view.findViewById(R.id.slot);
        confirmed = (TextView) view.findViewById(R.id.confirmed);
        invited = (TextView) view.findViewById(R.id.invited);
        open = (TextView) view.findViewById(R.id.open);
        phoneNumber = (TextView) view.findViewById(R.id.phone_number);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        gender = (TextView) view.findViewById(R.id.gender);
        type = (TextView) view.findViewById(R.id.type);
        rupee = (TextView) view.findViewById(R.id.rupee);
        discription = (TextView) view.findViewById(R.id.discription);
        email = (TextView) view.findViewById(R.id.email_id);
        progressBar = (ProgressBar) view.findViewById(R.id.determinateBar);
        // The name label, which shows only the first name.
        ivname=(TextView)view.findViewById(R.id.name);
    }
}
