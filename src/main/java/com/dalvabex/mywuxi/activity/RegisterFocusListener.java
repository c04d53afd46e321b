/*
 * Checks the user name field when it loses focus. An empty name gets a tip; otherwise the name is
 * sent to the server for checking behind a progress dialog. Focus changes on any other view are
 * ignored.
 */
package com.dalvabex.mywuxi.activity;

import android.text.TextUtils;
import android.view.View;

import com.dalvabex.mywuxi.R;

class RegisterFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity registerActivity;

    RegisterFocusListener(RegisterActivity activity) {
        this.registerActivity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            default:
                return;
            case R.id.register_user:
        }
        // Check the user name with the server once the field loses focus
        if (!hasFocus) {
            // Stored on the activity before the empty check, so user_name holds the field's text
            // even when it is empty.
            this.registerActivity.user_name = this.registerActivity.register_user.getText().toString();
            if (TextUtils.isEmpty(this.registerActivity.user_name)) {
                this.registerActivity.showTip("请输入用户名");
                return;
            }
            this.registerActivity.showProgressDialog(this.registerActivity.mContext, "", "检查用户名中...");
            this.registerActivity.remoteLogic.checkUserName(this.registerActivity.user_name);
        }
    }
}
