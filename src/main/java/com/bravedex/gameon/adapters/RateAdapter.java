/*
 * Lists a single event's participants with their photo, the event's game type on a button and
 * their score in a text field. The flag chosen at construction decides for every row whether the
 * score can be edited: 1 leaves the field editable, any other value makes it display-only.
 */
package com.bravedex.gameon.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.bravedex.gameon.R;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class RateAdapter extends RecyclerView.Adapter<RateAdapter.ViewHolder> {

    private GetEventListResponse.GetEventListResultBean.DataBean list;
    Context context;
    private int gamePosition;
    private int flag;

    public RateAdapter(Context context, GetEventListResponse.GetEventListResultBean.DataBean list, int gamePosition, int flag) {
        this.context = context;
        this.list = list;
        this.gamePosition = gamePosition;
        this.flag = flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manage_participant, parent, false);
        ViewHolder item = new ViewHolder(view);
        return item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Picasso.with(context).load(list.getLstParticipants().get(position).getUserImage()).into(holder.selectGameCheckbox);
        // Every row shows the same event-level game type, not a per-participant value.
        holder.selectPositionsId.setText(list.getGameType());
        if (flag == 1) {
            // Concatenating with "" turns the score into text, avoiding the setText(int) overload
            // that treats an int as a string resource id.
            holder.setRate.setText("" + list.getLstParticipants().get(position).getPlayerScore());
        } else {
            holder.setRate.setText("" + list.getLstParticipants().get(position).getPlayerScore());
            // Not focusable means the keyboard cannot open on the field; as the flag is fixed per
            // adapter, recycled rows never need these calls undone.
            holder.setRate.setFocusable(false);
            holder.setRate.setClickable(false);
        }

    }

    @Override
    public int getItemCount() {
        return list.getLstParticipants().size();
    }

    private void initView() {


    }

    /**
     * Field initializers run after super(itemView), so itemView is set when these lookups happen.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView selectGameCheckbox = (CircleImageView) itemView.findViewById(R.id.selectGameCheckbox);
        Button selectPositionsId = (Button) itemView.findViewById(R.id.selectPositionsId);
        EditText setRate = (EditText) itemView.findViewById(R.id.set_rate);


        public ViewHolder(View itemView) {
            super(itemView);
        }

    }


}
