/*
 * Handles replies for the NewsEducation screen, which waits on two requests: the news list (501)
 * and the banner pictures (5011). Each reply is parsed into a response model. A retCode of 1 feeds
 * the list or rebuilds the banner pager, and any other retCode shows the server's message. The
 * shared answered counter keeps the progress dialog up until both replies arrive. Cancel, failure
 * and a success without a body close the dialog at once with a tip, and every outcome ends the
 * pull-to-refresh animation.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.NewsEduModel;

class NewsEducationCallback implements ApiClient.ResponseListener {
    final NewsEducation newsEducation;

    NewsEducationCallback(NewsEducation newsEducation) {
        this.newsEducation = newsEducation;
    }

    @Override
    public void onCancel(int requestCode) {
        this.newsEducation.showTip("网络不给力！");
        this.newsEducation.cancelProgressDialog();
        this.newsEducation.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(int requestCode) {
        this.newsEducation.showTip("未检查到网络，请检查网络！");
        this.newsEducation.cancelProgressDialog();
        this.newsEducation.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int requestCode) {
        this.newsEducation.cancelProgressDialog();
        this.newsEducation.showTip("服务器或网络异常！");
        this.newsEducation.pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccessWithData(int requestCode, String data) {
        // Parsing happens before the switch, so a reply for any request code has to be valid JSON.
        HttpResponeModel response = JSON.parseObject(data, HttpResponeModel.class);
        int retCode = response.getRetCode();
        switch (requestCode) {
            case 501:
                // Counted whatever the retCode, so an error reply still counts toward closing the
                // dialog.
                this.newsEducation.answered = (1 + this.newsEducation.answered);
                if (retCode == 1) {
                    this.newsEducation.updateView(response.getRows());
                } else if (retCode == 9) {
                    this.newsEducation.showTip(response.getRetMsg());
                } else {
                    this.newsEducation.showTip(response.getRetMsg());
                }
                break;
            case 5011:
                // If answered starts at 0, it is 1 after the first reply and the dialog stays up;
                // the second reply makes it 2 and closes it.
                this.newsEducation.answered = (1 + this.newsEducation.answered);
                if (retCode == 1) {
                    // The banner list is replaced on each reply, not appended to, and the pager is
                    // then rebuilt from it.
                    this.newsEducation.ad_picList = JSON.parseArray(response.getRows(), NewsEduModel.class);
                    this.newsEducation.initViewPage();
                } else if (retCode == 9) {
                    this.newsEducation.showTip(response.getRetMsg());
                } else {
                    this.newsEducation.showTip(response.getRetMsg());
                }
                break;
            default:
                break;
        }
        // The dialog closes once both the list and the banner requests have answered
        if (this.newsEducation.answered > 1)
            this.newsEducation.cancelProgressDialog();
        // Runs for every reply, even while the dialog is still waiting on the other request.
        this.newsEducation.pullToRefreshListView.onRefreshComplete();
    }
}
