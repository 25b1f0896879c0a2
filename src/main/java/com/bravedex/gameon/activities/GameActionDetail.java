/*
 * Fragment showing one event's date, start and end times, game type and participant count, with a
 * participant list driven by RateAdapter. initView binds the views before initData fills them from
 * the arguments bundle. The bundle must carry a serializable event bean under "list" and may carry
 * "key" and "position".
 */
package com.bravedex.gameon.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.skeleton.utils.GeneralUtils;
import com.bravedex.gameon.R;
import com.bravedex.gameon.adapters.RateAdapter;
import com.bravedex.gameon.util.ProjectUtil;
import com.ixvalio.webservice.entities.GetEventListResponse;

import java.util.Locale;

public class GameActionDetail extends Fragment {
    private View view;
    private RecyclerView rate_participant;
    private LinearLayout score;
    private TextView date, start, endtime, type, description;

    /**
     * key defaults to 5 and position to 0 when absent; both are passed unchanged to RateAdapter.
     */
    private int key, position;
    private TextView title;
    private GetEventListResponse.GetEventListResultBean.DataBean list;
    private ImageView selectGameCheckbox;
    private Button selectPositionsId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.game_action_detail, container, false);
        initView();
        initData();
        return view;
    }

    private void initData() {

        // Arguments are required: a null bundle or a missing "list" entry fails here or on the
        // next use of list.
        Bundle bundle = getArguments();
        key = bundle.getInt("key", 5);
        position = bundle.getInt("position");
        list = (GetEventListResponse.GetEventListResultBean.DataBean) bundle.getSerializable("list");

        // Date.toString() parts: [1] month, [2] day, [3] time, [5] year
        String[] splits = GeneralUtils.jsonStringToDate(list.getEventDate()).toString().split(" ");
        // Date.toString follows "EEE MMM dd HH:mm:ss zzz yyyy", so this yields day, abbreviated
        // month and year joined by hyphens, for example "dd-MMM-yyyy".
        String date1 = splits[2] + "-" + splits[1] + "-" + splits[5];
        // The HH:mm:ss time field is handed to ProjectUtil to be shown in AM/PM form.
        String startTime = ProjectUtil.getAmPmDateFromString(splits[3]);

        // Only the time part of the end value is used; its date is not shown.
        String [] endSplits = GeneralUtils.jsonStringToDate(list.getEventEndingTime()).toString().split(" ");
        String endTime = ProjectUtil.getAmPmDateFromString(endSplits[3]);

        this.date.setText(date1);
        start.setText(startTime);
        endtime.setText(endTime);

        type.setText(list.getGameType());

        // Shows the localized label followed by the participant count, for example the label then
        // "4" when four people joined.
        description.setText(String.format(Locale.getDefault(), "%s %d", getString(R.string.total_player_participating_this_game), list.getLstParticipants().size()));

        rate_participant.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the whole event bean together with position and key, rather than
        // only the participant list.
        rate_participant.setAdapter(new RateAdapter(getActivity(), list, position, key));
    }

    private void initView() {
        rate_participant = (RecyclerView) view.findViewById(R.id.rate_participant);
        score = (LinearLayout) view.findViewById(R.id.score);
        title = (TextView) view.findViewById(R.id.title);
        date = (TextView) view.findViewById(R.id.date);
        start = (TextView) view.findViewById(R.id.start);
        endtime = (TextView) view.findViewById(R.id.endtime);
        type = (TextView) view.findViewById(R.id.type);


        selectGameCheckbox = (ImageView) view.findViewById(R.id.selectGameCheckbox);
        selectPositionsId = (Button) view.findViewById(R.id.selectPositionsId);

        description = (TextView) view.findViewById(R.id.description);

    }

    /**
     * No items are handled here; every selection goes to the default Fragment handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }
}
