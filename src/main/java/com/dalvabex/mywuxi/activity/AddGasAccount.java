/*
 * Static screen for adding a gas account number. It only inflates its layout and gives the back
 * button a listener that holds this activity.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 添加燃气户号
 */
public class AddGasAccount extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addgasaccountr);
        findViewById(R.id.img_back).setOnClickListener(new AddGasAccountBackListener(this));
    }

    @Override
    public void updateUI() {
    }
}
