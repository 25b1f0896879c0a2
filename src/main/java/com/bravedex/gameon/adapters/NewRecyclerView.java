/*
 * Shows one row per event with its background image, game type, formatted time and a fee checkbox,
 * binding each row by position from the events list. Tapping a row's image packs that event into a
 * Bundle and publishes the event and its position through static fields on MainActivity. It then
 * swaps a GameDetailActivity fragment into R.id.container. The context is used both for Picasso
 * and as that hosting MainActivity.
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

public class NewRecyclerView extends RecyclerView.Adapter<NewRecyclerView.ViewHolder> {

    private List<GetEventListResponse.GetEventListResultBean.DataBean> events;
    Context context;


    public NewRecyclerView(List<GetEventListResponse.GetEventListResultBean.DataBean> events, int groupPosition, Context context) {
        this.events = events;
        this.context = context;

    }

    @Override
    public NewRecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_out_child, parent, false);
        NewRecyclerView.ViewHolder item = new NewRecyclerView.ViewHolder(view);
        return item;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public void onBindViewHolder(NewRecyclerView.ViewHolder holder, final int position) {
        // Picasso loads asynchronously and cancels an earlier request on the same recycled
        // ImageView, so a reused row shows only its new image.
        Picasso.with(context).load(events.get(position).getEventBackgroundImage()).into(holder.ivMain);
        Date date = GeneralUtils.jsonStringToDate(events.get(position).getEventDate());
        String trimmedDate = date.toString();

        // Date.toString() has the fixed form EEE MMM dd HH:mm:ss zzz yyyy, so the split puts
        // weekday, month and day at indexes 0 to 2 and the HH:mm:ss time at 3, which alone goes to
        // the AM/PM conversion.
        String[] dateArray = trimmedDate.split(" ");
        trimmedDate = dateArray[0] + " " + dateArray[1] + " " + dateArray[2] + " " + ProjectUtil.getAmPmDateFromString(dateArray[3]);
        holder.time.setText(ProjectUtil.getFormattedGameDate(events.get(position).getEventDateString()));
        holder.gameName.setText(events.get(position).getGameType());
        // Checked when the game has a fee.
        holder.cbPaid.setChecked(events.get(position).getFee() != 0.0);
        // This listener replaces the ViewHolder that its constructor registered on ivMain, so
        // image taps run this handler with the position captured when the row was bound.
        holder.ivMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("list", events.get(position));
                bundle.putInt("flag", 1);
                // isTeam is set false and InvitedCount zeroed each time an event is opened from
                // this list.
                MainActivity.detailEvent = events.get(position);
                MainActivity.GameFragmentPosition=position;
                MainActivity.isTeam=false;
                MainActivity.InvitedCount = 0;
                // GameDetailActivity is used as a fragment: it takes the Bundle as arguments and
                // replaces R.id.container; a context that is not a MainActivity makes the tap
                // throw ClassCastException.
                GameDetailActivity recentGameFragment = new GameDetailActivity();
                recentGameFragment.setArguments(bundle);
                MainActivity.GameFragmentPosition = position;
                ((MainActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.container, recentGameFragment).commit();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivMain;
        TextView gameName;
        TextView time;
        CheckBox cbPaid;
        public GetEventListResponse.GetEventListResultBean.DataBean item;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMain = (ImageView) itemView.findViewById(R.id.iv_main);
            gameName = (TextView) itemView.findViewById(R.id.game_name);
            time = (TextView) itemView.findViewById(R.id.time);
            cbPaid = (CheckBox) itemView.findViewById(R.id.cb_paid);
            ivMain.setOnClickListener(this);
        }

        // Reads the milliseconds between "(" and the five characters before ")"
        public Date jsonStringToDate(String jsonDate) {
            // For "/Date(123+0000)/" the slice is "123", giving new Date(123); without ")" the end
            // index goes negative and substring throws, and non-digits in the slice make
            // Long.valueOf throw NumberFormatException.
            long dateLong = Long.valueOf(jsonDate.substring((jsonDate.indexOf("(") + 1), (jsonDate.indexOf(")") - 5)));
            Date date = new Date(dateLong);
            return date;
        }

        @Override
        public void onClick(View view) {
            // Acts only for a view with id iv_main_background, reading the position live through
            // getAdapterPosition and the event from the item field.
            if (view.getId() == R.id.iv_main_background) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", getAdapterPosition());
                bundle.putSerializable("list", item);
                bundle.putInt("flag", 1);
                MainActivity.detailEvent = item;
                MainActivity.GameFragmentPosition=getAdapterPosition();
                MainActivity.isTeam=false;
                MainActivity.InvitedCount = 0;
                GameDetailActivity recentGameFragment = new GameDetailActivity();
                recentGameFragment.setArguments(bundle);
                MainActivity.GameFragmentPosition = getAdapterPosition();
                ((MainActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.container, recentGameFragment).commit();

            }

        }
    }

    public interface ItemListener {
        void onItemClick(GetEventListResponse item);
    }
}
