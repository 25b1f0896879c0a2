/*
 * Binds the rows of a list screen where the user rates event participants, invites users to an
 * event, follows or unfollows players and teams, or picks users for a team. The constructor takes
 * every possible data source plus a mode flag and two booleans, and onBindViewHolder reads them to
 * choose which buttons a row shows. It also wires click listeners that call WebServiceRequests,
 * switch the row's buttons on success and toast any error. A row click replaces MainActivity's
 * container with a detail fragment. The adapter also reads and writes static state elsewhere:
 * MainActivity.InvitedCount and RateInviteFragment.teamMemberFlag. Click handling casts the
 * context to BaseSkeletonActivity for the progress dialog and to MainActivity for the fragment
 * manager.
 */
package com.bravedex.gameon.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.fragments.ParticipantDetail;
import com.bravedex.gameon.fragments.RateDialog;
import com.bravedex.gameon.fragments.RateInviteFragment;
import com.bravedex.gameon.fragments.TeamDetailFragment;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.FollowPlayerResponse;
import com.ixvalio.webservice.entities.FollowTeamResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.GetUserInvited;
import com.ixvalio.webservice.entities.GetUserResponse;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;
import com.ixvalio.webservice.entities.TeamListUser;
import com.ixvalio.webservice.entities.UnFollowPlayer;
import com.ixvalio.webservice.entities.UnFollowTeamResponse;
import com.ixvalio.webservice.entities.utils.Preferences;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one of several row kinds in a single rate_invite_child layout. isCreatedByTeam takes
 * priority and shows selectable users from listUser for team building. Otherwise flag picks the
 * source: 0 is users from listUser, with invite or follow controls; 1 is event participants from
 * list, with a rate control; 2 is teams, with follow controls. Selections are kept in
 * the shared static MainActivity.teamArrayList rather than in the adapter.
 */
public class RateInviteAdapter extends RecyclerView.Adapter<RateInviteAdapter.ViewHolder> {
    Context context;
    private int flag;
    int gameposition;
    /**
     * The event whose participants fill flag 1 rows and whose event id is sent with an invitation;
     * the invite and rate listeners read it whatever the mode.
     */
    private GetEventListResponse.GetEventListResultBean.DataBean list;
    /**
     * Users for flag 0 rows and for team building; follow and unfollow results are written back
     * into these same objects, so the caller's list sees the change.
     */
    private List<GetUserResponse.GetUserResultBean.DataBean> listUser;
    /**
     * Users already invited to the event; a non-guest flag 0 row whose user id appears here starts
     * in the invited style, and the list is also passed on to ParticipantDetail.
     */
    private List<GetUserInvited.GetInvitedUsersResultBean.DataBean> invitedData;
    List<TeamListUser.GetTeamListResultBean.DataBean> teams;
    /**
     * Turns on follow and unfollow controls for player and team rows, and sends row clicks to the
     * team branch of the navigation.
     */
    private boolean isTeam;
    /**
     * Team-building mode; when true it overrides flag for binding, though getItemCount still goes
     * by flag.
     */
    private boolean isCreatedByTeam;


    /**
     * Stores the given references without copying, so later changes to these lists or their
     * elements show up on the next bind; any list the chosen mode reads must be non-null.
     */
    public RateInviteAdapter(Context context, GetEventListResponse.GetEventListResultBean.DataBean list, int flag, List<GetUserResponse.GetUserResultBean.DataBean> listUser, List<TeamListUser.GetTeamListResultBean.DataBean> teams, List<GetUserInvited.GetInvitedUsersResultBean.DataBean> invitedData, boolean isTeam, boolean isCreatedByTeam) {
        this.context = context;
        this.list = list;
        this.teams = teams;
        this.flag = flag;
        this.listUser = listUser;
        this.invitedData = invitedData;
        this.isTeam = isTeam;
        this.isCreatedByTeam = isCreatedByTeam;
    }

