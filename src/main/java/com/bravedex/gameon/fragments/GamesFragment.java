/*
 * Shows events from the event-list service in a two-column grid, using any filter values found in
 * the fragment arguments that FilterFragment fills. A fresh request is sent both when the view is
 * created and on every resume. Each request opens a progress dialog that is kept in a list, so
 * onDestroyView can close any whose reply never came. The options menu appears only for users who
 * are not guests, and it leads to the filter screen or the create screen. The filter method
 * narrows a given event list in place by the same argument keys.
 */
package com.bravedex.gameon.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brilanex.skeleton.utils.GameOnLog;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.adapters.GameAdapter;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GamesFragment extends Fragment {

    /**
     * Tag used when logging the event-list reply.
     */
    private static String LOG_TAG = GamesFragment.class.getSimpleName();
    private RecyclerView gamesRecyclerView;
    /**
     * The progress dialogs shown (onCreateView and onResume each load); a reply that comes after the
     * screen is left is dropped, so they close with the view.
     */
    private final List<ProgressDialog> dialogs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_games, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.games));
        // The recycler view must be found before getEventList, because the reply sets its layout
        // manager and adapter.
        initView(view);
        setActions();
        getEventList();
        // Guests get no options menu, so they cannot reach the filter or create screens from here.
        if (!Preferences.getInstance(getActivity()).isFromGuest()) {
            setHasOptionsMenu(true);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after the first onCreateView, so the first display sends two
        // requests, each with its own dialog.
        setActions();
        getEventList();
    }

    @Override
    public void onDestroyView() {
        // Every tracked dialog is closed and the list is cleared, so dialogs from a destroyed view
        // are not kept.
        for (ProgressDialog dialog : dialogs)
            dialog.dismiss();
        dialogs.clear();
        super.onDestroyView();
    }

    private void getEventList() {

        String sStartDate, sEndDate, sGameName;
        int iGameId, iCreatedByMe, iAttendedByMe;
        // getString returns null and getInt returns 0 for a missing key, so arguments without some
        // keys send the same defaults as no arguments at all.
        Bundle bundle = getArguments();
        if (bundle != null) {
            sStartDate = bundle.getString("FDate");
            sEndDate = bundle.getString("TDate");
            sGameName = bundle.getString("GName");
            iGameId = bundle.getInt("GameID");
            iCreatedByMe = bundle.getInt("CBM_INT");
            iAttendedByMe = bundle.getInt("ADM_INT");
        } else {
            iCreatedByMe = 0;
            iAttendedByMe = 0;
            sStartDate = null;
            sEndDate = null;
            sGameName = null;
            iGameId = 0;
        }

        // The final true makes the dialog indeterminate; it is also added to the list so
        // onDestroyView can close it.
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), getString(R.string.loading), getString(R.string.please_wait), true);
        dialogs.add(dialog);

        // The created-by-me and attended flags go to the server with the user id, dates, name and
        // game id.
        WebServiceRequests.getInstance().getEventList(getActivity(), 0, iCreatedByMe, Preferences.getInstance(getActivity()).getUserId(),
                iAttendedByMe, 0, sStartDate, sEndDate, sGameName, iGameId, new Callback<GetEventListResponse>() {
                    @Override
                    public void onResponse(Call<GetEventListResponse> call, final Response<GetEventListResponse> response) {
                        // A reply after the fragment is detached is ignored, and that dialog is
                        // left for onDestroyView to close.
                        if (GamesFragment.this.isAdded()) {
                            dialog.dismiss();
                            // The grid is filled only when the HTTP call succeeded and the
                            // server's result flag is true.
                            if (response.isSuccessful() && response.body().getGetEventListResult().isResult()) {
                                GameOnLog.logError(LOG_TAG, response.toString());
                                // The layout manager is set again on every successful reply, with
                                // two columns.
                                gamesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                gamesRecyclerView.setAdapter(new GameAdapter(getActivity(), response.body().getGetEventListResult().getData()));
                                // Scrolls back to the position kept in MainActivity's static
                                // field, so a reload returns to where the list was.
                                gamesRecyclerView.scrollToPosition(MainActivity.GameFragmentPosition);
                                MainActivity.hideKeyboard(getActivity());
                            } else {
                                // When there is no body, no message is shown; only the dialog
                                // closes.
                                if (response.body() != null) {
                                    Toast.makeText(getActivity(), response.body().getGetEventListResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetEventListResponse> call, Throwable t) {
                        if (GamesFragment.this.isAdded()) {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initView(View view) {
        gamesRecyclerView = (RecyclerView) view.findViewById(R.id.games_recycler_view);
    }

    private void setActions() {

    }

    /**
     * Removes entries from the given list in place, one filter key at a time, so each step narrows
     * what the earlier steps kept.
     */
    public void filter(List<GetEventListResponse.GetEventListResultBean.DataBean> dataBeans) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("GName") == null) {
            } else {
                // The loop walks from the end, so removing index i does not shift entries that are
                // still to be checked; with three items, removing index 2 and then index 0 leaves
                // only index 1.
                for (int i = dataBeans.size() - 1; i >= 0; i--) {
                    if (!(dataBeans.get(i).getEventName().equalsIgnoreCase(bundle.getString("GName")))) {
                        dataBeans.remove(i);
                    }
                }
            }
            if (bundle.getString("GType") == null) {
            } else {
                for (int i = dataBeans.size() - 1; i >= 0; i--) {
                    if (!(dataBeans.get(i).getEventName().equalsIgnoreCase(bundle.getString("GType")))) {
                        dataBeans.remove(i);
                    }
                }
            }

            // FilterFragment sets this boolean only when its switch is on, so by default the list
            // is not narrowed by creator.
            if (bundle.getBoolean("CBM")) {

                for (int i = dataBeans.size() - 1; i >= 0; i--) {
                    if ((dataBeans.get(i).getCreatedBy() != Preferences.getInstance(getActivity()).getUserId())) {
                        dataBeans.remove(i);
                    }
                }
            }
            if (bundle.getBoolean("ABM")) {
                for (int i = dataBeans.size() - 1; i >= 0; i--) {
                    // Only events whose attending value is exactly 1 are kept.
                    if ((dataBeans.get(i).getAttending() != 1)) {
                        dataBeans.remove(i);
                    }
                }

            }

            // The date range applies only when both FDate and TDate are present; a single date
            // filters nothing.
            if (bundle.getString("FDate") == null) {
            } else {
                if (bundle.getString("TDate") == null) {
                } else {

                    for (int i = dataBeans.size() - 1; i >= 0; i--) {

                        String fromDate = (bundle.getString("FDate"));
                        String toDate = (bundle.getString("TDate"));
                        Date date = null, date1 = null;
                        // Both bounds are parsed with the MM/dd/yy pattern, and this is repeated
                        // for every event in the loop.
                        DateFormat formatter = new SimpleDateFormat("MM/dd/yy");
                        try {
                            date = formatter.parse(fromDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            date1 = formatter.parse(toDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // keep only events strictly between the from and to dates
                        Date filterdates = GeneralUtils.jsonStringToDate(dataBeans.get(i).getEventDate());
                        if (!((filterdates.after(date)) && (filterdates.before(date1)))) {
                            dataBeans.remove(i);
                        }
                    }
                }
            }
            // A toast tells the user when the filters left nothing.
            if (dataBeans != null) {
                if (dataBeans.isEmpty()) {
                    Toast.makeText(getActivity(), "No result found for the match", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainActivity.hideKeyboard(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.filter, menu);
        // Hides only the third item, so this menu must have at least three items.
        menu.getItem(2).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search opens the filter screen and create_game opens the create screen, each replacing
        // this fragment in the container; any other item, such as home, acts like Back.
        if (item.getItemId() == R.id.search) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new FilterFragment()).commit();
        } else if (item.getItemId() == R.id.create_game) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new CreatFragment()).commit();
        } else {
            getActivity().onBackPressed();
        }
        // The default result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }
}
