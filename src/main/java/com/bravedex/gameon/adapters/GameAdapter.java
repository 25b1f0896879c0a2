/*
 * Shows a list of events as rows with a background image, formatted date, game type and a paid
 * checkbox. Tapping a row's image opens the event's details by replacing the fragment in
 * MainActivity's container, after copying the event into MainActivity's static fields.
 */
package com.bravedex.gameon.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.skeleton.utils.GeneralUtils;
import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.GameDetailActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.util.ProjectUtil;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {
    private List<GetEventListResponse.GetEventListResultBean.DataBean> list;
    private LayoutInflater layoutInflater;
    Context context;
    /**
     * Keeps the row most recently inflated by onCreateViewHolder.
     */
    View view;

    public GameAdapter(Context context, List<GetEventListResponse.GetEventListResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
        // Inflates every row with the inflater taken from the constructor's context.
        layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = layoutInflater.inflate(R.layout.lay_out_child, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final int finalPosition = position;
        // Picasso loads the event's background image into the row, taking the place of any image
        // left from a recycled row.
        Picasso.with(context).load(list.get(finalPosition).getEventBackgroundImage()).into(holder.ivMain);
        Date jsonDate = GeneralUtils.jsonStringToDate(list.get(finalPosition).getEventDate());
        // Date.toString gives "EEE MMM dd HH:mm:ss zzz yyyy", so tokens 0 to 2 are weekday, month
        // and day, and token 3 is the time passed for AM/PM formatting.
        String time[] = jsonDate.toString().split(" ");
        String timeChange = time[0] + " " + time[1] + " " + time[2] + " " + ProjectUtil.getAmPmDateFromString(time[3]);
        // The label shown is built from the event's date string, not from the parsed Date above.
        holder.setTime(ProjectUtil.getFormattedGameDate(list.get(finalPosition).getEventDateString()));
        holder.setGameName(list.get(finalPosition).getGameType());
        holder.ivMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameDetailActivity fragment = new GameDetailActivity();
                Bundle bundle = new Bundle();
                // The bundle carries the row position, the event itself and flag 2 to the detail
                // fragment.
                bundle.putInt("position", finalPosition);
                bundle.putSerializable("list", list.get(finalPosition));
                bundle.putInt("flag", 2);
                // Records the chosen event and its position in MainActivity's static fields and
                // resets isTeam and InvitedCount to false and 0.
                MainActivity.detailEvent = list.get(finalPosition);
                MainActivity.GameFragmentPosition = finalPosition;
                MainActivity.isTeam = false;
                MainActivity.InvitedCount = 0;
                fragment.setArguments(bundle);
                ((MainActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });
        // A game with a fee is marked as paid (checkbox checked).
        if (list.get(finalPosition).getFee() != 0)
            holder.setPaid(true);
        else
            holder.setPaid(false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four row views so binds set them without looking them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMain;
        TextView gameName, time;
        CheckBox cbPaid;

        public void setTime(String time) {
            this.time.setText(time);
        }

        public void setGameName(String gameName) {
            this.gameName.setText(gameName);
        }

        public void setPaid(boolean isPaid) {
            this.cbPaid.setChecked(isPaid);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ivMain = (ImageView) itemView.findViewById(R.id.iv_main);
            gameName = (TextView) itemView.findViewById(R.id.game_name);
            time = (TextView) itemView.findViewById(R.id.time);
            cbPaid = (CheckBox) itemView.findViewById(R.id.cb_paid);
        }
    }
}
