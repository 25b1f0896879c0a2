/*
 * Binds a list of event participants to rows inflated from participants_item_view. Each holder
 * resolves its two text views once when created. Each bind passes the participant at that position
 * to setData, which copies the two strings into them. The list is held by reference, so edits to
 * it show only after the adapter is notified.
 */
package com.bravedex.gameon.adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilanex.skeleton.fontViews.FontTextView;
import com.bravedex.gameon.R;
import com.ixvalio.webservice.entities.GetEventListResponse;

import java.util.List;

/**
 * Creates one row per participant of an event, showing the first name and email.
 */
public class ParticipantsAdapter extends RecyclerView.Adapter<ParticipantsAdapter.ParticipantsViewHolder> {
    List<GetEventListResponse.GetEventListResultBean.DataBean.LstParticipantsBean> participants;
    int selectedGameId;
    FragmentActivity activity;

    public ParticipantsAdapter(FragmentActivity activity, List<GetEventListResponse.GetEventListResultBean.DataBean.LstParticipantsBean> participants) {
        this.activity = activity;
        this.participants = participants;
    }
    @Override
    public ParticipantsAdapter.ParticipantsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.participants_item_view, parent, false);
        ParticipantsAdapter.ParticipantsViewHolder item = new ParticipantsAdapter.ParticipantsViewHolder(view);
        return item;
    }

    @Override
    public void onBindViewHolder(ParticipantsAdapter.ParticipantsViewHolder holder, int position) {
        // Every bind overwrites both texts, so a recycled holder never shows the previous
        // participant's name or email.
        holder.setData(participants.get(position));
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, so an empty list shows no rows.
        return participants.size();
    }

    public class ParticipantsViewHolder extends RecyclerView.ViewHolder{
        FontTextView userName, useremail;

        public ParticipantsViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }
        /**
         * Called once from the constructor, so binds never search the view tree.
         */
        private void findViews(View itemView) {
            userName = (FontTextView)itemView.findViewById(R.id.userNameId);
            useremail = (FontTextView)itemView.findViewById(R.id.userEmailId);
        }
        public void setData(GetEventListResponse.GetEventListResultBean.DataBean.LstParticipantsBean participant) {
            userName.setText(participant.getFirstName());
            useremail.setText(participant.getEmailId());
        }
    }
}
