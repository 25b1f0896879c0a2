/*
 * Shows one circular photo per participant of a single event, taking both the row count and each
 * row's image URL from that event's participant list, which must be non-null before the
 * RecyclerView asks for items.
 */
package com.bravedex.gameon.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravedex.gameon.R;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParticipantListAdapter extends RecyclerView.Adapter<ParticipantListAdapter.ViewHolder> {

    private GetEventListResponse.GetEventListResultBean.DataBean list;
    Context context;
    int gameposition;

    public ParticipantListAdapter(Context context, GetEventListResponse.GetEventListResultBean.DataBean list) {
        this.context = context;
        this.list = list;
        this.gameposition = gameposition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_detail_participant, parent, false);
        ViewHolder item = new ViewHolder(view);
        return item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Loads asynchronously; Picasso cancels any earlier load aimed at the same recycled view.
        Picasso.with(context).load(list.getLstParticipants().get(position).getUserImage()).into(holder.ivParticipant);
    }

    @Override
    public int getItemCount() {
        return list.getLstParticipants().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This initializer runs after super(itemView) returns, so itemView is already set when the
         * view is looked up.
         */
        CircleImageView ivParticipant = (CircleImageView) itemView.findViewById(R.id.iv_participant);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
