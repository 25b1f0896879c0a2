/*
 * Lists the user's games in a two-column grid, switching among three lists with a radio group:
 * participating, created and invited. The chosen tab is kept in the static MainActivity.MyGame, so
 * reopening the screen restores it. Each selection calls getEventList with flags for that list.
 * The reply sets the static ChooseGameActivity.flag to 0, 1 or 2 for the adapter and scrolls to
 * MainActivity.GameFragmentPosition. The options menu switches the container to the filter or
 * create screens.
 */
package com.bravedex.gameon.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.IdRes;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.ChooseGameActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.adapters.NewRecyclerView;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyGameFragment extends Fragment {
    RecyclerView recyclerView;
    private RadioGroup radioGroup1;
    private RadioButton radio2, radio1, radio0;
    private View view;
    /**
     * The latest request's progress dialog (a new request needs the one before closed, as it covers
     * the radios); a reply that comes after the screen is left is dropped, so it closes with the view.
     */
    private ProgressDialog lastDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.my_frag_game, container, false);
        (((MainActivity) getActivity()).getSupportActionBar()).setTitle(getString(R.string.my_games));
        // setData checks a radio before checkChange attaches the listener, so the first selection
        // triggers only one request.
        findViws();
        setData();
        checkChange();
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Maps MyGame to a tab and request: 0 and 1 both open participating with (1, 0, 0, id), 2
     * opens created with (0, id, 0, id), and any other value opens invited with (0, 0, 1, id).
     */
    private void setData() {

        if (MainActivity.MyGame == 0) {
            radio0.setChecked(true);
            setdataCallback(1, 0, 0, Preferences.getInstance(getActivity()).getUserId());
        } else if (MainActivity.MyGame == 1) {
            radio0.setChecked(true);
            setdataCallback(1, 0, 0, Preferences.getInstance(getActivity()).getUserId());
        } else if (MainActivity.MyGame == 2) {
            radio1.setChecked(true);
            setdataCallback(0, Preferences.getInstance(getActivity()).getUserId(), 0, Preferences.getInstance(getActivity()).getUserId());
        } else {
            radio2.setChecked(true);
            setdataCallback(0, 0, 1, Preferences.getInstance(getActivity()).getUserId());
        }

    }

    private void findViws() {
        radioGroup1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
        radio2 = (RadioButton) view.findViewById(R.id.radio2);
        radio1 = (RadioButton) view.findViewById(R.id.radio1);
        radio0 = (RadioButton) view.findViewById(R.id.radio0);
        recyclerView = (RecyclerView) view.findViewById(R.id.myrecleview);
    }

    /**
     * participating and invited act as 0/1 flags, while created is either 0 or the user's id. For
     * example, with user id 42 the created tab sends (0, 42, 0, 42).
     */
    private void setdataCallback(final int participating, final int created, final int invited, int userID) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getActivity());
        lastDialog = progressDialog;
        // The dialog is recorded in lastDialog even when it is not shown because the activity is
        // finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.show();
        }
        WebServiceRequests.getInstance().getEventList(getActivity(), participating, created, invited, userID, new Callback<GetEventListResponse>() {
            @Override
            public void onResponse(Call<GetEventListResponse> call, Response<GetEventListResponse> response) {
                call.request();
                if (isAdded()) {
                    if (response.isSuccessful() && response.body().getGetEventListResult().isResult()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                        // The branch follows the request: created equal to the user id sets flag
                        // 0, participating 1 sets flag 1, and the rest sets flag 2. With id 42,
                        // the created tab passes created = 42 and takes the first branch.
                        if (created == Preferences.getInstance(getActivity()).getUserId()) {
                            ChooseGameActivity.flag = 0;
                            progressDialog.dismiss();
                            recyclerView.setLayoutManager(
                                    new GridLayoutManager(getActivity(), 2));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(new NewRecyclerView(
                                    response.body().getGetEventListResult().getData(), ChooseGameActivity.flag, getActivity()));
                            // Restores the scroll position stored in
                            // MainActivity.GameFragmentPosition; the two branches below do the
                            // same.
                            recyclerView.scrollToPosition(MainActivity.GameFragmentPosition);
                        } else if (participating == 1) {
                            ChooseGameActivity.flag = 1;
                            progressDialog.dismiss();
                            recyclerView.setLayoutManager(
                                    new GridLayoutManager(getActivity(), 2));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(new NewRecyclerView(
                                    response.body().getGetEventListResult().getData(), ChooseGameActivity.flag, getActivity()));
                            recyclerView.scrollToPosition(MainActivity.GameFragmentPosition);
                        } else {
                            ChooseGameActivity.flag = 2;
                            progressDialog.dismiss();
                            recyclerView.setLayoutManager(
                                    new GridLayoutManager(getActivity(), 2));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(new NewRecyclerView(
                                    response.body().getGetEventListResult().getData(), ChooseGameActivity.flag, getActivity()));
                            recyclerView.scrollToPosition(MainActivity.GameFragmentPosition);
                        }

                    } else {
                        // A failed reply hides the list. A toast appears only when there is a body
                        // to take the error message from.
                        recyclerView.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        if (response.body() != null)
                            Toast.makeText(getActivity(), response.body().getGetEventListResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetEventListResponse> call, Throwable t) {
                call.request();
                 if (isAdded()) {
                     progressDialog.dismiss();
                     Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                 }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Only the most recent dialog is dismissed here.
        if (lastDialog != null)
            lastDialog.dismiss();
        super.onDestroyView();
    }

    private void checkChange() {
        // The listener reads each radio's isChecked state rather than checkedId. It stores 1, 2 or
        // 3 in MyGame and then fetches that list.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // find which radio button is selected
                if (radio0.isChecked()) {
                    MainActivity.MyGame = 1;
                    setdataCallback(1, 0, 0, Preferences.getInstance(getActivity()).getUserId());
                } else if (radio1.isChecked()) {
                    MainActivity.MyGame = 2;
                    setdataCallback(0, Preferences.getInstance(getActivity()).getUserId(), 0, Preferences.getInstance(getActivity()).getUserId());
                } else {
                    MainActivity.MyGame = 3;
                    setdataCallback(0, 0, 1, Preferences.getInstance(getActivity()).getUserId());
                }

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.filter, menu);
        // The item at index 1 of the filter menu is made visible on this screen.
        menu.getItem(1).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            // These replace the container without addToBackStack, unlike the navigation in
            // HomeFragment.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new FilterFragment()).commit();
        } else if (item.getItemId() == R.id.create_game) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new CreatFragment()).commit();
        } else {
            // Any other item, including the home button, calls onBackPressed.
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
