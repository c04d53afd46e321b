/*
 * Handles CitySceneActivity's two scenery requests by return code: 503 feeds the list through
 * updateUI, and 504 rebuilds the banner pager. Whatever the code, it finishes by cancelling the
 * progress dialog and stopping the pull-to-refresh indicator, as the error callbacks also do.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.adapter.ImagePagerAdapter;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.SceneModel;

import java.util.ArrayList;

class CitySceneResponseListener implements ApiClient.ResponseListener {
    final CitySceneActivity activity;

    CitySceneResponseListener(CitySceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessWithData(int returnCode, String result) {
        switch (returnCode) {
            case 503: {
                // Parses into a JSON object and re-serialises it before binding to the model. The
                // same two steps are repeated for 504.
                String returnValue = JSON.parseObject(result).toString();
                HttpResponeModel hrm = JSON.parseObject(returnValue,HttpResponeModel.class);
                if (hrm.getRetCode() == 1) {
                    String rows = hrm.getRows();
                    activity.updateUI(rows);
                } else {
                    activity.showTip(hrm.getRetMsg());
                    // On a failed list load, the adapter is redrawn over the data it already
                    // holds.
                    activity.sceneAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 504: {
                String returnValue = JSON.parseObject(result).toString();
                HttpResponeModel hrm = JSON.parseObject(returnValue,HttpResponeModel.class);
                if (hrm.getRetCode() == 1) {
                    String rows = hrm.getRows();
                    // The banner list is replaced outright with the parsed rows, not appended.
                    activity.banner_list = (ArrayList<SceneModel>) JSON.parseArray(rows.toString(), SceneModel.class);
                    // iv_list is prepared first, then a new ImagePagerAdapter is built over it and
                    // set on the pager.
                    activity.initViewPagerData();
                    activity.vp_city_scene.setAdapter(new ImagePagerAdapter(activity.iv_list));
                } else {
                    // On failure the existing banner adapter is left untouched.
                    activity.showTip(hrm.getRetMsg());
                }
                break;
            }
        }
        // Reached for every return code, including ones neither case handles.
        activity.cancelProgressDialog();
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