    @Override
    public RateInviteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_invite_child, parent, false));
    }

    @Override
    public void onBindViewHolder(final RateInviteAdapter.ViewHolder viewHolder, final int position) {
        // Tracks whether this row's user is currently selected for the team
        final boolean[] selected = {false};
        // Both follow buttons start hidden, so each branch below shows only the ones it needs and
        // a mode without follow controls shows neither.
        viewHolder.follow.setVisibility(View.GONE);
        viewHolder.unFollow.setVisibility(View.GONE);
        if (isCreatedByTeam) {
            viewHolder.follow.setVisibility(View.GONE);
            viewHolder.unFollow.setVisibility(View.GONE);
            viewHolder.radioButton.setVisibility(View.VISIBLE);
            // Restores the checked state from the shared selection; for example, with
            // teamArrayList holding 5 and 9 and this row's user id 9, the radio button is checked
            // and selected[0] becomes true.
            if (MainActivity.teamArrayList.size() > 0) {
                for (int i = 0; i < MainActivity.teamArrayList.size(); i++) {
                    if (MainActivity.teamArrayList.get(i) == listUser.get(position).getUserId()) {
                        viewHolder.radioButton.setChecked(true);
                        selected[0] = true;

                    }

                }

            }
            viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected flag, not the RadioButton's own checked state, decides the toggle
                    // direction. A RadioButton never unchecks itself on click, so the array lets a
                    // second tap deselect the user.
                    if (selected[0]) {
                        viewHolder.radioButton.setChecked(false);
                        selected[0] = false;
                        // Every entry equal to this row's user id is removed from the shared list.
                        for (int i = 0; i < MainActivity.teamArrayList.size(); i++) {
                            if (MainActivity.teamArrayList.get(i) == listUser.get(position).getUserId()) {
                                MainActivity.teamArrayList.remove(i);
                            }
                        }
                    } else {
                        viewHolder.radioButton.setChecked(true);
                        selected[0] = true;
                        // The id is added only if no entry already matches, so a repeated tap
                        // after a rebind does not add it twice.
                        boolean alreadyAdded = false;
                        for (int j = 0; j < MainActivity.teamArrayList.size(); j++) {
                            if (MainActivity.teamArrayList.get(j) == listUser.get(position).getUserId()) {
                                alreadyAdded = true;
                            }
                        }
                        if (!alreadyAdded) {
                            MainActivity.teamArrayList.add(listUser.get(position).getUserId());
                        }
                    }
                }
            });
            // Shows the name as first and last name joined by one space.
            viewHolder.participantName.setText(String.format("%s %s", listUser.get(position).getFirstName(), listUser.get(position).getLastName()));
            viewHolder.rating.setRating(listUser.get(position).getPlayerRating());
            // With an image URL, Picasso loads it into the round avatar and shows the placeholder
            // while loading. Without one, rows alternate icons by position: 0 and 2 get the green
            // icon, 1 and 3 the selected icon.
            if (listUser.get(position).getUserImage() != null && !listUser.get(position).getUserImage().isEmpty()) {
                Picasso.with(context)
                        .load(listUser.get(position).getUserImage())
                        .placeholder(context.getResources().getDrawable(R.drawable.userplaceholder))
                        .into(viewHolder.selectGameCheckbox);
            } else {
                if (position % 2 == 0) {
                    viewHolder.selectGameCheckbox.setImageDrawable(context.getResources().getDrawable(R.drawable.male_icon_green));
                } else {
                    viewHolder.selectGameCheckbox.setImageDrawable(context.getResources().getDrawable(R.drawable.male_icon_selected));
                }
            }


        } else {
            if (flag == 1) {
                viewHolder.rate.setVisibility(View.VISIBLE);
                // Participant rows show only the first name, unlike the user rows, which add the
                // last name.
                viewHolder.participantName.setText(list.getLstParticipants().get(position).getFirstName());
                viewHolder.rating.setRating(list.getLstParticipants().get(position).getPlayerRating());

                if (list.getLstParticipants().get(position).getUserImage() != null && !list.getLstParticipants().get(position).getUserImage().isEmpty()) {
                    Picasso.with(context)
                            .load(list.getLstParticipants().get(position).getUserImage())
                            .placeholder(context.getResources().getDrawable(R.drawable.userplaceholder))
                            .into(viewHolder.selectGameCheckbox);
                } else {
                    if (position % 2 == 0) {
                        viewHolder.selectGameCheckbox.setImageDrawable(context.getResources().getDrawable(R.drawable.male_icon_green));
                    } else {
                        viewHolder.selectGameCheckbox.setImageDrawable(context.getResources().getDrawable(R.drawable.male_icon_selected));
                    }
                }

                // The invite button makes no sense for participants of an event being rated, so it
                // is hidden here.
                viewHolder.invite.setVisibility(View.GONE);
                // A participant already rated by the current user gets the rate button restyled
                // with the rate text, and the rating bar is hidden.
                if (list.getLstParticipants().get(position).isIsRatedByMe()) {
                    viewHolder.rate.setBackground(context.getResources().getDrawable(R.drawable.rate_invite_button));
                    viewHolder.rate.setText(context.getResources().getString(R.string.rate));
                    viewHolder.rating.setVisibility(View.GONE);
                    viewHolder.rate.setClickable(false);
                }
            } else if (flag == 0) {
                if (isTeam) {
                    viewHolder.follow.setVisibility(View.GONE);
                    viewHolder.unFollow.setVisibility(View.GONE);
                    // The follow state comes from the user entry, and follow and unfollow calls
                    // update that entry, so a rebind shows the same button the user last reached.
                    if (listUser.get(position).isIsFollowing()) {
                        viewHolder.follow.setVisibility(View.GONE);
                        viewHolder.unFollow.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.follow.setVisibility(View.VISIBLE);
                        viewHolder.unFollow.setVisibility(View.GONE);
                    }

                    viewHolder.invite.setVisibility(View.GONE);
                    viewHolder.rate.setVisibility(View.GONE);
                    // A guest session hides the follow controls and the radio button, so guests
                    // can only view player rows.
                    if (Preferences.getInstance(context).isFromGuest()) {
                        viewHolder.follow.setVisibility(View.GONE);
                        viewHolder.unFollow.setVisibility(View.GONE);
                        viewHolder.radioButton.setVisibility(View.GONE);
                    }
                } else {
                    // Without isTeam, a user row is an invite row: only the invite button is
                    // shown.
                    viewHolder.follow.setVisibility(View.GONE);
                    viewHolder.unFollow.setVisibility(View.GONE);
                    viewHolder.invite.setVisibility(View.VISIBLE);
                    viewHolder.rate.setVisibility(View.GONE);
                }
                viewHolder.participantName.setText(String.format("%s %s", listUser.get(position).getFirstName(), listUser.get(position).getLastName()));
                viewHolder.rating.setRating(listUser.get(position).getPlayerRating());
                // Any exception while loading the avatar is printed and the bind goes on, so the
                // rest of the row still gets its text and listeners.
                try {
                    if (listUser.get(position).getUserImage() != null && !listUser.get(position).getUserImage().isEmpty()) {
                        Picasso.with(context)
                                .load(listUser.get(position).getUserImage())
                                .placeholder(context.getResources().getDrawable(R.drawable.userplaceholder))
                                .into(viewHolder.selectGameCheckbox);
                    } else {
                        if (position % 2 == 0) {
                            viewHolder.selectGameCheckbox.setImageDrawable(context.getResources().getDrawable(R.drawable.male_icon_green));
                        } else {
                            viewHolder.selectGameCheckbox.setImageDrawable(context.getResources().getDrawable(R.drawable.male_icon_selected));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Guests skip the lookup, so their invite buttons keep the default look. For
                // others, each invited user id is compared with this row's, and a match switches
                // the button to the invited style and text.
                if (!Preferences.getInstance(context).isFromGuest()) {
                    for (int i = 0; i < invitedData.size(); i++) {
                        if (invitedData.get(i).getUserId() == listUser.get(position).getUserId()) {
                            viewHolder.invite.setBackground(context.getResources().getDrawable(R.drawable.rate_invite_button));
                            viewHolder.invite.setText(context.getResources().getString(R.string.invited));
                        }
                    }
                }
            } else if (flag == 2) {
                if (isTeam) {
                    // Team rows take their follow state from the team entry; rows with isTeam
                    // false keep both buttons hidden from the reset above.
                    if (teams.get(position).isIsFollowing()) {
                        viewHolder.follow.setVisibility(View.GONE);
                        viewHolder.unFollow.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.follow.setVisibility(View.VISIBLE);
                        viewHolder.unFollow.setVisibility(View.GONE);
                    }
                    if (Preferences.getInstance(context).isFromGuest()) {
                        viewHolder.follow.setVisibility(View.GONE);
                        viewHolder.unFollow.setVisibility(View.GONE);
                        viewHolder.radioButton.setVisibility(View.GONE);
                    }
                }
                viewHolder.participantName.setText(teams.get(position).getTeamName());
                viewHolder.rating.setRating(teams.get(position).getTeamRating());
                // The team radio button is hidden on every team row, whatever isTeam and the guest
                // state are.
                viewHolder.radioButton.setVisibility(View.GONE);
            }
        }

        // The listener is attached on every row, but it only works where the invite button is
        // visible: it needs list for the event id and listUser for the user id.
        viewHolder.invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseSkeletonActivity) context).showProgressDialog();
                // The progress dialog is shown before the request and hidden first in both
                // callbacks, so a response or a network failure always ends it.
                WebServiceRequests.getInstance().sendEventInvitation(context, list.getEventId(), listUser.get(position).getUserId(), new Callback<SendEventInvitationResponse>() {
                    @Override
                    public void onResponse(Call<SendEventInvitationResponse> call, Response<SendEventInvitationResponse> response) {
                        ((BaseSkeletonActivity) context).hideProgressDialog();
                        // A non-2xx response has a null body; it shows the general error instead
                        // of the server's message.
                        if (response.isSuccessful() && response.body().getSendEventInvitationResult().isResult()) {
                            // Only this holder's button is restyled here; invitedData is not
                            // changed.
                            viewHolder.invite.setBackground(context.getResources().getDrawable(R.drawable.rate_invite_button));
                            viewHolder.invite.setText(context.getResources().getString(R.string.invited));
                            // Counts successful invitations in MainActivity's static counter, one
                            // per successful response.
                            MainActivity.InvitedCount = MainActivity.InvitedCount + 1;
                            Toast.makeText(context, R.string.invited_successfully, Toast.LENGTH_SHORT).show();
                        } else if (response.body() != null) {
                            Toast.makeText(context, response.body().getSendEventInvitationResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, R.string.error_toast, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<SendEventInvitationResponse> call, Throwable t) {
                        ((BaseSkeletonActivity) context).hideProgressDialog();
                        // onFailure covers network and conversion errors, where no response
                        // exists, so a fixed network-failure message is shown.
                        Toast.makeText(context, context.getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        viewHolder.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unrated participants open RateDialog with the event, the row position and the
                // rate button. An already-rated participant only gets the rated button style
                // again.
                if (!list.getLstParticipants().get(position).isIsRatedByMe()) {
                    RateDialog dialog = new RateDialog(context, list, position, viewHolder.rate);
                    dialog.show();
                } else {
                    viewHolder.rate.setBackground(context.getResources().getDrawable(R.drawable.rate_invite_button));
                }
            }
        });
        viewHolder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseSkeletonActivity) context).showProgressDialog();
                // flag picks the target: 0 follows the row's user by user id, 2 follows the row's
                // team by team id.
                if (flag == 0) {
                    WebServiceRequests.getInstance().followPlayer(context, new Callback<FollowPlayerResponse>() {
                        @Override
                        public void onResponse(Call<FollowPlayerResponse> call, Response<FollowPlayerResponse> response) {
                            ((BaseSkeletonActivity) context).hideProgressDialog();
                            if (response.isSuccessful() && response.body().getFollowPlayerResult().isResult()) {
                                // Marking the user entry as followed keeps the model in step with
                                // the buttons, so a later rebind shows unFollow.
                                listUser.get(position).setIsFollowing(true);
                                viewHolder.follow.setVisibility(View.GONE);
                                viewHolder.unFollow.setVisibility(View.VISIBLE);
                            } else if (response.body() != null) {
                                Toast.makeText(context, response.body().getFollowPlayerResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, R.string.error_toast, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<FollowPlayerResponse> call, Throwable t) {
                            ((BaseSkeletonActivity) context).hideProgressDialog();
                            Toast.makeText(context, R.string.network_failure, Toast.LENGTH_SHORT).show();
                        }
                    }, listUser.get(position).getUserId());
                } else if (flag == 2) {
                    WebServiceRequests.getInstance().followTeam(context, new Callback<FollowTeamResponse>() {
                        @Override
                        public void onResponse(Call<FollowTeamResponse> call, Response<FollowTeamResponse> response) {
                            ((BaseSkeletonActivity) context).hideProgressDialog();
                            // On success the two buttons switch; this branch changes only the
                            // buttons and not the team entry.
                            if (response.isSuccessful() && response.body().getFollowTeamResult().isResult()) {
                                viewHolder.follow.setVisibility(View.GONE);
                                viewHolder.unFollow.setVisibility(View.VISIBLE);
                            } else if (response.body() != null) {
                                Toast.makeText(context, response.body().getFollowTeamResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, R.string.error_toast, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<FollowTeamResponse> call, Throwable t) {
                            ((BaseSkeletonActivity) context).hideProgressDialog();
                            Toast.makeText(context, R.string.network_failure, Toast.LENGTH_SHORT).show();
                        }
                    }, teams.get(position).getTeamId());

                }
            }
        });
        viewHolder.unFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseSkeletonActivity) context).showProgressDialog();
                // Mirrors the follow listener: flag 0 unfollows a user and clears its following
                // flag, flag 2 unfollows a team by id.
                if (flag == 0) {
                    WebServiceRequests.getInstance().unFollowPlayer(context, new Callback<UnFollowPlayer>() {
                        @Override
                        public void onResponse(Call<UnFollowPlayer> call, Response<UnFollowPlayer> response) {
                            ((BaseSkeletonActivity) context).hideProgressDialog();
                            if (response.isSuccessful() && response.body().getUnFollowPlayerResult().isResult()) {
                                listUser.get(position).setIsFollowing(false);
                                viewHolder.follow.setVisibility(View.VISIBLE);
                                viewHolder.unFollow.setVisibility(View.GONE);
                            } else if (response.body() != null) {
                                Toast.makeText(context, response.body().getUnFollowPlayerResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, R.string.error_toast, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<UnFollowPlayer> call, Throwable t) {
                            ((BaseSkeletonActivity) context).hideProgressDialog();
                            // The unfollow failures use the network_failure_toast string, while
                            // the follow failures use network_failure.
                            Toast.makeText(context, R.string.network_failure_toast, Toast.LENGTH_SHORT).show();
                        }
                    }, listUser.get(position).getUserId());
                } else if (flag == 2) {
                    WebServiceRequests.getInstance().unFollowTeam(context, new Callback<UnFollowTeamResponse>() {
                        @Override
                        public void onResponse(Call<UnFollowTeamResponse> call, Response<UnFollowTeamResponse> response) {
                            ((BaseSkeletonActivity) context).hideProgressDialog();
                            if (response.isSuccessful() && response.body().getUnFollowTeamResult().isResult()) {
                                viewHolder.follow.setVisibility(View.VISIBLE);
                                viewHolder.unFollow.setVisibility(View.GONE);
                            } else if (response.body() != null) {
                                Toast.makeText(context, response.body().getUnFollowTeamResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, R.string.error_toast, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<UnFollowTeamResponse> call, Throwable t) {
                            ((BaseSkeletonActivity) context).hideProgressDialog();
                            Toast.makeText(context, R.string.network_failure_toast, Toast.LENGTH_SHORT).show();
                        }
                    }, teams.get(position).getTeamId());

                }
            }
        });
        // The whole row layout is the click target. It builds a Bundle with a list under "list"
        // and the row position under "position" for the detail fragment. The casts to Serializable
        // throw ClassCastException if the runtime list type does not implement it.
        viewHolder.rateInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (isTeam) {
                    // The static flag from RateInviteFragment decides whether a team-mode row
                    // click opens team details or player details.
                    if (RateInviteFragment.teamMemberFlag) {
                        TeamDetailFragment fragment = new TeamDetailFragment();
                        // Here "list" carries the team list, while the other branches put the user
                        // list under the same key.
                        bundle.putSerializable("list", (Serializable) teams);
                        bundle.putInt("position", position);
                        fragment.setArguments(bundle);
                        ((MainActivity) context).getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, fragment)
                                .commit();
                    } else {
                        // When an event is present and the participant at this position is already
                        // rated, only a toast is shown. With no event, the row opens the player
                        // from listUser.
                        if (list != null && list.getLstParticipants().get(position).isIsRatedByMe()) {
                            Toast.makeText(context, R.string.already_rated, Toast.LENGTH_SHORT).show();
                        } else {
                            bundle.putSerializable("list", (Serializable) listUser);
                            bundle.putInt("position", position);
                            Fragment fragment1 = new ParticipantDetail();
                            fragment1.setArguments(bundle);
                            ((MainActivity) context).getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.container, fragment1)
                                    .commit();
                        }
                    }
                } else {
                    // Only the rate list's rows are participants; an invite list's row opens its user.
                    // The rate list has no user list, so an unrated participant's row opens nothing.
                    if (flag == 1 && list.getLstParticipants().get(position).isIsRatedByMe()) {
                        // The already-rated check comes before the listUser check, so a rated
                        // participant always gets the toast.
                        Toast.makeText(context, R.string.already_rated, Toast.LENGTH_SHORT).show();
                    } else if (listUser != null) {
                        bundle.putSerializable("list", (Serializable) listUser);
                        // Only this branch also passes invitedData, so ParticipantDetail gets the
                        // invited ids only when opened from a non-team row.
                        bundle.putSerializable("invitedData", (Serializable) invitedData);
                        bundle.putInt("position", position);
                        Fragment fragment1 = new ParticipantDetail();
                        fragment1.setArguments(bundle);
                        ((MainActivity) context).getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, fragment1)
                                .commit();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the same flag choice as binding. Any flag other than 0 or 1 counts
        // teams, which matches the binding only for flag 2.
        if (flag == 0) {
            // Team-building rows also read listUser, so their count is right when the adapter is
            // built with flag 0.
            return listUser.size();
        } else if (flag == 1) {
            // The participant list of the event gives the count, so list must be non-null in flag
            // 1.
            return list.getLstParticipants().size();
        } else {
            return teams.size();
        }
    }

    private void initView() {
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes if rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. RecyclerView pools holders by type, so a holder is
        // only reused for the same position, and every row still runs the full bind.
        return position;
    }


    /**
     * Looks up the row's views once when the layout is inflated, so binds and listeners reuse the
     * references without searching the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Despite its name, this is the round avatar image that Picasso or the fallback icons
         * fill.
         */
        CircleImageView selectGameCheckbox;
        TextView participantName;
        RatingBar rating;
        Button rate, invite, follow, unFollow;
        /**
         * The row's clickable body, found by R.id.relative, that opens the detail fragments.
         */
        RelativeLayout rateInvite;
        /**
         * The team-selection toggle, found by R.id.addteam, used in team-building mode.
         */
        RadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            selectGameCheckbox = (CircleImageView) itemView.findViewById(R.id.selectGameCheckbox);
            participantName = itemView.findViewById(R.id.participant_name);
            rating = (RatingBar) itemView.findViewById(R.id.rating);
            rate = itemView.findViewById(R.id.rate);
            invite = itemView.findViewById(R.id.invite);
            follow = itemView.findViewById(R.id.follow);
            unFollow = itemView.findViewById(R.id.unFollow);
            rateInvite = itemView.findViewById(R.id.relative);
            radioButton = itemView.findViewById(R.id.addteam);
        }
    }
}
