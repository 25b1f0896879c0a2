/*
 * Shows a list of users or teams for an event, built by RateInviteAdapter from the bundle
 * arguments and from server replies. onCreateView finds the views in initView, then initData reads
 * the arguments and loads data. When key is 0, guests fetch only the user list. Other users fetch
 * the event's invited users, then the user list, and the RecyclerView is filled when both have
 * arrived. The teams and members radio buttons swap the list by fetching teams or refetching both
 * lists. The options menu hands the stored user list to AddTeamFragment.
 */
package com.bravedex.gameon.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.adapters.RateInviteAdapter;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.GetUserInvited;
import com.ixvalio.webservice.entities.GetUserResponse;
import com.ixvalio.webservice.entities.TeamListUser;
import com.ixvalio.webservice.entities.utils.Preferences;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields hold the views, the bundle arguments and the latest server lists. Later callbacks,
 * click listeners and menu handlers read them long after initData returns.
 */
public class RateInviteFragment extends Fragment {
    private RadioGroup radioGroup1;
    private RadioButton teams, members;
    private RecyclerView recyclerView;
    /**
     * Mode taken from the "key" argument, 5 when absent. Key 0 starts the network load. Key 1
     * makes the teams button hide the list and the members button rebuild it from the event alone.
     */
    private int key;
    private int position;
    /**
     * Event passed in as the "list" argument. It may be null, in which case every getInvited call
     * sends event id 0.
     */
    private GetEventListResponse.GetEventListResultBean.DataBean list;
    View view;
    /**
     * Hides the teams/members choice, is forced to false in the adapters built by the button
     * handlers, and picks which menu item is shown.
     */
    private boolean isFromCreateTeam;
    private boolean isTeam;
    /**
     * Static, so every instance shares it; set false when the fragment opens on members, true when
     * teams is tapped and false when members is tapped.
     */
    public static boolean teamMemberFlag;
    /**
     * User list from the key 0 load, stored after the signed-in user is removed on the non-guest
     * path. It is null until that reply arrives, so choosing a menu item earlier hands null to
     * AddTeamFragment.
     */
    private List<GetUserResponse.GetUserResultBean.DataBean> listAllUser;
    /**
     * Invited users for the event, set by each successful getInvited reply and passed to every
     * adapter built afterwards, the team adapter included. On the guest path it stays null unless
     * a members tap has loaded it.
     */
    private List<GetUserInvited.GetInvitedUsersResultBean.DataBean> invitedData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.rate_screen, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.team));
        // Guests never register an options menu, so onCreateOptionsMenu and onOptionsItemSelected
        // are not called for them.
        if (!Preferences.getInstance(getActivity()).isFromGuest())
            setHasOptionsMenu(true);
        // initView must run before initData, which dereferences radioGroup1, recyclerView, teams
        // and members.
        initView();
        initData();
        MainActivity.hideKeyboard(getActivity());
        return view;
    }

    private void initView() {
        radioGroup1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
        members = (RadioButton) view.findViewById(R.id.members);
        teams = (RadioButton) view.findViewById(R.id.teams);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        teams = (RadioButton) view.findViewById(R.id.teams);
        members = (RadioButton) view.findViewById(R.id.members);
    }

    private void initData() {
        // getArguments must not be null; a fragment created without arguments fails on the next
        // line.
        Bundle bundle = getArguments();
        isFromCreateTeam = bundle.getBoolean("isFromCreateTeam");
        // When "key" is missing, the default 5 sends control to the final else branch: the adapter
        // is built from the event with no fetch.
        key = bundle.getInt("key", 5);
        position = bundle.getInt("position");
        isTeam = bundle.getBoolean("isTeam");
        teamMemberFlag = false;

        if (isFromCreateTeam) {
            // With the radio group gone, the teams and members listeners set below cannot be
            // reached by the user.
            radioGroup1.setVisibility(View.GONE);
        }
        list = (GetEventListResponse.GetEventListResultBean.DataBean) bundle.getSerializable("list");
        if (key == 0) {
            int eventId = (list == null ? 0 : list.getEventId());
            // Guests skip the invited-users call, so their adapter receives invitedData as it
            // stands, null on a first open.
            if (Preferences.getInstance(getActivity()).isFromGuest()) {
                ((MainActivity) getActivity()).showProgressDialog();
                WebServiceRequests.getInstance().getUserList(getActivity(), new Callback<GetUserResponse>() {
                    @Override
                    public void onResponse(Call<GetUserResponse> call, Response<GetUserResponse> response) {
                        // The drawer opens this screen twice, so the first one's reply comes detached.
                        if (!isAdded()) return;
                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                        // Success needs both an HTTP 2xx status and the result flag in the body.
                        // Otherwise the server's error message is shown when a body exists, and a
                        // generic toast when it does not.
                        if (response.isSuccessful() && response.body().getGetUserResult().isResult()) {
                            List<GetUserResponse.GetUserResultBean.DataBean> data = response.body().getGetUserResult().getData();
                            listAllUser = data;
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            // Members mode: the user list goes in as the rows and teams are null.
                            // Unlike the non-guest path, the signed-in user is not filtered out.
                            recyclerView.setAdapter(new RateInviteAdapter(getActivity(), list, key, data, null, invitedData, isTeam, isFromCreateTeam));
                        } else if (response.body() != null) {
                            Toast.makeText(getActivity(), response.body().getGetUserResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onFailure(Call<GetUserResponse> call, Throwable t) {
                        if (!isAdded()) return;
                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                        Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                ((MainActivity) getActivity()).showProgressDialog();
                // Invited users are fetched first so that the nested user-list call can build the
                // adapter with both lists. The progress dialog opened above stays up across both
                // calls and is closed by the inner callbacks.
                WebServiceRequests.getInstance().getInvited(getActivity(), new Callback<GetUserInvited>() {
                    @Override
                    public void onResponse(Call<GetUserInvited> call, Response<GetUserInvited> response) {
                        // The reply can come after the screen was left (or the phone turned).
                        if (!isAdded()) return;
                        if (response.isSuccessful() && response.body().getGetInvitedUsersResult().isResult()) {
                            invitedData = response.body().getGetInvitedUsersResult().getData();
                            WebServiceRequests.getInstance().getUserList(getActivity(), new Callback<GetUserResponse>() {
                                @Override
                                public void onResponse(Call<GetUserResponse> call, Response<GetUserResponse> response) {
                                    if (isAdded()) {
                                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                    } else {
                                        return;
                                    }
                                    if (response.isSuccessful() && response.body().getGetUserResult().isResult()) {
                                        List<GetUserResponse.GetUserResultBean.DataBean> data = response.body().getGetUserResult().getData();
                                        // leave the signed-in user out of the list
                                        for(int f=0;f<data.size();f++){
                                            if(data.get(f).getUserId()==Preferences.getInstance(getActivity()).getUserId()){
                                                // remove(int) drops the entry at index f, and the
                                                // break stops the scan once the list has shifted.
                                                // With ids [4, 7, 9] and signed-in id 7, the match
                                                // is at f = 1 and data becomes [4, 9]. Only the
                                                // first match is removed.
                                                data.remove(f);
                                                break;
                                            }
                                        }
                                        // Stored after filtering, so AddTeamFragment later
                                        // receives the list without the signed-in user.
                                        listAllUser = data;
                                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        recyclerView.setAdapter(new RateInviteAdapter(getActivity(), list, key, data, null, invitedData, isTeam, isFromCreateTeam));
                                    } else if (response.body() != null) {
                                        Toast.makeText(getActivity(), response.body().getGetUserResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                                    }


                                }

                                @Override
                                public void onFailure(Call<GetUserResponse> call, Throwable t) {
                                    if (isAdded()) {
                                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();

                                        Toast.makeText(getActivity(), getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                                    } else {
                                        return;
                                    }
                                }
                            });
                        } else {
                            ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                            if (response.body() != null)
                                Toast.makeText(getActivity(), response.body().getGetInvitedUsersResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUserInvited> call, Throwable t) {
                        if (!isAdded()) return;
                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }

                }, eventId);
            }
        } else {
            // Keys other than 0 build the adapter from the event alone. No user, team or invited
            // lists are passed, and isFromCreateTeam is forced to false.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new RateInviteAdapter(getActivity(), list, key, null, null, null, isTeam, false));
        }
        teams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teamMemberFlag = true;
                teams.setChecked(true);
                // Key 1 fetches no teams; the list is only hidden until members is tapped again.
                if (key == 1) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    ((BaseSkeletonActivity) getActivity()).showProgressDialog();
                    WebServiceRequests.getInstance().getTeam(getActivity(), new Callback<TeamListUser>() {
                        @Override
                        public void onResponse(Call<TeamListUser> call, Response<TeamListUser> response) {
                            if (!isAdded()) return;
                            ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                            if (response.isSuccessful() && response.body().getGetTeamListResult().isResult()) {
                                List<TeamListUser.GetTeamListResultBean.DataBean> data = response.body().getGetTeamListResult().getData();
                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                // The team adapter is always built in mode 2 with isTeam true and
                                // no user list, whatever key and isTeam were given.
                                recyclerView.setAdapter(new RateInviteAdapter(getActivity(), list, 2, null, data, invitedData, true, false));
                            } else if (response.body() != null) {
                                Toast.makeText(getActivity(), response.body().getGetTeamListResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<TeamListUser> call, Throwable t) {
                            if (!isAdded()) return;
                            ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                            Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();

                        }
                    });
                }

            }
        });
        members.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teamMemberFlag = false;
                members.setChecked(true);
                // Made visible again in case a teams tap under key 1 hid it.
                recyclerView.setVisibility(View.VISIBLE);
                if (key == 1) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(new RateInviteAdapter(getActivity(), list, key, null, null, null, isTeam, false));
                } else {
                    int eventId = (list != null ? list.getEventId() : 0);
                    ((BaseSkeletonActivity) getActivity()).showProgressDialog();
                    // Repeats the invited-then-users chain, but without the guest branch, so
                    // guests also call getInvited here.
                    WebServiceRequests.getInstance().getInvited(getActivity(), new Callback<GetUserInvited>() {
                        @Override
                        public void onResponse(Call<GetUserInvited> call, Response<GetUserInvited> response) {
                            if (!isAdded()) return;
                            if (response.isSuccessful() && response.body().getGetInvitedUsersResult().isResult()) {
                                invitedData = response.body().getGetInvitedUsersResult().getData();
                                ((BaseSkeletonActivity) getActivity()).showProgressDialog();
                                WebServiceRequests.getInstance().getUserList(getActivity(), new Callback<GetUserResponse>() {
                                    @Override
                                    public void onResponse(Call<GetUserResponse> call, Response<GetUserResponse> response) {
                                        if (!isAdded()) return;
                                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                        if (response.isSuccessful() && response.body().getGetUserResult().isResult()) {
                                            List<GetUserResponse.GetUserResultBean.DataBean> data = response.body().getGetUserResult().getData();
                                            // leave the signed-in user out of the list
                                            for(int f=0;f<data.size();f++){
                                                if(data.get(f).getUserId()==Preferences.getInstance(getActivity()).getUserId()){
                                                    data.remove(f);
                                                    break;
                                                }
                                            }
                                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            // This path does not assign listAllUser, so the menu
                                            // keeps passing the list from the initial load.
                                            recyclerView.setAdapter(new RateInviteAdapter(getActivity(), list, key, data, null, invitedData, isTeam, false));
                                        } else if (response.body() != null) {
                                            Toast.makeText(getActivity(), response.body().getGetUserResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<GetUserResponse> call, Throwable t) {
                                        if (!isAdded()) return;
                                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                        Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            } else {
                                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                // Guests get no error toast when the invited-users call is
                                // rejected; the dialog is still closed.
                                if (!Preferences.getInstance(getActivity()).isFromGuest()) {
                                    if (response.body() != null)
                                        Toast.makeText(getActivity(), response.body().getGetInvitedUsersResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                    else
                                        Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetUserInvited> call, Throwable t) {
                            if (!isAdded()) return;
                            ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                            Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                        }
                    }, eventId);
                }


            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates with the activity's menu inflater. Items are addressed by position, so the
        // order in the filter menu resource decides what shows: positions 0 and 1 are hidden, then
        // position 4 is shown in create-team mode and position 2 otherwise.
        getActivity().getMenuInflater().inflate(R.menu.filter, menu);
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setVisible(false);
        if (isFromCreateTeam) {
            menu.getItem(4).setVisible(true);
        } else {
            menu.getItem(2).setVisible(true);

        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.team) {
            Fragment fragment = new AddTeamFragment();
            Bundle bundle = new Bundle();
            // The cast requires the stored list to be Serializable. The value is null when no load
            // has finished.
            bundle.putSerializable("list", (Serializable) listAllUser);
            fragment.setArguments(bundle);
            // The replace is not added to the back stack, so back from AddTeamFragment does not
            // return to this screen.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        } else if (item.getItemId() == R.id.done) {
            Fragment fragment = new AddTeamFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) listAllUser);
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        } else
            getActivity().onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
