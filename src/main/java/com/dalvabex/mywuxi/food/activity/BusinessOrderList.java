/*
 * Lists merchant orders in a list view through BusinessOrderAdapter. loadOrders builds the rows:
 * five copies of one fixed string. The back button finishes the activity, and the user icon opens
 * MineManager through newIntentWithoutFinish. The views must be found before loadOrders runs,
 * because it sets the adapter on listView.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商家订单列表
 */
public class BusinessOrderList extends BaseActivity implements
        View.OnClickListener {

    private Context context;
    private ImageView backButton;
    private ImageView userButton;
    private TextView titleView;
    private ListView listView;
    private BaseListAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_activity_businessorder);
        context = this;
        initViews();
        loadOrders();
    }

    private void initViews() {
        backButton = (ImageView) super.findViewById(R.id.back_iv);
        backButton.setOnClickListener(this);
        userButton = (ImageView) super.findViewById(R.id.user_iv);
        userButton.setOnClickListener(this);
        titleView = (TextView) super.findViewById(R.id.title_tv);
        titleView.setText("美食");

        listView = (ListView) findViewById(R.id.list);
    }

    private void loadOrders() {
        List<String> orders = new ArrayList<String>();
        // Five rows with the same string, so the list always shows exactly five items.
        for (int i = 0; i < 5; i++) {
            orders.add("asa");
        }

        // The activity is passed both as the owner and as the context. The adapter is set once,
        // since loadOrders runs only from onCreate.
        adapter = new BusinessOrderAdapter(this, this, orders,
                R.layout.food_listitem_customerorder);
        listView.setAdapter(adapter);

    }

    @Override
    public void updateUI() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.user_iv:
                newIntentWithoutFinish(context, MineManager.class);
                break;
        }
    }
}
