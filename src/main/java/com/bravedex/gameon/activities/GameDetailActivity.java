/*
 * Shows one game event in a fragment: the event object arrives in the arguments, fills the text
 * fields, a participants strip and a map, and decides which action buttons appear. Button choice
 * depends on whether the user is a guest, the event's creator or someone else, and on whether the
 * current time is before, inside or after the event's start–end window. Clicks either open a
 * follow-up fragment in the host's container, passing the same event object, or call a web-service
 * request (join, withdraw, accept, reject) and swap the buttons when the server reports success.
 * The sharing menu reuses the date text written during setup.
 */
package com.bravedex.gameon.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.utils.GeneralUtils;
import com.bravedex.gameon.R;
import com.bravedex.gameon.adapters.ParticipantListAdapter;
import com.bravedex.gameon.fragments.RateInviteFragment;
import com.bravedex.gameon.util.ProjectUtil;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.AcceptInvitationResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.RejectResponse;
import com.ixvalio.webservice.entities.ResponseJoined;
import com.ixvalio.webservice.entities.WithdrawResponse;
import com.ixvalio.webservice.entities.utils.Preferences;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be attached to a MainActivity, because initData casts the host to set the action-bar title.
 * Every method and callback below reads the single event object from the arguments, and none of
 * them reloads it. Counts and button states therefore reflect the data as passed in, plus the
 * local visibility changes made after successful requests.
 */
