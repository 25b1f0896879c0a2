/*
 * Lets the user pick filters for the games list and hands them to a new GamesFragment, which
 * replaces this screen when Apply is pressed. Tapping the game-type label fetches the game list
 * from the master-data service (hitApis), and dialogBoxes shows it and records the chosen name and
 * id. Both date labels share one Calendar and one date-set listener, and the flag set when a label
 * is tapped tells updateLabel which label and which date string to fill. Apply reads the switches,
 * text and labels into a Bundle, and only values the user actually set are added.
 */
package com.bravedex.gameon.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.utils.GameOnLog;
import com.bravedex.gameon.R;
import com.bravedex.gameon.util.FilterHolder;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetMasterDataResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterFragment extends Fragment {

    /**
     * Tag used for the debug logs written by updateLabel.
     */
    private static final String LOG = FilterFragment.class.getSimpleName();
    View view;
    /**
     * Holds the last game list from the server, in the same order as game_array, so a row index in
     * the dialog also indexes this list.
     */
    List<GetMasterDataResponse.GetMasterDataResultBean.DataBean> responseGame, responseAge;
    String[] game_array, age_array;
    private EditText gameName;
    private TextView americanFootball;
    private TextView fromDate, today;
    private Switch createdByMe, na, attadedbyme;
    private Button apply;
    /**
     * Id of the game picked in the dialog; it stays 0 until a pick and is only put in the Bundle
     * when a game type was chosen.
     */
    private int gameID;
    /**
     * One calendar serves both pickers, so after a from-date is picked the to-date picker opens on
     * that same day.
     */
    private Calendar myCalendar;
    /**
     * Set only by updateLabel, as yyyy-MM-dd text; each stays null until its date is picked.
     */
    private String sStartDate, sEndDate;
    /**
     * The picker gives a zero-based month, which Calendar.MONTH also expects, so the values are
     * copied as they are before updateLabel formats them.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };
    // true when the "to" date is being picked, false for the "from" date
    private boolean flag;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.filter_screen, container, false);
        // initView must come first, since initData sets listeners on the views it finds.
        initView();
        initData();
        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);

        return view;
    }

    private void initView() {
        gameName = (EditText) view.findViewById(R.id.game_name);
        americanFootball = view.findViewById(R.id.americanFootball);
        createdByMe = view.findViewById(R.id.created_by_me);
        attadedbyme = view.findViewById(R.id.na);
        fromDate = view.findViewById(R.id.from_date);
        today = view.findViewById(R.id.today);
        apply = view.findViewById(R.id.apply);

    }

    private void initData() {

        americanFootball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag "Game" is passed to the master-data request, and the reply opens the
                // selection dialog.
                hitApis("Game");
            }
        });
        apply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The keys written here are read by GamesFragment: the int flags by its server
                // request, and the booleans and strings by its filter method.
                Bundle bundle = new Bundle();

                // The boolean is written only when the switch is on, but the int is always written
                // as 0 or 1, so the request always carries an explicit value.
                if (createdByMe.isChecked()) {
                    bundle.putBoolean("CBM", true);
                    bundle.putInt("CBM_INT", 1);
                } else {
                    bundle.putInt("CBM_INT", 0);
                }
                if (attadedbyme.isChecked()) {
                    bundle.putBoolean("ABM", true);
                    bundle.putInt("ADM_INT", 1);
                } else {
                    bundle.putInt("ADM_INT", 0);
                }
                // A blank or spaces-only name is left out, so the key stays absent rather than
                // holding an empty string.
                if (!gameName.getText().toString().trim().equals("")) {
                    bundle.putString("GName", gameName.getText().toString().trim());
                }
                // The label still shows the prompt string until a game is picked; once it differs,
                // the type is stored in the shared FilterHolder and sent along with its id.
                if (!americanFootball.getText().toString().trim().equals(getString(R.string.game_type_filter))) {
                    FilterHolder.getInstance().getFilterModel().setGameType(americanFootball.getText().toString().trim());
                    bundle.putString("GType", americanFootball.getText().toString().trim());
                    bundle.putInt("GameID", gameID);
                }

                // A date is sent only when its label text no longer equals this literal, compared
                // ignoring case; otherwise FDate and TDate stay absent and read as null.
                if (!fromDate.getText().toString().equalsIgnoreCase("Fromdate")) {
                    bundle.putString("FDate", sStartDate);
                    GameOnLog.logError("FilerFragment   IF ", " FROM DATE :-  " + bundle.getString("FDate"));
                }
                if (!today.getText().toString().equalsIgnoreCase("Todate")) {
                    bundle.putString("TDate", sEndDate);
                    GameOnLog.logError("FilerFragment   IF ", " TO DATE :-  " + bundle.getString("TDate"));
                }
                GameOnLog.logError("FilerFragment ", " FROM DATE :-  " + bundle.getString("FDate"));
                GameOnLog.logError("FilerFragment ", "TO DATE :- " + bundle.getString("TDate"));

                GamesFragment gamesFragment = new GamesFragment();
                gamesFragment.setArguments(bundle);
                // The filter screen is replaced without being added to the back stack, so Back
                // does not return here.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, gamesFragment).commit();
            }
        });

        // Created with the current time, so the first picker opens on today's date.
        myCalendar = Calendar.getInstance();
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                // The flag is set after show() but still takes effect, because the listener only
                // runs later, when the user confirms a date.
                flag = false;
            }
        });
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                flag = true;
            }
        });

    }

    private void updateLabel() {

        try {
            String myFormat = "yyyy-MM-dd";
            // Locale.US keeps the digits in the label and date strings in ASCII, whatever the
            // device language.
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            Date date;
            // For example, picking month index 2 and day 5 writes a label of the form yyyy-03-05
            // to the to-date label when flag is true, and to the from-date label otherwise.
            if (flag == true) {
                today.setText(sdf.format(myCalendar.getTime()));
                String dates = (today.getText().toString()).trim();
                // The label is parsed back only for logging; if parsing failed, the label would
                // already be set but sEndDate would keep its old value.
                date = sdf.parse((dates));
                GameOnLog.logDebugWithPartition(LOG, "END DATE " + date);
                sEndDate = today.getText().toString();
            } else {
                fromDate.setText(sdf.format(myCalendar.getTime()));
                String date1 = (fromDate.getText().toString()).trim();
                date = sdf.parse((date1));
                GameOnLog.logDebugWithPartition(LOG, "START DATE " + date);
                sStartDate = fromDate.getText().toString();

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }


    private void dialogBoxes(final String... param) {
        // The adapter rows follow the order of param, which is game_array, so a row index also
        // indexes responseGame.
        final ArrayAdapter<String> arr = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, param);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_one_game);
        // Cancel closes the dialog and leaves the label and gameID unchanged.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arr.getItem(which);
                americanFootball.setText(strName);
                // Picking row 2 shows the name of responseGame entry 2 and stores that entry's id.
                gameID = responseGame.get(which).getId();

            }
        });
        builder.show();


    }

    private void hitApis(String tag) {
        // Made non-cancelable so the user cannot leave the wait or start another request before
        // the reply arrives.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        WebServiceRequests.getInstance().MasterDataGame(tag, new Callback<GetMasterDataResponse>() {
            @Override
            public void onResponse(Call<GetMasterDataResponse> call, Response<GetMasterDataResponse> response) {
                // The screen may be left before the reply comes; then there is no activity to update.
                if (!isAdded()) return;
                progressDialog.dismiss();
                // An error status comes with no body.
                if (response.body() == null) {
                    Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
                responseGame = response.body().getGetMasterDataResult().getData();
                // The names are copied in list order, which keeps dialog rows aligned with
                // responseGame.
                game_array = new String[responseGame.size()];
                for (int i = 0; i < responseGame.size(); i++) {
                    game_array[i] = responseGame.get(i).getName();
                }
                dialogBoxes(game_array);
            }

            @Override
            public void onFailure(Call<GetMasterDataResponse> call, Throwable t) {
                if (!isAdded()) return;
                progressDialog.dismiss();
                Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.filter, menu);
        // Hides the first five items of the filter menu, so that menu must have at least five
        // items or getItem throws.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setVisible(false);
        menu.getItem(2).setVisible(false);
        menu.getItem(3).setVisible(false);
        menu.getItem(4).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here, so every selection goes to the default handling.
        return super.onOptionsItemSelected(item);

    }
}
