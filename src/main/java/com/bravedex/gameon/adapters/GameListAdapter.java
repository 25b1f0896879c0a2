/*
 * Shows the names of master-data games, at most five rows, and copies a tapped name into the
 * filter TextView given by the caller. The adapter only reads the list and writes no other state.
 */
package com.bravedex.gameon.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravedex.gameon.R;
import com.ixvalio.webservice.entities.GetMasterDataResponse;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.ViewHolder> {
    private List<GetMasterDataResponse.GetMasterDataResultBean.DataBean> list;
    Context context;
    View view;
    LayoutInflater layoutInflater;
    /**
     * The caller's text field; a tap on any row writes that row's name into it.
     */
    TextView filter;

    public GameListAdapter(Context context, List<GetMasterDataResponse.GetMasterDataResultBean.DataBean> list, TextView filter) {
        this.context = context;
        this.list = list;
        layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.filter = filter;
    }

    @Override
    public GameListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = layoutInflater.inflate(R.layout.game_list_child, parent, false);
        GameListAdapter.ViewHolder viewHolder = new GameListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GameListAdapter.ViewHolder holder, final int position) {
            holder.gamename.setText(list.get(position).getName());
            holder.gamename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    filter.setText(list.get(position).getName());
                }
            });
    }


    @Override
    public int getItemCount() {
        // Shows at most five games
        return list == null ? 0 : Math.min(5, list.size());
    }

    /**
     * Holds the row's name view, looked up once when the row is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView gamename;

        public ViewHolder(View itemView) {
            super(itemView);
            gamename = (TextView) itemView.findViewById(R.id.gamename);
        }
    }
}
