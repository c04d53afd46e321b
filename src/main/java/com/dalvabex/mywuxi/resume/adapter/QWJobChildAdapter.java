/*
 * Fills one group's nested grid with QWJobChildModel values and colours each cell's text by its
 * selected flag. Cells are recycled through a holder kept in the view tag. Because the adapter
 * keeps the list it was given, QWJobChildClickListener only has to toggle a model's flag and call
 * notifyDataSetChanged to recolour a cell.
 */
package com.dalvabex.mywuxi.resume.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.QWJobChildModel;

import java.util.ArrayList;
import java.util.List;

public class QWJobChildAdapter extends BaseAdapter {
    private List<QWJobChildModel> items = new ArrayList<QWJobChildModel>();

    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public QWJobChildAdapter(Context context, List<QWJobChildModel> items) {
        inflater = LayoutInflater.from(context);
        // The passed list is stored as is, so a null list would make getCount throw.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public QWJobChildModel getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions. QWJobChildClickListener relies on this when it casts the id back to
        // an index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QWJobChildViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.griditem_qwjob, null);
            holder = new QWJobChildViewHolder();
            holder.valueTv = (TextView) convertView.findViewById(R.id.textView1);
            convertView.setTag(holder);
        } else {
            holder = (QWJobChildViewHolder) convertView.getTag();
        }
        QWJobChildModel model=getItemAt(position);
        holder.valueTv.setText(model.getIntentionvalue());
        
        // The colour is set in both branches so a recycled cell never keeps the previous item's
        // highlight.
        if(model.isSelected()){
        	holder.valueTv.setTextColor(Color.parseColor("#FF8A06"));
        }else {
        	holder.valueTv.setTextColor(Color.parseColor("#000000"));
		}
        
        return convertView;
    }

    class QWJobChildViewHolder {
        private TextView valueTv;
    }

    public List<QWJobChildModel> getItems() {
        return items;
    }

    public void setItems(List<QWJobChildModel> items) {
        this.items = items;
    }


}
