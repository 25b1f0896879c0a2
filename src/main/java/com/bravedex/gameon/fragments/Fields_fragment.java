package com.bravedex.gameon.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.FileldActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.FieldResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Field tab: every field from the server in a list. A row opens FileldActivity for that
 * field; the map button shows all fields on map_fragment.
 */
public class Fields_fragment extends Fragment {
    private View view;
    private RecyclerView fieldsList;
    private Button mapButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fields, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.field);
        fieldsList = (RecyclerView) view.findViewById(R.id.fields_list);
        fieldsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mapButton = (Button) view.findViewById(R.id.fields_map_button);
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new map_fragment()).commit();
            }
        });
        getFields();
        return view;
    }

    private void getFields() {
        ((BaseSkeletonActivity) getActivity()).showProgressDialog();
        WebServiceRequests.getInstance().field(new Callback<FieldResponse>() {
            @Override
            public void onResponse(Call<FieldResponse> call, Response<FieldResponse> response) {
                if (!isAdded()) {
                    return;
                }
                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                if (response.isSuccessful() && response.body() != null && response.body().getGetFieldListResult().isResult()) {
                    fieldsList.setAdapter(new FieldAdapter(response.body().getGetFieldListResult().getData()));
                } else if (response.body() != null && response.body().getGetFieldListResult().getErrorDetail() != null) {
                    Toast.makeText(getActivity(), response.body().getGetFieldListResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FieldResponse> call, Throwable t) {
                if (isAdded()) {
                    ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                    Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    class FieldAdapter extends RecyclerView.Adapter<FieldAdapter.ViewHolder> {
        private List<FieldResponse.GetFieldListResultBean.DataBean> fields;

        FieldAdapter(List<FieldResponse.GetFieldListResultBean.DataBean> fields) {
            this.fields = fields;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.field_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final FieldResponse.GetFieldListResultBean.DataBean field = fields.get(position);
            holder.name.setText(field.getFieldName());
            holder.address.setText(field.getFieldAddress());
            holder.price.setText(getString(R.string.fields_price, field.getPrice()));
            holder.time.setText(getString(R.string.fields_available_time, field.getAvailableTime() == null ? "" : field.getAvailableTime()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), FileldActivity.class);
                    intent.putExtra("id", field.getFieldId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return fields == null ? 0 : fields.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name, address, price, time;

            ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.field_name);
                address = (TextView) itemView.findViewById(R.id.field_address);
                price = (TextView) itemView.findViewById(R.id.field_price);
                time = (TextView) itemView.findViewById(R.id.field_time);
            }
        }
    }
}
