/*
 * Binds a list of users to rows, each with a button that sends an invitation to the fixed event
 * through WebServiceRequests.sendEventInvitation. invitedIds is shared by all rows and grows only
 * from successful invitations, so onBindViewHolder can restore the invited look when views are
 * recycled. After each success the adapter looks for an AdapterCallback on its context or on the
 * fragment in the activity's container and notifies it. When neither implements it, nothing is
 * called.
 */
package com.bravedex.gameon.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bravedex.gameon.R;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetAllUsersResponse;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One row per user with an invite button for the event given to the constructor. Users invited
 * from here are remembered so their rows stay marked when they are bound again.
 */
public class AllUserAdapter extends RecyclerView.Adapter<AllUserAdapter.ViewHolder> {
    private int eventId;
    private Context context;
    private List<GetAllUsersResponse.GetUserResultBean.DataBean> users;
    /**
     * Holds the ids of users invited through this adapter instance; it starts empty and lives as
     * long as the adapter.
     */
    private Set<Integer> invitedIds = new HashSet<>();

    public interface AdapterCallback {
        void onMethodCallback();
    }

    public AllUserAdapter(int eventId, Context context, List<GetAllUsersResponse.GetUserResultBean.DataBean> users) {
        this.eventId = eventId;
        this.context = context;
        this.users = users;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_user_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GetAllUsersResponse.GetUserResultBean.DataBean user = users.get(position);
        // A missing first or last name becomes an empty string and trim drops the leftover space,
        // so a user with only a first name shows it with no trailing blank.
        holder.name.setText(String.format("%s %s", user.getFirstName() == null ? "" : user.getFirstName(),
                user.getLastName() == null ? "" : user.getLastName()).trim());
        holder.email.setText(user.getEmailId());
        // Set on every bind because rows are recycled; without it a row could keep another user's
        // invited state.
        setInvited(holder, invitedIds.contains(user.getUserId()));
        holder.invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the request so repeated taps do not send the invitation twice;
                // each failure path enables it again.
                holder.invite.setEnabled(false);
                WebServiceRequests.getInstance().sendEventInvitation(context, eventId, user.getUserId(), new Callback<SendEventInvitationResponse>() {
                    @Override
                    public void onResponse(Call<SendEventInvitationResponse> call, Response<SendEventInvitationResponse> response) {
                        // Success needs an HTTP success, a body and a true result flag.
                        if (response.isSuccessful() && response.body() != null && response.body().getSendEventInvitationResult().isResult()) {
                            invitedIds.add(user.getUserId());
                            setInvited(holder, true);
                            Toast.makeText(context, R.string.invited_successfully, Toast.LENGTH_SHORT).show();
                            AdapterCallback callback = findCallback();
                            if (callback != null) {
                                callback.onMethodCallback();
                            }
                        } else {
                            holder.invite.setEnabled(true);
                            // The body check covers HTTP errors; the server's error message is
                            // shown when present, otherwise a generic one.
                            if (response.body() != null && response.body().getSendEventInvitationResult().getErrorDetail() != null) {
                                Toast.makeText(context, response.body().getSendEventInvitationResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SendEventInvitationResponse> call, Throwable t) {
                        holder.invite.setEnabled(true);
                        Toast.makeText(context, R.string.network_failure, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return users == null ? 0 : users.size();
    }

    /**
     * Invited rows show the Invited label with a disabled button; others show Invite and stay
     * tappable.
     */
    private void setInvited(ViewHolder holder, boolean invited) {
        holder.invite.setText(invited ? R.string.invited : R.string.all_user_invite);
        holder.invite.setEnabled(!invited);
    }

    /**
     * ParticipantsFragment implements the callback but hands over its activity, so the callback is
     * the context itself or the fragment shown in the activity's container.
     */
    private AdapterCallback findCallback() {
        // The context is checked first, so an activity that implements the callback is chosen over
        // the fragment in its container.
        if (context instanceof AdapterCallback) {
            return (AdapterCallback) context;
        }
        if (context instanceof FragmentActivity) {
            Fragment fragment = ((FragmentActivity) context).getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof AdapterCallback) {
                return (AdapterCallback) fragment;
            }
        }
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, email;
        Button invite;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.all_user_name);
            email = (TextView) itemView.findViewById(R.id.all_user_email);
            invite = (Button) itemView.findViewById(R.id.all_user_invite);
        }
    }
}
