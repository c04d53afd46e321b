package com.dalvabex.mywuxi.activity.car;

import android.content.DialogInterface;

class ApplyPayBackItemListener implements DialogInterface.OnClickListener {
    final ApplyPayBack back;
    private final String[] items;

    ApplyPayBackItemListener(ApplyPayBack back, String[] items) {
        this.back = back;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        back.showTip(items[which]);
    }
}
