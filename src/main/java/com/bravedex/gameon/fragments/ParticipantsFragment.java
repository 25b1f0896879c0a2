/*
 * Shows, in one RecyclerView, either every user that can be invited to an event or that event's
 * current participants. Two radio buttons switch between them, and the all-users list loads on
 * open. The event comes in through the arguments set by newInstance, and its id drives both
 * requests. Each load shows a progress dialog, sends a request through WebServiceRequests, and on
 * success replaces the list's adapter; otherwise it shows a toast.
 */
package com.bravedex.gameon.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.adapters.AllUserAdapter;
import com.bravedex.gameon.adapters.ParticipantsAdapter;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetAllUsersResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user switch, with two radio buttons, between the participants of the event given to
 * newInstance and a list of all users to invite to it.
 */
public class ParticipantsFragment extends Fragment implements AllUserAdapter.AdapterCallback {
    /**
     * Shared by both lists. Each successful load sets a new adapter, which replaces whatever was
     * shown.
     */
    private RecyclerView participantsList;
    private RadioButton participantsButton, allUsersButton;
    /**
     * Event read back from the "list" argument in onCreateView.
     */
    GetEventListResponse.GetEventListResultBean.DataBean game;

    /**
     * The event goes into the arguments, so it is kept when the system recreates the fragment.
     */
    public static ParticipantsFragment newInstance(GetEventListResponse.GetEventListResultBean.DataBean game) {
        ParticipantsFragment fragmentFirst = new ParticipantsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", game);
        fragmentFirst.setArguments(bundle);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_participants, container, false);
        // Must be read before getAlluserList runs, because that request's adapter needs the event
        // id.
        game = (GetEventListResponse.GetEventListResultBean.DataBean) getArguments().getSerializable("list");
        ((MainActivity) getActivity()).setTitle("Manage Participants");
        initView(view);
        setActions();
        // All users load first; participants only load when their radio button is tapped.
        getAlluserList();
        return view;
    }

    private void setActions() {
        participantsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a new request, so the list reflects the server at that moment.
                getEventList();
            }
        });
        allUsersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAlluserList();
            }
        });
    }

    private void getEventList() {
        // Indeterminate dialog, dismissed in both callbacks.
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), getString(R.string.loading), getString(R.string.please_wait), true);
        // Asks for this event alone, as the server holds it now; the other filters stay unset.
        WebServiceRequests.getInstance().getEventList(getActivity(), game.getEventId(), 0, 0, 0, 0, null, null, null, 0, new Callback<GetEventListResponse>() {
            @Override
            public void onResponse(Call<GetEventListResponse> call, Response<GetEventListResponse> response) {
                // Dismissed before the isAdded check, so the dialog closes even when the fragment
                // has gone.
                dialog.dismiss();
                // The reply can come after the screen was left (or the phone turned).
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body().getGetEventListResult().isResult()) {
                    // The list holds the one event asked for, so only its first entry is read.
                    participantsList.setAdapter(new ParticipantsAdapter(getActivity(), response.body().getGetEventListResult().getData().get(0).getLstParticipants()));
                } else if (response.body() != null) {
                    // Only a result of false from a successful response shows its message.
                    Toast.makeText(getActivity(), response.body().getGetEventListResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GetEventListResponse> call, Throwable t) {
                dialog.dismiss();
                if (!isAdded()) return;
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void getAlluserList() {
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), getString(R.string.loading), getString(R.string.please_wait), true);

        WebServiceRequests.getInstance().getAllusersList(getActivity(), new Callback<GetAllUsersResponse>() {
            @Override
            public void onResponse(Call<GetAllUsersResponse> call, Response<GetAllUsersResponse> response) {
                dialog.dismiss();
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body().getGetUserResult().isResult()) {
                    // The adapter gets the event id so the users it lists are invited to this
                    // event.
                    participantsList.setAdapter(new AllUserAdapter(game.getEventId(),getActivity(), response.body().getGetUserResult().getData()));
                } else if (response.body() != null) {
                    Toast.makeText(getActivity(), response.body().getGetUserResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GetAllUsersResponse> call, Throwable t) {
                // Same order as above: close the dialog first, then check the fragment is still
                // attached.
                dialog.dismiss();
                if (!isAdded()) return;
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initView(View view) {
        participantsList = (RecyclerView) view.findViewById(R.id.participants_list);
        participantsButton = (RadioButton) view.findViewById(R.id.participants_radio_button);
        allUsersButton = (RadioButton) view.findViewById(R.id.allUser_radio_button);
    }

    /**
     * Required by AllUserAdapter.AdapterCallback; does nothing here.
     */
    @Override
    public void onMethodCallback() {

    }
}
