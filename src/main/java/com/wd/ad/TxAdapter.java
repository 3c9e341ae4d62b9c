/*
 * RecyclerView adapter for withdrawal records that turns each TxItemBean into an item_txlb row
 * showing amount, time, account number and status. It keeps the caller's list by reference, so the
 * owning activity changes that list and then calls notifyDataSetChanged to redraw.
 */
package com.wd.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.ad.models.TxItemBean;
import com.wd.ad.utils.DoubleUtil;

import java.util.List;

//提现列表
public class TxAdapter extends RecyclerView.Adapter<TxAdapter.BXViewHolder> {
    private List<TxItemBean> list;
    private Context context;

    public TxAdapter(List<TxItemBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BXViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BXViewHolder(LayoutInflater.from(context).inflate(R.layout.item_txlb, parent, false));
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull BXViewHolder holder, int position) {
        TxItemBean item = list.get(position);
        // The amount is stored in 1/10000 yuan and divided by 10000 for display, so "50000" shows
        // as 5 yuan, the same scale used for the balance.
        holder.tv_price.setText( DoubleUtil.div(Double.parseDouble(item.getAmount()),10000)+"元");
        holder.tv_time.setText(item.getCreated_at());
        holder.tv_tel.setText(item.getZfb_number());
        // Status 0 shows as pending, 1 as processed and 2 as rejected. Any other value leaves the
        // status text untouched, so a recycled row can keep the previous item's label.
        switch (item.getStatus()){
            case 0:
                holder.tv_status.setText("申请中");
                break;
            case 1:
                holder.tv_status.setText("已处理");
                break;
            case 2:
                holder.tv_status.setText("已驳回");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BXViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tel, tv_price,tv_status,tv_time;

        public BXViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_tel = itemView.findViewById(R.id.tv_tel);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
