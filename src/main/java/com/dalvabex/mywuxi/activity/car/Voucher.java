/*
 * Shows a coupon list from VoucherAdapter with an empty-state view, a two-option radio group at
 * the top, and a title that also acts as a button for an explanation dialog. initView wires the
 * title, the back image, the radio group and the list. It then adds the empty view to the list's
 * parent so that setEmptyView can show it when the adapter is empty. Switching radios shows a tip
 * naming the chosen option. The explanation dialog is placed near the top of the screen instead of
 * centred.
 */
package com.dalvabex.mywuxi.activity.car;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter2.VoucherAdapter;

/**
 * 优惠券
 *
 */
public class Voucher extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    //---------------控件---------------
    private ImageView img_back;
    private TextView tv_title;
    private RadioGroup topRadioGroup;
    private ListView list_voucher;
    private View list_emptyView;
    //---------------adapter类---------------
    private VoucherAdapter voucherAdapter;
    //---------------全局参数---------------
    private Context mContext;


    /**
     * 加载布局，只做一件事，一切试图上的操作交给initView
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucher_activity_layout);
        mContext = this;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        img_back.setOnClickListener(this);
        // The title is clickable here; onClick treats a tap on it as the trigger for the
        // explanation dialog.
        tv_title.setOnClickListener(this);

        topRadioGroup = (RadioGroup) findViewById(R.id.topRadioGroup);
        topRadioGroup.setOnCheckedChangeListener(this);

        list_voucher = (ListView) findViewById(R.id.list_voucher);

        // This uses a coupon-specific empty layout with no clickable link, so onClick needs no
        // case for it.
        list_emptyView = getLayoutInflater().inflate(R.layout.emptyview_listvoucher_layout, null);
        list_emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((ViewGroup) list_voucher.getParent()).addView(list_emptyView);
        // The empty view was added to the list's parent just before this; setEmptyView only
        // switches visibility, so a view outside the hierarchy would never show.
        list_voucher.setEmptyView(list_emptyView);

        voucherAdapter = new VoucherAdapter(mContext);
        list_voucher.setAdapter(voucherAdapter);
        list_voucher.setOnItemClickListener(this);

    }

    @Override
    public void updateUI() {

    }

    @Override
    public void onClick(View v) {
        // Ids other than the title and the back image fall through with no action.
        switch (v.getId()) {
            case R.id.tv_title: //说明
                showExplainDialog();
                break;

            case R.id.img_back:
                finish();
                break;
        }
    }

    private void showExplainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The message comes from a string resource, and the confirm button has a null listener, so
        // a tap only dismisses the dialog.
        builder.setMessage(R.string.voucher_explain);
        builder.setPositiveButton("确定", null);
        AlertDialog dialog = builder.create();
        // The window exists once create() has run, so gravity and offset can be set before show().
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        // With TOP gravity, y is a downward offset in pixels from the top edge, so the dialog sits
        // 150 px below it.
        params.y = 150;
        window.setAttributes(params);
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than radio0 and radio1, including the -1 sent when the group's check is
        // cleared, does nothing.
        switch (checkedId) {
            case R.id.radio0:
                showTip("通用");
                break;
            case R.id.radio1:
                showTip("店铺");
                break;
        }
    }

}
