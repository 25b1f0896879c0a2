/*
 * Fills a team screen from a team list and an index passed as arguments. The name, game and
 * description go into text fields and the players into a grid. onCreateView reads the list, finds
 * the views in initView, then initData fills them. The other views found in initView are only
 * looked up.
 */
package com.bravedex.gameon.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravedex.gameon.R;
import com.bravedex.gameon.adapters.TeamParticipantAdapter;
import com.ixvalio.webservice.entities.TeamListUser;

import java.util.List;

public class TeamDetailFragment extends Fragment {
    View view;
    private RelativeLayout bottom, relative;
    private RecyclerView recyclerView;
    private Button add, submit;
    private List<TeamListUser.GetTeamListResultBean.DataBean> list;
    private RelativeLayout imageLayout;
    private ImageView editImage, ivTeam;
    private LinearLayout addImageLayout, description;
    private EditText etDescription, nameTeam;
    private TextView gameType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.team_fragment, container, false);
        // Unchecked cast. A missing "list" argument gives null, and the failure then surfaces
        // inside initData's try block.
        list = (List<TeamListUser.GetTeamListResultBean.DataBean>) getArguments().getSerializable("list");
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        // Any exception, such as a null list or an out-of-range position, is printed and leaves
        // the screen partly or wholly unfilled.
        try {
            // Defaults to 0 when the argument is absent.
            int position = getArguments().getInt("position");
            nameTeam.setText(list.get(position).getTeamName());
            gameType.setText(list.get(position).getGame());
            etDescription.setText(list.get(position).getDescription());

            DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
            // Width in dp is pixels divided by density: 1080 px at density 3 gives 360 dp.
            int dpWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            // One column per 60 dp, so 360 dp gives 6 columns. A screen under 60 dp wide gives 0,
            // which GridLayoutManager rejects with an exception that is caught below.
            int columns = dpWidth / 60;
            // The adapter gets the team owner's id along with the player list.
            TeamParticipantAdapter adapter = new TeamParticipantAdapter(list.get(position).getLstTeamPlayers(), list.get(position).getTeamOwnerID(), getActivity());
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(View view) {
        imageLayout = (RelativeLayout) view.findViewById(R.id.image_layout);
        ivTeam = (ImageView) view.findViewById(R.id.iv_team);
        addImageLayout = (LinearLayout) view.findViewById(R.id.addImage_layout);
        nameTeam = (EditText) view.findViewById(R.id.name_team);
        gameType = (TextView) view.findViewById(R.id.game_type);
        description = (LinearLayout) view.findViewById(R.id.description);
        etDescription = (EditText) view.findViewById(R.id.et_description);
        bottom = (RelativeLayout) view.findViewById(R.id.bottom);
        add = (Button) view.findViewById(R.id.add);
        relative = (RelativeLayout) view.findViewById(R.id.relative);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        editImage = (ImageView) view.findViewById(R.id.edit_image);

        submit = (Button) view.findViewById(R.id.submit);

    }

}
