/*
 * Shows one field's details. It fetches the whole field list, finds the entry whose id matches the
 * "id" intent extra, and hands it as JSON to map_fragment1 inside the container. The request is
 * started from onCreate. The toolbar back action and any menu item close the activity.
 */
package com.bravedex.gameon.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.bravedex.gameon.fragments.map_fragment1;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.FieldResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileldActivity extends BaseSkeletonActivity {
private Toolbar toolbar;
private RelativeLayout container;
/**
 * Id of the field to show; it is 0 when the launching intent has no "id" extra.
 */
private int FiledId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fieldactivity);
        initView();
        initData();
        setSupportActionBar(toolbar);
        FiledId=getIntent().getIntExtra("id",0);
    }
    private void initData() {
        WebServiceRequests.getInstance().field(new Callback<FieldResponse>() {
            @Override
            public void onResponse(Call<FieldResponse> call, Response<FieldResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getGetFieldListResult().isResult()){

                        // Every matching entry replaces the container's fragment and pushes a
                        // back-stack entry. When no entry matches, or the result flag is false,
                        // the container stays empty without a message.
                        for (int i=0; response.body().getGetFieldListResult().getData().size()>i;i++){
                            if (response.body().getGetFieldListResult().getData().get(i).getFieldId()==FiledId){
                                Bundle bundle=new Bundle();
                                // The matched bean is serialized with Gson under "dataMap1" for
                                // the fragment to rebuild.
                                bundle.putString("dataMap1",new Gson().toJson(response.body().getGetFieldListResult().getData().get(i)));
                                Fragment fragment=new map_fragment1();

                                fragment.setArguments(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).addToBackStack("").commit();

                            }


                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<FieldResponse> call, Throwable t) {
                Toast.makeText(FileldActivity.this, getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Any menu item, including the toolbar home button, is treated as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calling finish directly closes the activity in one step instead of popping the fragment
     * back-stack entries added in initData.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        container = (RelativeLayout) findViewById(R.id.container);

    }
}