public class GameDetailActivity extends Fragment implements OnMapReadyCallback, View.OnClickListener {
    /**
     * Root of the inflated layout; initView looks up every child view through it, so it must be
     * set first.
     */
    private View view;
    GoogleMap map;
    /**
     * Event being shown, read once in onCreateView and shared by setup, map callbacks, click
     * handlers and the share action.
     */
    private GetEventListResponse.GetEventListResultBean.DataBean list;
    private RecyclerView participantsList;
    private MapView detailMap;
    private LinearLayout slot;
    /**
     * Action buttons whose visibility initData chooses and whose state the request callbacks in
     * onClick change afterwards.
     */
    private Button accept, reject, score, rate, invite, addscore, join, leave;
    private TextView dateId, time, type, rupee, confirmed, invited, open, discription, tvAddress;
    private RelativeLayout ralative;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.game_detail, container, false);
        // Requires arguments holding a serializable event under "list"; a different type there
        // fails the cast with ClassCastException.
        list = (GetEventListResponse.GetEventListResultBean.DataBean) getArguments().getSerializable("list");
        // initView needs the event already read, because it checks the participant list size.
        // initData needs the views already found, because it writes into them; the order of these
        // three calls matters.
        initView();
        initData();
        // Without this flag the fragment's onCreateOptionsMenu is never called, so the share item
        // would not appear.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Copies the event fields into the views and starts the map. It then shows action buttons by
     * role and by time window, and wires every button to onClick.
     */
    private void initData() {
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(list.getEventName());
        Date date = GeneralUtils.jsonStringToDate(list.getEventDate());
        String s = date.toString();
        // Date.toString yields "EEE MMM dd HH:mm:ss zzz yyyy" in the default time zone, so
        // splitting on spaces gives six tokens when the zone id is one word.
        String[] split = s.split(" ");
        type.setText(list.getGameType());
        tvAddress.setText(list.getAddress());
        // The fee is numeric and compared with 0.0 in onClick, so it prints with its decimal part;
        // a fee of 50.0 shows as "50.0".
        rupee.setText(list.getFee() + "");
        confirmed.setText(list.getConfirmedParticipant() + "");
        // The displayed invite count adds MainActivity.InvitedCount to the server total, so
        // invites sent to this game since it was opened from a list show up without reloading it.
        invited.setText((list.getTotalInvitedUsers() + MainActivity.InvitedCount) + "");
        open.setText("" + list.getOpenSlots());
        tvAddress.setText(list.getAddress());
        // Token 2 is the day, token 1 the month abbreviation and token 5 the year, so the result
        // has the form "dd-MMM-yyyy". The share action later reuses this exact text.
        dateId.setText(split[2] + "-" + split[1] + "-" + split[5]);
        time.setText(list.getEventDateString());
        discription.setText(list.getDescription());

        // The map is centred on the event's own coordinates; the same values are read again from
        // the event inside the map callbacks.
        initializeMap(new LatLng(list.getLattitude(), list.getLongitude()));
        // Checked first, so a guest never reaches the date parsing below and has all eight action
        // buttons hidden.
        if (Preferences.getInstance(getActivity()).isFromGuest()) {
            accept.setVisibility(View.GONE);
            reject.setVisibility(View.GONE);
            score.setVisibility(View.GONE);
            rate.setVisibility(View.GONE);
            invite.setVisibility(View.GONE);
            addscore.setVisibility(View.GONE);
            join.setVisibility(View.GONE);
            leave.setVisibility(View.GONE);
        } else if (list.getCreatedBy() == Preferences.getInstance(getActivity()).getUserId()) {
            // Dates look like "/Date(millis-offset)/" or "/Date(millis+offset)/"; the millis part is taken
            String eventDate = list.getEventDate();
            String endDate = list.getEventEndingTime();
            // Takes the text between "(" and the first "-" or "+" after it. For example,
            // "/Date(1500000000000-0500)/" gives "1500000000000", which is then read as epoch
            // millis.
            String beginTime = eventDate.split("\\(")[1].split("[-+]")[0];
            // A date string with no "(" makes index [1] throw ArrayIndexOutOfBoundsException, and
            // non-digit text makes parseLong throw NumberFormatException; neither is caught in
            // this method.
            Date startDate = new Date(Long.parseLong(beginTime));
            String endTime = endDate.split("\\(")[1].split("[-+]")[0];
            Date endDateParse = new Date(Long.parseLong(endTime));

            // Date.equals compares exact milliseconds, so equals(startDate) below matches only
            // when the current time hits the start to the millisecond; otherwise the after/before
            // tests decide.
            Date currentDate = ProjectUtil.getCurrentDateTime();
            // Creator branch, during the event: scoring buttons. Outside the guest branch the code
            // only switches buttons to VISIBLE, so any button not picked keeps the visibility the
            // layout inflated it with.
            if (currentDate.equals(startDate) || (currentDate.after(startDate) && currentDate.before(endDateParse))) {
                score.setVisibility(View.VISIBLE);
                addscore.setVisibility(View.VISIBLE);
                score.setVisibility(View.VISIBLE);
            } else if (currentDate.before(startDate)) {
                // Before the game starts, the creator can only send invitations.
                invite.setVisibility(View.VISIBLE);
            } else if (currentDate.after(endDateParse)) {
                // After the end the creator can view scores and rate players. When the current
                // time equals the end time to the millisecond, none of the three tests match and
                // no button is shown.
                score.setVisibility(View.VISIBLE);
                rate.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-creator branch: the same millisecond extraction as above, then buttons chosen by
            // invitation and attendance state.
            Date currentDate = ProjectUtil.getCurrentDateTime();
            String eventDate = list.getEventDate();
            String endDate = list.getEventEndingTime();
            String beginTime = eventDate.split("\\(")[1].split("[-+]")[0];
            Date startDate = new Date(Long.parseLong(beginTime));
            String endTime = endDate.split("\\(")[1].split("[-+]")[0];
            Date endDateParse = new Date(Long.parseLong(endTime));
            // Start is inclusive and end exclusive here. For example, start 1000 ms, end 5000 ms
            // and now 1000 ms shows score; now 5000 ms falls to the after-end test, which also
            // fails at equality.
            if ((currentDate.equals(startDate) || currentDate.after(startDate)) && currentDate.before(endDateParse)) {
                score.setVisibility(View.VISIBLE);
            } else if (currentDate.before(startDate)) {
                // Before the start, an invited user (flag 1) sees leave once the invitation is
                // accepted, otherwise accept and reject.
                if (list.getIsInvited() == 1) {
                    if (list.isIsAccepted()) {
                        leave.setVisibility(View.VISIBLE);
                    } else {
                        accept.setVisibility(View.VISIBLE);
                        reject.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An uninvited user sees leave when the attending flag is 1 and join for any
                    // other value.
                    if (list.getAttending() == 1) {
                        leave.setVisibility(View.VISIBLE);
                    } else {
                        join.setVisibility(View.VISIBLE);
                    }
                }
            } else if (currentDate.after(endDateParse)) {
                // After the end, any non-creator can view scores and rate.
                score.setVisibility(View.VISIBLE);
                rate.setVisibility(View.VISIBLE);
            }


        }
        // Listeners are attached to every button whatever its visibility; a GONE button cannot
        // receive clicks, so only the buttons chosen above can reach onClick.
        rate.setOnClickListener(this);
        score.setOnClickListener(this);
        addscore.setOnClickListener(this);
        addscore.setOnClickListener(this);
        invite.setOnClickListener(this);
        join.setOnClickListener(this);
        accept.setOnClickListener(this);
        reject.setOnClickListener(this);
        leave.setOnClickListener(this);
    }

    /**
     * Finds all child views and sets up the horizontal participants strip; it reads the event, so
     * it runs after the arguments are read.
     */
    private void initView() {
        participantsList = (RecyclerView) view.findViewById(R.id.participants_list);
        // An empty participant list hides the strip entirely instead of showing an empty
        // RecyclerView.
        if (list.getLstParticipants().size() > 0) {
            participantsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // The adapter receives the whole event object, not just the participant list.
            participantsList.setAdapter(new ParticipantListAdapter(getActivity(), list));
        } else {
            participantsList.setVisibility(View.GONE);
        }
        slot = (LinearLayout) view.findViewById(R.id.slot);
        dateId = (TextView) view.findViewById(R.id.date_id);
        time = (TextView) view.findViewById(R.id.time);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        type = (TextView) view.findViewById(R.id.type);
        rupee = (TextView) view.findViewById(R.id.rupee);
        confirmed = (TextView) view.findViewById(R.id.confirmed);
        invited = (TextView) view.findViewById(R.id.invited);
        open = (TextView) view.findViewById(R.id.open);
        discription = (TextView) view.findViewById(R.id.discription);

        accept = (Button) view.findViewById(R.id.accept);
        reject = (Button) view.findViewById(R.id.reject);
        score = (Button) view.findViewById(R.id.score);
        rate = (Button) view.findViewById(R.id.rate);
        invite = (Button) view.findViewById(R.id.invite);
        addscore = (Button) view.findViewById(R.id.addscore);
        join = (Button) view.findViewById(R.id.join);
        leave = (Button) view.findViewById(R.id.leave);
        // The address row found here gets its click handler in initializeMap, which runs later
        // from initData.
        ralative = (RelativeLayout) view.findViewById(R.id.ralative);
    }

    /**
     * Configures the embedded map asynchronously and makes the address row open the location in an
     * external map app.
     */
    private void initializeMap(final LatLng latLng) {
        // The map fragment is a child declared in this fragment's layout, so it is found through
        // the child fragment manager rather than the activity's manager.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The anonymous callback below is what receives the map; it runs later, once the map is
        // ready.
        mapFragment.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap map) {
                // Built-in zoom and my-location buttons are hidden; the map is shown for
                // orientation only.
                map.getUiSettings().setZoomControlsEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                try {
                    CameraUpdate center =
                            CameraUpdateFactory.newLatLng(new LatLng(list.getLattitude(), list.getLongitude()));
                    // Starts at a wide zoom of 3. If a location permission is granted, the move at
                    // the end of this callback replaces it with zoom 12 on the same point.
                    CameraUpdate zoom = CameraUpdateFactory.zoomTo(3);
                    map.moveCamera(center);
                    map.animateCamera(zoom);
                    map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    // Adds a single marker at the event coordinates; the snippet passed is empty.
                    addMarker(map, list.getLattitude(), list.getLongitude(), list.getAddress(), "");
                    map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints
                            // six decimals, so latitude 1.5 and longitude 2.25 become
                            // "geo:1.500000,2.250000".
                            String format = String.format(Locale.ENGLISH, "geo:%f,%f", list.getLattitude(), list.getLongitude());

                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(format));
                            getActivity().startActivity(intent);
                            // Returning false lets the map also run its default marker-click
                            // behaviour after launching the external map.
                            return false;
                        }
                    });
                } catch (Exception e) {
                    // Any exception during camera or marker setup is only printed; execution
                    // continues to the permission check below.
                    e.printStackTrace();
                }

                // Returns early only when both fine and coarse location are denied; either one
                // granted is enough to continue.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // With a permission granted, the user's location layer is turned on and the camera
                // jumps to the event at street-level zoom 12.
                map.setMyLocationEnabled(true);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
            }
        });
        // Tapping the address row opens the same geo URI as the marker does, whether or not the
        // map has finished loading.
        ralative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String format = String.format(Locale.ENGLISH, "geo:%f,%f", list.getLattitude(), list.getLongitude());
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(format));
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
    }

    /**
     * Routes clicks from the action buttons. Navigation buttons open a fragment with a shared
     * bundle; request buttons call the web service and update the buttons in the callback.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Every destination receives position 0 and the same event object. The "key" value added
        // per case selects the mode of the target fragment.
        bundle.putInt("position", 0);
        bundle.putSerializable("list", list);
        switch (view.getId()) {
            case R.id.invite:
                // Key 0 opens RateInviteFragment in invite mode; the rate case opens it with key
                // 1.
                bundle.putInt("key", 0);
                RateInviteFragment rateInvite = new RateInviteFragment();
                rateInvite.setArguments(bundle);
                // The container is replaced without adding a back-stack entry, so the fragment
                // manager has no entry to pop back to this screen.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, rateInvite).commit();
                break;
            case R.id.score:
                // Key 0 opens GameActionDetail for viewing scores; addscore opens the same class
                // with key 1.
                bundle.putInt("key", 0);
                GameActionDetail gameActionDetail = new GameActionDetail();
                gameActionDetail.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, gameActionDetail).commit();
                break;
            case R.id.addscore:
                bundle.putInt("key", 1);
                GameActionDetail gameActionDetail1 = new GameActionDetail();
                gameActionDetail1.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, gameActionDetail1).commit();
                break;
            case R.id.rate:
                // Rating needs at least one participant; with none, a dialog explains this and
                // nothing is opened.
                if (list.getLstParticipants().size() > 0) {
                    bundle.putInt("key", 1);
                    RateInviteFragment rateInvite1 = new RateInviteFragment();
                    rateInvite1.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, rateInvite1).commit();
                } else {
                    android.support.v7.app.AlertDialog.Builder builder1 = new android.support.v7.app.AlertDialog.Builder(getActivity());
                    builder1.setMessage(R.string.there_are_no_participants);
                    builder1.setPositiveButton(R.string.ok, null);
                    builder1.show();
                }
                break;
            case R.id.join:
                // A nonzero fee requires confirmation before joining; a free game joins at once in
                // the else branch.
                if (list.getFee() != 0.0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.this_is_paid_game_do_you_want_to_join);
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // The request runs asynchronously; the dialog is dismissed right after
                            // it is queued, without waiting for the result.
                            WebServiceRequests.getInstance().joinRequest(getActivity(), list.getEventId(), list.getFee(), new Callback<ResponseJoined>() {
                                @Override
                                public void onResponse(Call<ResponseJoined> call, Response<ResponseJoined> response) {
                                    // Success needs both an HTTP success code and a true result
                                    // flag. On success, join is swapped for leave without
                                    // reloading the event.
                                    if (response.isSuccessful() && response.body().getJoinEventResult().isResult()) {
                                        Toast.makeText(getActivity(), R.string.joined_successfully, Toast.LENGTH_SHORT).show();
                                        leave.setVisibility(View.VISIBLE);
                                        join.setVisibility(View.GONE);
                                    } else if (response.body() != null) {
                                        Toast.makeText(getActivity(), response.body().getJoinEventResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // No body at all, as with a non-success HTTP code, falls
                                        // back to a generic error toast.
                                        Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseJoined> call, Throwable t) {
                                    Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                                }
                            });
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    // Free game: the same join request and response handling as the paid path,
                    // with no confirmation dialog.
                    WebServiceRequests.getInstance().joinRequest(getActivity(), list.getEventId(), list.getFee(), new Callback<ResponseJoined>() {
                        @Override
                        public void onResponse(Call<ResponseJoined> call, Response<ResponseJoined> response) {
                            if (response.isSuccessful() && response.body().getJoinEventResult().isResult()) {
                                Toast.makeText(getActivity(), R.string.joined_successfully, Toast.LENGTH_SHORT).show();
                                leave.setVisibility(View.VISIBLE);
                                join.setVisibility(View.GONE);
                            } else if (response.body() != null) {
                                Toast.makeText(getActivity(), response.body().getJoinEventResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseJoined> call, Throwable t) {
                            Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.leave:
                // Leaving asks for confirmation in both cases; only the dialog title differs
                // between paid and free games.
                if (list.getFee() != 0.0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.this_is_paid_game_do_you_want_to_leave);
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // The withdraw request also sends the attending flag from the event as
                            // it was loaded.
                            WebServiceRequests.getInstance().withdraw(getActivity(), list.getEventId(), list.getFee(), list.getAttending(), new Callback<WithdrawResponse>() {
                                @Override
                                public void onResponse(Call<WithdrawResponse> call, Response<WithdrawResponse> response) {
                                    if (response.isSuccessful() && response.body().getWithdrawParticipationResult().isResult()) {
                                        Toast.makeText(getActivity(), R.string.withdraw_successful, Toast.LENGTH_SHORT).show();
                                        // On success leave is hidden and join shown, even for a
                                        // user who arrived through an invitation.
                                        leave.setVisibility(View.GONE);
                                        join.setVisibility(View.VISIBLE);
                                    } else if (response.body() != null) {
                                        Toast.makeText(getActivity(), response.body().getWithdrawParticipationResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<WithdrawResponse> call, Throwable t) {
                                    Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                                }
                            });
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.do_you_want_to_leave_this_game);
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            WebServiceRequests.getInstance().withdraw(getActivity(), list.getEventId(), list.getFee(), list.getAttending(), new Callback<WithdrawResponse>() {
                                @Override
                                public void onResponse(Call<WithdrawResponse> call, Response<WithdrawResponse> response) {
                                    if (response.isSuccessful() && response.body().getWithdrawParticipationResult().isResult()) {
                                        Toast.makeText(getActivity(), R.string.withdraw_successful, Toast.LENGTH_SHORT).show();
                                        leave.setVisibility(View.GONE);
                                        join.setVisibility(View.VISIBLE);
                                    } else if (response.body() != null) {
                                        Toast.makeText(getActivity(), response.body().getWithdrawParticipationResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<WithdrawResponse> call, Throwable t) {
                                    Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                                }
                            });
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.accept:
                // Accepting is keyed by the invitation id and the creator's id, together with the
                // fee.
                WebServiceRequests.getInstance().accept(getActivity(), list.getInvitationId(), list.getCreatedBy(), list.getFee(), new Callback<AcceptInvitationResponse>() {
                    @Override
                    public void onResponse(Call<AcceptInvitationResponse> call, Response<AcceptInvitationResponse> response) {

                        if (response.isSuccessful() && response.body().getAcceptEventInvitationResult().isResult()) {
                            Toast.makeText(getActivity(), R.string.joined_successfully, Toast.LENGTH_SHORT).show();
                            // A successful accept leaves only the leave button visible among the
                            // four participation buttons.
                            accept.setVisibility(View.GONE);
                            reject.setVisibility(View.GONE);
                            join.setVisibility(View.GONE);
                            leave.setVisibility(View.VISIBLE);
                        } else if (response.body() != null) {
                            Toast.makeText(getActivity(), response.body().getAcceptEventInvitationResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AcceptInvitationResponse> call, Throwable t) {
                        // The accept and reject failures use a different string resource from the
                        // join and leave failures.
                        Toast.makeText(getActivity(), R.string.network_failure_toast, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.reject:
                // Rejecting sends the same three values as accepting.
                WebServiceRequests.getInstance().reject(getActivity(), list.getInvitationId(), list.getCreatedBy(), list.getFee(), new Callback<RejectResponse>() {
                    @Override
                    public void onResponse(Call<RejectResponse> call, Response<RejectResponse> response) {
                        if (response.isSuccessful() && response.body().getRejectEventInvitationResult().isResult()) {
                            Toast.makeText(getActivity(), R.string.reject_successfully, Toast.LENGTH_SHORT).show();
                            // A successful reject hides all four participation buttons, so no
                            // participation action remains on this screen.
                            accept.setVisibility(View.GONE);
                            reject.setVisibility(View.GONE);
                            join.setVisibility(View.GONE);
                            leave.setVisibility(View.GONE);

                        } else if (response.body() != null) {
                            Toast.makeText(getActivity(), response.body().getRejectEventInvitationResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RejectResponse> call, Throwable t) {
                        Toast.makeText(getActivity(), R.string.network_failure_toast, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    /**
     * Builds marker options with the position and snippet and adds one marker to the given map.
     */
    private void addMarker(GoogleMap map, double lat, double lon, String title, String snippet) {
        MarkerOptions options = new MarkerOptions().position(new LatLng(lat, lon)).snippet(snippet);
        map.addMarker(options);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the shared filter menu through the host activity's inflater, then shows only
        // share among the three items adjusted here.
        getActivity().getMenuInflater().inflate(R.menu.filter, menu);
        // findItem returns null if the menu resource lacks the id, which would throw on
        // setVisible.
        menu.findItem(R.id.share).setVisible(true);
        menu.findItem(R.id.create_game).setVisible(false);
        menu.findItem(R.id.search).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            try {
                // Builds a plain-text share message from the event type, the formatted date and
                // the description.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Game On");
                String shareMessage = "Game Link : https://play.google.com/store/apps/details?id=com.bravedex.gameon";
                shareMessage += "\nGame Name : " + list.getGameType();
                // Reads the date already formatted into dateId by initData, so the shared date
                // matches the screen.
                shareMessage += "\nGame Date : " + dateId.getText();
                shareMessage += "\nDescription : " + list.getDescription() + "";
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // A chooser lets the user pick the app to share with; any exception while starting
                // it is only printed.
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every item, including share, is also passed to the superclass handler, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
