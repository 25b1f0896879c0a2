/*
 * Shows a circular photo for each user in the given list, inflating participant_list_child rows
 * and handing each bind to the holder's setData. The holder is an inner class, so it reads the
 * adapter's list and context directly by position.
 */
package com.bravedex.gameon.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravedex.gameon.R;
import com.ixvalio.webservice.entities.GetUserResponse;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ParticipantTeam extends RecyclerView.Adapter<ParticipantTeam.ParticipantsViewHolder>{
    List<GetUserResponse.GetUserResultBean.DataBean> participant;
    Context context;
    public ParticipantTeam(List<GetUserResponse.GetUserResultBean.DataBean> participant, Context context){
        this.participant=participant;
        this.context=context;
    }
    @Override
    public ParticipantsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.participant_list_child, parent, false);
        ParticipantsViewHolder item = new ParticipantsViewHolder(view);
        return item;
    }

    @Override
    public void onBindViewHolder(ParticipantsViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return participant.size();
    }

    public class  ParticipantsViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImageView;
        public ParticipantsViewHolder(View view) {
            super(view);
            circleImageView=(CircleImageView)view.findViewById(R.id.iv_participant);
        }
        public void setData(int position) {
            // Any exception from reading the entry, fetching the placeholder or starting the load
            // is caught and printed, leaving the view unchanged for that bind.
            try {
                // The placeholder drawable shows until the download finishes, so a recycled row
                // does not keep the previous user's photo meanwhile.
                Picasso.with(context).load(participant.get(position).getUserImage()).placeholder(context.getResources().getDrawable(R.drawable.userplaceholder)).into(circleImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
