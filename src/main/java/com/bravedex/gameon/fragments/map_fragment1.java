package com.bravedex.gameon.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravedex.gameon.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.ixvalio.webservice.entities.FieldResponse;

/**
 * One field, given by FileldActivity as Gson JSON under "dataMap1": its marker, name, address and
 * description. It is hosted by FileldActivity, not MainActivity.
 */
public class map_fragment1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map1, container, false);
        String json = getArguments() == null ? null : getArguments().getString("dataMap1");
        if (json == null) {
            return view;
        }
        final FieldResponse.GetFieldListResultBean.DataBean field = new Gson().fromJson(json, FieldResponse.GetFieldListResultBean.DataBean.class);
        getActivity().setTitle(field.getFieldName());
        ((TextView) view.findViewById(R.id.map1_name)).setText(field.getFieldName());
        ((TextView) view.findViewById(R.id.map1_address)).setText(field.getFieldAddress());
        ((TextView) view.findViewById(R.id.map1_description)).setText(field.getFieldDescription());
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    LatLng latLng = new LatLng(field.getLattitude(), field.getLongitude());
                    googleMap.addMarker(new MarkerOptions().position(latLng).title(field.getFieldName()));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                }
            });
        }
        return view;
    }
}
