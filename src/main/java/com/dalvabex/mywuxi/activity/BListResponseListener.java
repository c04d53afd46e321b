/*
 * Handles BListActivity's list request. Only return code 502 is parsed: on retCode 1 the rows go
 * to updateUI, otherwise the server message is shown. Every callback stops the pull-to-refresh
 * indicator. The error callbacks also cancel the progress dialog; on the data path only the 502
 * case does.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;

class BListResponseListener implements ApiClient.ResponseListener {
    final BListActivity activity;

    BListResponseListener(BListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessWithData(int returnCode, String result) {
        switch (returnCode) {
            case 502:{
                // Parses the text into a JSON object and re-serialises it before binding it to the
                // model. Text that is not a JSON object fails here.
                String returnValue = JSON.parseObject(result).toString();
                HttpResponeModel hrm = JSON.parseObject(returnValue,HttpResponeModel.class);
                if(hrm.getRetCode()==1){
                    String rows = hrm.getRows();
                    activity.updateUI(rows);
                }
                else{
                    activity.showTip(hrm.getRetMsg());
                    // Refreshes the adapter over its existing data so the list still redraws after
                    // the refresh.
                    activity.listAdapter.notifyDataSetChanged();
                }
                activity.cancelProgressDialog();
                break;
            }
        }
        // Runs for any return code, so the pull indicator is released even when the code is not
        // 502.
        activity.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int returnCode) {
        activity.showTip("服务器或网络异常");
        activity.cancelProgressDialog();
        activity.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(int returnCode) {
        activity.showTip("未检查到网络，请检查网络！");
        activity.cancelProgressDialog();
        activity.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onCancel(int returnCode) {
        activity.showTip("网络不给力！");
        activity.cancelProgressDialog();
        activity.pullToRefreshListView.onRefreshComplete();
    }
}
