/*
 * Lists games from master data, one row each, and records the position the user picks for each
 * game in gamesAndPositionsIds, which getGameAndPositionIds returns as an array. The constructor
 * starts an asynchronous request that fills gamePositionList with one list of positions per row,
 * in masterDataList order, so a row's adapter position is also its index there. Binding applies,
 * in order, the saved picks from setList, then the position strings from setFootBollyData for
 * games 101 and 103, then a switch for every other game that adds or drops that game's entry.
 * Values given to setList and setFootBollyData show only in rows bound after those calls.
 */
package com.bravedex.gameon.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.FootBallActivity;
import com.bravedex.gameon.activities.VolleyBallActivtiy;
import com.ixvalio.webservice.GamesAndPositionsIds;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetMasterDataResponse;
import com.ixvalio.webservice.entities.GetUserDetailsResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseGameAdapter extends RecyclerView.Adapter<ChooseGameAdapter.ChooseGameViewHolder> {
    /**
     * One row per item; each item's enabled flag is written by the switch and by the saved-picks
     * step, so a recycled row shows the right switch state when bound again.
     */
    private List<GetMasterDataResponse.GetMasterDataResultBean.DataBean> masterDataList;
    private Activity activity;
    /**
     * Saved games from setList; stays null until setList is called, and setData then skips the
     * saved-picks step.
     */
    private List<GetUserDetailsResponse.GetUserResultBean.DataBean.LstUsersGameBean> listEdit;
    /**
     * Index i holds the positions of masterDataList item i, so every lookup here uses the row's
     * adapter position.
     */
    List<List<GetMasterDataResponse.GetMasterDataResultBean.DataBean>> gamePositionList = new ArrayList<>();
    /**
     * Holds at most one entry per game id: each writer looks the game up first and updates or
     * replaces its entry instead of adding a second one.
     */
    private List<GamesAndPositionsIds> gamesAndPositionsIds;
    /**
     * Expected as "name,id", for example "Name,12": setData shows "Name" and stores 12 as the
     * position id.
     */
    private String footballPosition;
    private String bollyballPosition;
    /**
     * Scratch holder for the split position string, reused by every row bind.
     */
    private String[] gamePositionArray;

    /**
     * Copies the picks into a new array sized to the list, so later picks do not change an array
     * already returned.
     */
    public GamesAndPositionsIds[] getGameAndPositionIds() {
        return gamesAndPositionsIds.toArray(new GamesAndPositionsIds[0]);
    }

    public ChooseGameAdapter(Activity activity, List<GetMasterDataResponse.GetMasterDataResultBean.DataBean> masterDataList, String footBalPosition, String volleyBallPosition) {
        this.activity = activity;
        this.masterDataList = masterDataList;
        // Only starts the request; gamePositionList fills later on the main thread when the
        // callback runs.
        getMasterDataPosition();
        gamesAndPositionsIds = new ArrayList<>();
    }

    @Override

    public ChooseGameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseGameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_game_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChooseGameViewHolder holder, int position) {
            holder.setData();
    }

    @Override
    public int getItemCount() {
        return masterDataList.size();
    }

    public class ChooseGameViewHolder extends RecyclerView.ViewHolder {
        ImageView selectGameCheckBox;
        TextView gameNameTextView;
        TextView selectPositionTextView;
        Switch isEnabled;

        public ChooseGameViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
            selectPositionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Game 101 opens the volleyball screen and game 103 the football screen, each
                    // getting the game id as extra "id" and the row position as request code, so
                    // the result can be matched to this row.
                    if (masterDataList.get(getAdapterPosition()).getId() == 101) {
                        activity.startActivityForResult(new Intent(activity, VolleyBallActivtiy.class).putExtra("id", masterDataList.get(getAdapterPosition()).getId()), getAdapterPosition());
                    } else if (masterDataList.get(getAdapterPosition()).getId() == 103) {
                        activity.startActivityForResult(new Intent(activity, FootBallActivity.class).putExtra("id", masterDataList.get(getAdapterPosition()).getId()), getAdapterPosition());
                    } else if (!gamePositionList.isEmpty()) {
                        final List<String> positions = new ArrayList<>();
                        final List<Integer> positionsId = new ArrayList<>();
                        // gamePositionList holds an entry for each adapter position once the master
                        // data request has succeeded; before that, the tap does nothing.
                        for (int i = 0; i < gamePositionList.get(ChooseGameViewHolder.this.getAdapterPosition()).size(); i++) {
                            positions.add(gamePositionList.get(ChooseGameViewHolder.this.getAdapterPosition()).get(i).getName());
                            positionsId.add(gamePositionList.get(ChooseGameViewHolder.this.getAdapterPosition()).get(i).getId());
                        }
                        ((BaseSkeletonActivity) activity).createListDialog(positions, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped dialog index, so the same index picks the
                                // name shown and the id stored.
                                selectPositionTextView.setText(positions.get(which));
                                int pId = positionsId.get(which);
                                int gameId = masterDataList.get(getAdapterPosition()).getId();
                                // The lookup key is built from gameId alone, so picking again for
                                // the same game overwrites its position id instead of adding a
                                // second entry.
                                if (!gamesAndPositionsIds.contains(new GamesAndPositionsIds(gameId))) {
                                    GamesAndPositionsIds gamesAndPositionsIds1 = new GamesAndPositionsIds();
                                    gamesAndPositionsIds1.setGameId(gameId);
                                    gamesAndPositionsIds1.setPositionsId(pId);
                                    gamesAndPositionsIds.add(gamesAndPositionsIds1);
                                } else {
                                    gamesAndPositionsIds.get(gamesAndPositionsIds.indexOf(new GamesAndPositionsIds(gameId))).setPositionsId(pId);
                                }
                            }
                        }).show();
                    }
                }
            });
        }

        /**
         * Looks up the row's four views once per holder, so binds reuse them without searching
         * again.
         */
        private void findViews(View view) {
            selectGameCheckBox = (ImageView) view.findViewById(R.id.selectGameCheckbox);
            gameNameTextView = (TextView) view.findViewById(R.id.gameName);
            selectPositionTextView = (TextView) view.findViewById(R.id.selectPositionsId);
            isEnabled = (Switch) view.findViewById(R.id.switch_enabled);
        }

        /**
         * Called on every bind and reads its row through getAdapterPosition, so the same holder
         * can show any game.
         */
        public void setData() {
            // An entry from listEdit is added only while its game has none, so binding the same
            // row again adds no second entry for the game.
            if (listEdit != null && listEdit.size() > 0) {
                for (int i = 0; i < listEdit.size(); i++) {
                    if (masterDataList.get(getAdapterPosition()).getId() == listEdit.get(i).getGameId()
                            && !gamesAndPositionsIds.contains(new GamesAndPositionsIds(listEdit.get(i).getGameId()))) {
                        selectPositionTextView.setText(listEdit.get(i).getGamePosition());
                        GamesAndPositionsIds gamesAndPositionsIds1 = new GamesAndPositionsIds();
                        gamesAndPositionsIds1.setGameId(listEdit.get(i).getGameId());
                        gamesAndPositionsIds1.setPositionsId(listEdit.get(i).getPositionId());
                        gamesAndPositionsIds.add(gamesAndPositionsIds1);
                        // Marks the saved game enabled so its switch, set further down, shows on.
                        masterDataList.get(getAdapterPosition()).setEnabled(true);
                    }
                }
            }
            // Games 101 and 103 hide the switch and show the position label, because their
            // positions come from setFootBollyData and their own screens.
            if (masterDataList.get(getAdapterPosition()).getId() == 101) {
                this.isEnabled.setVisibility(View.GONE);
                this.selectPositionTextView.setVisibility(View.VISIBLE);
                if(bollyballPosition!=null) {
                    // Index 1 must hold a decimal id; Integer.parseInt throws on anything else,
                    // and a string with no comma throws at index 1.
                    gamePositionArray = bollyballPosition.split(",");
                    this.selectPositionTextView.setText(gamePositionArray[0]);
                    GamesAndPositionsIds gamesAndPositionsIds1 = new GamesAndPositionsIds();
                    gamesAndPositionsIds1.setGameId(101);
                    gamesAndPositionsIds1.setPositionsId(Integer.parseInt(gamePositionArray[1]));
                    // remove matches by gameId, so the new entry replaces the game's earlier one.
                    gamesAndPositionsIds.remove(gamesAndPositionsIds1);
                    gamesAndPositionsIds.add(gamesAndPositionsIds1);
                }
            } else if (masterDataList.get(getAdapterPosition()).getId() == 103) {
                this.isEnabled.setVisibility(View.GONE);
                this.selectPositionTextView.setVisibility(View.VISIBLE);
                if(footballPosition!=null) {
                    gamePositionArray = footballPosition.split(",");
                    this.selectPositionTextView.setText(gamePositionArray[0]);
                    GamesAndPositionsIds gamesAndPositionsIds1 = new GamesAndPositionsIds();
                    gamesAndPositionsIds1.setGameId(103);
                    gamesAndPositionsIds1.setPositionsId(Integer.parseInt(gamePositionArray[1]));
                    // Same remove-then-add as for game 101, so a newer football position replaces
                    // an older one or a saved pick.
                    gamesAndPositionsIds.remove(gamesAndPositionsIds1);
                    gamesAndPositionsIds.add(gamesAndPositionsIds1);
                }
            } else {
                this.isEnabled.setVisibility(View.VISIBLE);
                this.selectPositionTextView.setVisibility(View.GONE);
                // The listener set on an earlier bind is taken off first, so showing this row's
                // state does not fire it.
                isEnabled.setOnCheckedChangeListener(null);
                // Shows the flag kept on the master data item, not whatever state the recycled
                // switch still had.
                this.isEnabled.setChecked(masterDataList.get(getAdapterPosition()).isEnabled());
                isEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        masterDataList.get(ChooseGameViewHolder.this.getAdapterPosition()).setEnabled(isChecked);
                        List<String> positions = new ArrayList<>();
                        List<Integer> positionsId = new ArrayList<>();
                        // gamePositionList stays empty until the master data request succeeds.
                        for (int i = 0; !gamePositionList.isEmpty() && i < gamePositionList.get(ChooseGameViewHolder.this.getAdapterPosition()).size(); i++) {
                            positions.add(gamePositionList.get(ChooseGameViewHolder.this.getAdapterPosition()).get(i).getName());
                            positionsId.add(gamePositionList.get(ChooseGameViewHolder.this.getAdapterPosition()).get(i).getId());
                        }
                        // Turning a game on picks its first position by default. A game with no
                        // positions known cannot be turned on, and its switch goes back off.
                        int pId = positionsId.isEmpty() ? 0 : positionsId.get(0);
                        int gameId = masterDataList.get(getAdapterPosition()).getId();
                        // Unchecking here calls this listener again with isChecked false, which
                        // reaches the remove branch; the game has no entry, so nothing changes.
                        if (isChecked && positionsId.isEmpty()) {
                            buttonView.setChecked(false);
                            Toast.makeText(activity, R.string.error_toast, Toast.LENGTH_SHORT).show();
                        } else if (isChecked) {
                            if (!gamesAndPositionsIds.contains(new GamesAndPositionsIds(gameId))) {
                                GamesAndPositionsIds gamesAndPositionsIds1 = new GamesAndPositionsIds();
                                gamesAndPositionsIds1.setGameId(gameId);
                                gamesAndPositionsIds1.setPositionsId(pId);
                                gamesAndPositionsIds.add(gamesAndPositionsIds1);
                            } else {
                                gamesAndPositionsIds.get(gamesAndPositionsIds.indexOf(new GamesAndPositionsIds(gameId))).setPositionsId(pId);
                            }
                        } else {
                            // remove(Object) matches by gameId and does nothing when the game has no entry.
                            gamesAndPositionsIds.remove(new GamesAndPositionsIds(gameId));
                        }
                    }
                });
            }
            // The item's description is loaded as an image location into the row's icon.
            gameNameTextView.setText(masterDataList.get(getAdapterPosition()).getName());
            Picasso.with(activity)
                    .load(masterDataList.get(getAdapterPosition()).getDescription())
                    .into(selectGameCheckBox);
        }
    }

    /**
     * Shows a blocking progress dialog, fetches all game positions and groups them per game into
     * gamePositionList; both callbacks dismiss the dialog first.
     */
    private void getMasterDataPosition() {
        final ProgressDialog progressDialog = ProgressDialog.show(activity, activity.getString(R.string.loading), activity.getString(R.string.please_wait), true);
        WebServiceRequests.getInstance().getMasterDataGamePosition(activity, new Callback<GetMasterDataResponse>() {
            @Override
            public void onResponse(Call<GetMasterDataResponse> call, Response<GetMasterDataResponse> response) {
                progressDialog.dismiss();
                // A failed HTTP status or an empty body shows the generic error toast, and
                // gamePositionList stays empty.
                if (response.isSuccessful() && response.body() != null) {
                    List<GetMasterDataResponse.GetMasterDataResultBean.DataBean> options = response.body().getGetMasterDataResult().getData();
                    if (response.body().getGetMasterDataResult().isResult()) {
                        // Groups options by game: with games [101, 205] and options whose
                        // descriptions are "205", "101", "205", the result is [[option 2], [option
                        // 1, option 3]], one list per game even when it is empty.
                        for (GetMasterDataResponse.GetMasterDataResultBean.DataBean d : masterDataList) {
                            List<GetMasterDataResponse.GetMasterDataResultBean.DataBean> tempList = new ArrayList<>();
                            for (GetMasterDataResponse.GetMasterDataResultBean.DataBean d1 : options) {
                                // Each option's description must hold a decimal game id;
                                // Integer.parseInt throws otherwise.
                                if (Integer.parseInt(d1.getDescription()) == d.getId())
                                    tempList.add(d1);
                            }
                            gamePositionList.add(tempList);
                        }
                        Log.d("", "");
                    } else {
                        // The service reported a failure, so its own error message is shown and no
                        // positions are stored.
                        Toast.makeText(activity, response.body().getGetMasterDataResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, R.string.error_toast, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetMasterDataResponse> call, Throwable t) {
                progressDialog.dismiss();
                // A network failure leaves gamePositionList empty, so switches cannot turn on and
                // position dialogs do not open.
                Toast.makeText(activity, R.string.network_failure_toast, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the "name,id" strings that setData reads for games 103 and 101; either may be null to
     * skip that game.
     */
    public void setFootBollyData(String footballPosition, String bollyballPosition) {
            this.footballPosition =footballPosition;
            this.bollyballPosition = bollyballPosition;
    }

    /**
     * Stores the user's saved games, which setData turns into picks the first time each game's row
     * binds.
     */
    public void setList(List<GetUserDetailsResponse.GetUserResultBean.DataBean.LstUsersGameBean> list) {
        listEdit = list;
    }
}
