/*
 * Lists phone top-up options, each row showing the original amount and the discounted price in
 * yuan. The list has no initial value, so setFees must be called before the adapter is attached to
 * a view; otherwise getCount has nothing to measure.
 */
package com.dalvabex.mywuxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.PhoneFeeYHModel;

import java.util.List;

public class PhoneFeeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    public PhoneFeeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    private List<PhoneFeeYHModel> phoneFees;

    @Override
    public int getCount() {
        return phoneFees.size();
    }

    public PhoneFeeYHModel getFee(int position) {
        return this.phoneFees.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getFee(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled rows skip inflation and reuse the holder kept in the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_phonefeelayout, null);
            holder = new ViewHolder();
            holder.feeNumView = (TextView) convertView.findViewById(R.id.tv_feeNum);
            holder.discountView = (TextView) convertView.findViewById(R.id.tv_feeNumYh);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PhoneFeeYHModel phoneFee = getFee(position);
        // Prices are concatenated as given; for example, an original price of 50 and a present
        // price of 49.5 read "50元" and "优惠价：49.5元".
        holder.feeNumView.setText(phoneFee.getOrigPrice() + "元");
        holder.discountView.setText("优惠价：" + phoneFee.getPresentPrice() + "元");
        return convertView;
    }

    public List<PhoneFeeYHModel> getFees() {
        return phoneFees;
    }

    /**
     * Stores the caller's list by reference; call notifyDataSetChanged afterwards to redraw.
     */
    public void setFees(List<PhoneFeeYHModel> phoneFees) {
        this.phoneFees = phoneFees;
    }

    class ViewHolder {
        private TextView feeNumView;
        private TextView discountView;
    }

}
