/*
 * Lists intention groups, each row pairing a title with a nested GridView of its child options.
 * Every bind builds a new QWJobChildAdapter over the group's children. It then sizes the grid with
 * setGridViewHeight for three columns, so the grid shows every row inside the outer list, and
 * attaches a QWJobChildClickListener that toggles child selection. The static height helper reads
 * whatever adapter the grid already holds, so it must run after setAdapter.
 */
package com.dalvabex.mywuxi.resume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.QWJobModel;

import java.util.ArrayList;
import java.util.List;

public class QWJobAdapter extends BaseAdapter {
    private List<QWJobModel> items = new ArrayList<QWJobModel>();
    private LayoutInflater inflater;
    private Context context;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public QWJobAdapter(Context context, List<QWJobModel> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public QWJobModel getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QWJobViewHolder holder;
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.listitem_qwjob, null);
            holder = new QWJobViewHolder();
            holder.titleTv = (TextView) convertView.findViewById(R.id.tv);
            holder.gridView = (GridView) convertView
                    .findViewById(R.id.gridView1);
            convertView.setTag(holder);
        } else {
            holder = (QWJobViewHolder) convertView.getTag();
        }
        QWJobModel model =getItemAt(position);
        holder.titleTv.setText(model.getIntentionvalue());

        // A new child adapter on each bind means a recycled row shows the current group's
        // children. Selection is read from the child models, not kept in this adapter.
        final QWJobChildAdapter adapter = new QWJobChildAdapter(
                context, model.getChildren());
        holder.gridView.setAdapter(adapter);
        // 3 is the column count that the height helper divides by, so it decides how many rows are
        // measured.
        setGridViewHeight(holder.gridView, 3);
        holder.gridView.setOnItemClickListener(new QWJobChildClickListener(this,adapter));
        return convertView;
    }

    class QWJobViewHolder {
        private TextView titleTv;
        private GridView gridView;
    }

    /**
     * Sets the grid's height to the summed measured height of one item per row,
     * so all rows show without scrolling.
     *
     * @param gridView the grid to resize
     * @param columNum number of columns in the grid
     */
    public static void setGridViewHeight(GridView gridView, int columNum) {
        BaseAdapter listAdapter = (BaseAdapter) gridView.getAdapter();
        int totalHeight = 0;
        int line = 1;
        // The row count is the ceiling of count over columns. 7 items in 3 columns gives 7/3 + 1 =
        // 3 rows, and 6 items gives 2. An empty adapter gives 0 rows and a height of 0.
        if (listAdapter.getCount() % columNum == 0) {
            line = listAdapter.getCount() / columNum;
        } else {
            line = listAdapter.getCount() / columNum + 1;
        }

        for (int i = 0; i < line; i++) {
            // Items 0 to line-1 are built with no recycled view and measured with unspecified
            // width and height (measure(0,0)), so each reports its natural height.
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.FILL_PARENT;
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    public List<QWJobModel> getItems() {
        return items;
    }

    public void setItems(List<QWJobModel> items) {
        this.items = items;
    }
}
