/*
 * Binds a user's wallet transactions to child_wallet rows, one record from the constructor's list
 * per row. Each row shows the description, the transaction id, a shortened date and the amount
 * left.
 */
package com.bravedex.gameon.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanex.skeleton.utils.GeneralUtils;
import com.bravedex.gameon.R;
import com.bravedex.gameon.util.ProjectUtil;
import com.ixvalio.webservice.entities.TransactionHistory;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {

    Context context;
    List<TransactionHistory.GetUsersTransactionResultBean.DataBean> list;

    public TransactionAdapter(Context context, List<TransactionHistory.GetUsersTransactionResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_wallet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Date.toString() yields "EEE MMM dd HH:mm:ss zzz yyyy". Splitting on spaces puts weekday,
        // month and day in s[0..2] and the HH:mm:ss time in s[3].
        String fullDate = GeneralUtils.jsonStringToDate(list.get(position).getTransactionDate()).toString();
        String[] s = fullDate.split(" ");
        String am_pm = ProjectUtil.getAmPmDateFromString(s[3]);
        // Keeps weekday, month and day, then the time as converted by
        // ProjectUtil.getAmPmDateFromString; the zone and year parts are dropped.
        String shortDate = s[0] + " " + s[1] + " " + s[2] + " " + am_pm;
        // The "" prefix makes a String from the description, id and amount even when a getter
        // returns a number. That way setText(CharSequence) is called instead of the resource-id
        // overload setText(int).
        holder.gameDescription.setText("" + list.get(position).getDescription());
        holder.gameId.setText("" + list.get(position).getTransactionId());
        holder.date.setText(shortDate);
        holder.ammount.setText("" + list.get(position).getAmountLeft());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView) has set itemView, so these lookups find the
         * row's views without any code in the constructor.
         */
        TextView gameDescription = (TextView) itemView.findViewById(R.id.game_description);
        TextView gameId = (TextView) itemView.findViewById(R.id.game_id);
        TextView date = (TextView) itemView.findViewById(R.id.date);
        TextView ammount = (TextView) itemView.findViewById(R.id.ammount);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
