package com.bravedex.gameon.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.MainActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.FieldResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every field from the server as a marker titled with its name, the camera on the first one.
 * MainActivity's back from here returns to Fields_fragment.
 */
public class map_fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.field);
        getFields();
        return view;
    }

    private void getFields() {
        WebServiceRequests.getInstance().field(new Callback<FieldResponse>() {
            @Override
            public void onResponse(Call<FieldResponse> call, Response<FieldResponse> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().getGetFieldListResult().isResult()) {
                    showFields(response.body().getGetFieldListResult().getData());
                } else if (response.body() != null && response.body().getGetFieldListResult().getErrorDetail() != null) {
                    Toast.makeText(getActivity(), response.body().getGetFieldListResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FieldResponse> call, Throwable t) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showFields(final List<FieldResponse.GetFieldListResultBean.DataBean> fields) {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null || fields == null) {
            return;
        }
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                for (FieldResponse.GetFieldListResultBean.DataBean field : fields) {
                    googleMap.addMarker(new MarkerOptions().position(new LatLng(field.getLattitude(), field.getLongitude())).title(field.getFieldName()));
                }
                if (!fields.isEmpty()) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(fields.get(0).getLattitude(), fields.get(0).getLongitude()), 12));
                }
            }
        });
    }
}
