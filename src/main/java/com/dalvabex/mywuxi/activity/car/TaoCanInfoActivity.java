/*
 * Shows a package description screen: a header with a title, a back image and a call icon, above a
 * list filled by StoreTaocanAdapter. onCreate loads the layout and hands all view work to
 * initView. initView wires the clicks, attaches the adapter and then stretches the list to the
 * full height of its rows. Tapping the back image finishes the screen. Tapping the call icon opens
 * a confirmation dialog whose confirm button, through DialPhoneListener, opens the dialer.
 */
package com.dalvabex.mywuxi.activity.car;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter2.StoreTaocanAdapter;

/**
 * 套餐说明
 *
 */
public class TaoCanInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String tag = "TaoCanActivity";
    //---------------全局参数---------------
    private Context mContext;
    //---------------控件---------------
    private ImageView img_back;
    private TextView tv_title;
    private ListView tc_listview;
    private ImageView tc_info_call_iv;
    //---------------adapter类---------------
    private StoreTaocanAdapter stcAdapter;

    /**
     * 加载布局，只做一件事，一切试图上的操作交给initView
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_tc_info_layout);
        // mContext must be set before initView, because the adapter is built from it.
        mContext = this;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        tv_title.setText("套餐说明");
        img_back.setOnClickListener(this);
        tc_info_call_iv = (ImageView) findViewById(R.id.tc_info_call_iv);
        tc_info_call_iv.setOnClickListener(this);

        tc_listview = (ListView) findViewById(R.id.tc_listview);
        stcAdapter = new StoreTaocanAdapter(mContext);
        tc_listview.setAdapter(stcAdapter);
        tc_listview.setOnItemClickListener(this);
        // This must run after setAdapter; with no adapter the sizing method returns early and
        // leaves the height unchanged.
        setListViewHeightBasedOnChildren(tc_listview);
    }

    @Override
    public void updateUI() {

    }


    @Override
    public void onClick(View v) {
        // Only the back image and the call icon have click listeners here; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tc_info_call_iv:
                showPhoneDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {

            default:
                break;
        }
    }

    /**
     * Sets the list's height to the sum of every row's measured height plus the dividers between
     * rows, so all rows show at once. For example, 3 rows of 100 px with a 2 px divider give 300 +
     * 2 × 2 = 304 px.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        StoreTaocanAdapter listAdapter = (StoreTaocanAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh, with no recycled view, only so that it can be measured.
            View listItem = listAdapter.getView(i, null, listView);
            // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so each row reports its
            // natural, unconstrained size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There is one divider fewer than there are rows, hence the count − 1.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)); // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 拨打电话
     */
    private void showPhoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("确定拨打电话012-34567890 ？");
        // The confirm button opens the dialer through DialPhoneListener.
        builder.setPositiveButton("确定", new DialPhoneListener(this));
        // The cancel button's listener does no work; the dialog dismisses itself.
        builder.setNegativeButton("取消", new DialCancelListener(this));
        builder.create();
        builder.show();
    }

}
