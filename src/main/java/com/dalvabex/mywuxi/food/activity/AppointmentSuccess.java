/*
 * Confirmation screen shown for a finished booking. Back closes it, and the view-order link opens
 * CustomerOrderList through newIntentWithoutFinish, passing this activity.
 */
package com.dalvabex.mywuxi.food.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * @Description: 预约成功
 */
public class AppointmentSuccess extends BaseActivity implements
        View.OnClickListener {

    private ImageView backButton;
    private ImageView userButton;
    private TextView titleView;
    private TextView lookOrderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_activity_appointmentsuccess);

        initViews();
    }


    private void initViews() {
        backButton = (ImageView) super.findViewById(R.id.back_iv);
        backButton.setOnClickListener(this);
        userButton = (ImageView) super.findViewById(R.id.user_iv);
        userButton.setOnClickListener(this);
        titleView = (TextView) super.findViewById(R.id.title_tv);
        titleView.setText("美食");
        // This is the only view here that leads to another screen.
        lookOrderView = (TextView) super.findViewById(R.id.look_order_tv);//查看订单
        lookOrderView.setOnClickListener(this);
    }


    @Override
    public void updateUI() {

    }

    @Override
    public void onClick(View view) {
        // Only the back view and the order view have cases, and any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.look_order_tv:
                newIntentWithoutFinish(this, CustomerOrderList.class);
                break;
        }
    }
}
