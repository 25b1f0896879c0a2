/*
 * Collects a new game's details in one form and checks the name, game type and date. It then makes
 * two requests in a row: the master game list to turn the picked name into an id, and createEvent
 * with that id. One Calendar holds both the picked date and time, and dateSet records that a date
 * was chosen, because the Calendar itself starts at the current moment. Each network callback
 * checks isAdded before touching the activity. The progress dialog shown before the first request
 * is hidden by whichever step ends the chain.
 */
package com.bravedex.gameon.fragments;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.MainActivity;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.CreateEventResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.GetMasterDataResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for a new game. The game type is picked in GameListDialog, which only writes the name into
 * gameType, so the id is looked up in the same master data when the form is sent. A created game
 * goes on to ParticipantsFragment for inviting players.
 */
public class CreatFragment extends Fragment {
    private View view;
    private EditText eventName, description, duration, fee, maxParticipants;
    private TextView date, time, gameType;
    private Switch isPublic;
    private Button submit;
    /**
     * Starts at the current moment. Each picker overwrites only its own fields, so a game with no
     * picked time keeps the hour, minute and second from when the fragment was created.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Set only by the date picker; submit needs it because calendar always holds some date.
     */
    private boolean dateSet;
    private GameListDialog gameListDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in a field because initView finds each widget inside this inflated view.
        view = inflater.inflate(R.layout.fragment_creat, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.creat_title);
        // MainActivity's back from this screen returns to My Games when isTeam is true.
        MainActivity.isTeam = MainActivity.isfromMyGame;
        initView();
        setActions();
        return view;
    }

    private void initView() {
        eventName = (EditText) view.findViewById(R.id.creat_event_name);
        description = (EditText) view.findViewById(R.id.creat_description);
        date = (TextView) view.findViewById(R.id.creat_date);
        time = (TextView) view.findViewById(R.id.creat_time);
        duration = (EditText) view.findViewById(R.id.creat_duration);
        fee = (EditText) view.findViewById(R.id.creat_fee);
        maxParticipants = (EditText) view.findViewById(R.id.creat_max_participants);
        isPublic = (Switch) view.findViewById(R.id.creat_public);
        gameType = (TextView) view.findViewById(R.id.creat_game_type);
        submit = (Button) view.findViewById(R.id.creat_submit);
    }

    private void setActions() {
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens on the date already held in calendar.
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        calendar.set(year, month, day);
                        dateSet = true;
                        date.setError(null);
                        date.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final true selects a 24-hour picker, matching the HH:mm text shown.
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker picker, int hour, int minute) {
                        // Only hour, minute and second change, so the picked day is kept; choosing
                        // 18:30 gives 18:30:00 on that day.
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        time.setText(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        });
        gameType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on each tap and kept in gameListDialog so the text watcher
                // below can dismiss it.
                gameListDialog = new GameListDialog(getActivity(), gameType);
                gameListDialog.show();
            }
        });
        // GameListAdapter only writes the picked name, so the dialog is closed here once it does.
        gameType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error that submit set when no game was chosen.
                gameType.setError(null);
                if (gameListDialog != null && gameListDialog.isShowing()) {
                    gameListDialog.dismiss();
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: name, then game type, then
                // date. Description, time, duration, fee and maximum participants are not
                // required.
                if (eventName.getText().toString().trim().isEmpty()) {
                    eventName.setError(getString(R.string.creat_enter_event_name));
                    eventName.requestFocus();
                } else if (gameType.getText().toString().trim().isEmpty()) {
                    gameType.setError(getString(R.string.please_select_game));
                    Toast.makeText(getActivity(), R.string.please_select_game, Toast.LENGTH_SHORT).show();
                } else if (!dateSet) {
                    date.setError(getString(R.string.creat_select_date));
                    Toast.makeText(getActivity(), R.string.creat_select_date, Toast.LENGTH_SHORT).show();
                } else {
                    findGameTypeAndCreate();
                }
            }
        });
    }

    /**
     * Looks up the id of the picked game name in the master data GameListDialog showed, then
     * sends the game.
     */
    private void findGameTypeAndCreate() {
        ((BaseSkeletonActivity) getActivity()).showProgressDialog();
        WebServiceRequests.getInstance().getMasterDataGame(getActivity(), new Callback<GetMasterDataResponse>() {
            @Override
            public void onResponse(Call<GetMasterDataResponse> call, Response<GetMasterDataResponse> response) {
                // The response may arrive after the fragment is detached, when getActivity()
                // returns null.
                if (!isAdded()) {
                    return;
                }
                // 0 means not found, so a failed request and a name missing from the list both end
                // with the select-game message. Matching ignores case, and since the loop does not
                // break, the last matching entry wins.
                int gameTypeId = 0;
                if (response.isSuccessful() && response.body() != null && response.body().getGetMasterDataResult().isResult()) {
                    for (GetMasterDataResponse.GetMasterDataResultBean.DataBean game : response.body().getGetMasterDataResult().getData()) {
                        if (game.getName() != null && game.getName().equalsIgnoreCase(gameType.getText().toString().trim())) {
                            gameTypeId = game.getId();
                        }
                    }
                }
                if (gameTypeId == 0) {
                    ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                    Toast.makeText(getActivity(), R.string.please_select_game, Toast.LENGTH_SHORT).show();
                } else {
                    // The progress dialog stays up here and is hidden by createEvent's callbacks.
                    createEvent(gameTypeId);
                }
            }

            @Override
            public void onFailure(Call<GetMasterDataResponse> call, Throwable t) {
                if (isAdded()) {
                    ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                    Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void createEvent(int gameTypeId) {
        // The fee is sent as a float and the maximum as a float cut to an int, so "12.7" becomes
        // 12, and blank fields become 0 through parseFloat. The start time is calendar's moment
        // converted by GeneralUtils.dateToJSONString.
        WebServiceRequests.getInstance().createEvent(getActivity(), description.getText().toString().trim(),
                GeneralUtils.dateToJSONString(calendar.getTime()), eventName.getText().toString().trim(),
                parseFloat(fee.getText().toString()), isPublic.isChecked(), (int) parseFloat(maxParticipants.getText().toString()),
                duration.getText().toString().trim(), gameTypeId, new Callback<CreateEventResponse>() {
                    @Override
                    public void onResponse(Call<CreateEventResponse> call, Response<CreateEventResponse> response) {
                        if (!isAdded()) {
                            return;
                        }
                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                        if (response.isSuccessful() && response.body() != null && response.body().getCreateEventResult().isResult()) {
                            Toast.makeText(getActivity(), R.string.creat_game_created, Toast.LENGTH_SHORT).show();
                            // ParticipantsFragment only needs the new game's id.
                            GetEventListResponse.GetEventListResultBean.DataBean game = new GetEventListResponse.GetEventListResultBean.DataBean();
                            CreateEventResponse.CreateEventResultBean.DataBean created = response.body().getCreateEventResult().getData();
                            // Without data in the response the event id is left unset on the bean.
                            if (created != null) {
                                game.setEventId(created.getEventId());
                            }
                            game.setEventName(eventName.getText().toString().trim());
                            // The transaction is not added to the back stack.
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, ParticipantsFragment.newInstance(game)).commit();
                        } else if (response.body() != null && response.body().getCreateEventResult().getErrorDetail() != null) {
                            Toast.makeText(getActivity(), response.body().getCreateEventResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateEventResponse> call, Throwable t) {
                        if (isAdded()) {
                            ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                            Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * A blank or unreadable number counts as 0.
     */
    private float parseFloat(String text) {
        try {
            // Trimmed first, so " 5 " reads as 5.0; text that fails to parse throws
            // NumberFormatException and gives 0.
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
