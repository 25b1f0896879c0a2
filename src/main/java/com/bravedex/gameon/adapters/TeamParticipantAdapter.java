/*
 * Shows a team's players in a RecyclerView, one participant_list_child row each, with an avatar,
 * the first name and a captain label. The adapter holds the player list, the owner id and a
 * Context. onBindViewHolder calls the holder's setData, which reads all three from the enclosing
 * adapter instead of being handed the bean.
 */
package com.bravedex.gameon.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravedex.gameon.R;
import com.ixvalio.webservice.entities.TeamListUser.GetTeamListResultBean.DataBean.LstTeamPlayersBean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamParticipantAdapter extends RecyclerView.Adapter<TeamParticipantAdapter.ParticipantsViewHolder> {

    List<LstTeamPlayersBean> participant;
    Context context;
    /**
     * Player id that marks the team owner; only the row whose bean id equals it shows the captain
     * label.
     */
    private int ownerID;

    public TeamParticipantAdapter(List<LstTeamPlayersBean> participant, int ownerID, Context context) {
        this.participant = participant;
        this.ownerID = ownerID;
        this.context = context;
    }

    @NonNull
    @Override
    public ParticipantsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.participant_list_child, parent, false);
        return new ParticipantsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamParticipantAdapter.ParticipantsViewHolder holder, int position) {
        holder.setData();
    }

    @Override
    public int getItemCount() {
        return participant.size();
    }

    public class ParticipantsViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvCaptain;
        CircleImageView circleImageView;

        public ParticipantsViewHolder(View view) {
            super(view);
            circleImageView = view.findViewById(R.id.iv_participant);
            tvName = view.findViewById(R.id.tv_name);
            tvCaptain = view.findViewById(R.id.tv_captain);
        }

        public void setData() {
            // Finds the bean by getAdapterPosition() rather than the position given to
            // onBindViewHolder, so setData relies on the holder already being bound to this
            // adapter.
            LstTeamPlayersBean bean = participant.get(getAdapterPosition());
            // Appending "" turns the image value into a String for Picasso. The placeholder
            // drawable shows until the image has loaded.
            Picasso.with(context).load(bean.getUserImage() + "").placeholder(context.getResources().getDrawable(R.drawable.userplaceholder)).
                    into(circleImageView);
            tvName.setText(bean.getFirstName());
            // INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift
            // between owner and non-owner rows.
            tvCaptain.setVisibility(bean.getId() == ownerID ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
