/*
 * A dialog that loads the game list from the master-data service and shows it in a vertical
 * RecyclerView. The TextView passed in is handed to GameListAdapter along with the data. The
 * context must be a BaseSkeletonActivity, because it is cast to one to show and hide the progress
 * indicator around the request.
 */
package com.bravedex.gameon.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.bravedex.gameon.adapters.GameListAdapter;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetMasterDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameListDialog extends Dialog {

    private TextView filter;
    private RecyclerView recyclerView;
    private Context context;

    public GameListDialog(@NonNull Context context, TextView filter) {
        super(context);
        // Kept so the request callbacks can cast it to the activity type and show toasts.
        this.context = context;
        this.filter = filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView looks up the RecyclerView, and that view
        // must exist before loadGames' reply sets its adapter.
        setContentView(R.layout.game_dialog_list);
        initView();
        loadGames();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void loadGames() {
        ((BaseSkeletonActivity) context).showProgressDialog();
        WebServiceRequests.getInstance().getMasterDataGame(context, new Callback<GetMasterDataResponse>() {
            @Override
            public void onResponse(Call<GetMasterDataResponse> call, Response<GetMasterDataResponse> response) {
                ((BaseSkeletonActivity) context).hideProgressDialog();
                // There are three outcomes: a successful reply with a true result fills the list,
                // a reply whose result is false shows the server's error message, and anything
                // else shows a generic error.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getGetMasterDataResult().isResult()) {
                        // The adapter receives the TextView given to the constructor, along with
                        // the data.
                        GameListAdapter adapter = new GameListAdapter(context, response.body().getGetMasterDataResult().getData(), filter);
                        recyclerView.setAdapter(adapter);
                    } else {
                        Toast.makeText(context, response.body().getGetMasterDataResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, R.string.error_toast, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetMasterDataResponse> call, Throwable t) {
                ((BaseSkeletonActivity) context).hideProgressDialog();
                Toast.makeText(context, R.string.network_failure_toast, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
