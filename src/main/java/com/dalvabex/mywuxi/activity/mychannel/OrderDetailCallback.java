/*
 * Routes replies for the violation detail screen by request tag. With code 1, tag 538 stores the
 * vehicle record id and fills the list, 539 fills the list, 540 parses an order and starts
 * payment, and 802 confirms a cancellation. Any other code shows the server message for those four
 * tags. Every method ends by cancelling the progress dialog.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.channel.AlipayOrderModel;
import com.dalvabex.mywuxi.pay.PayManager;

class OrderDetailCallback implements ApiClient.ResponseListener {
    final TrafficViolationDetail detail;

    OrderDetailCallback(TrafficViolationDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onSuccessWithData(int tag, String data) {
        HttpResponeModel model = JSON.parseObject(data,
                HttpResponeModel.class);
        if (1 == model.getRetCode()) {
            switch (tag) {
                case 538:
                    // Only tag 538 sets the record id; 539 refreshes rows and leaves it unchanged.
                    detail.vehiclerecordId = model.getVehiclerecord_id();
                    detail.updateList(model.getRows(),
                            538);
                    break;

                case 539:
                    detail.updateList(model.getRows(),
                            539);
                    break;

                case 540:
                    AlipayOrderModel order = JSON.parseObject(
                            model.getRowData(), AlipayOrderModel.class);
                    // The order number is kept on the screen before paying because
                    // PayRefreshCallback reads it to cancel this order when payment fails.
                    detail.orderNumber = order.getPaypalOrderNumber();
                    // A new PayManager is made for each order and reports to the screen's
                    // payCallBack; the last argument is the server address passed for asynchronous
                    // payment notice.
                    PayManager payManager = new PayManager(
                            detail.mContext, detail.payCallBack);
                    payManager.pay(
                            detail.orderNumber, order.getRealMoney(),
                            order.getProductName(), order.getOrderDescription(),
                            "http://www.city-portal.example/mycity/violateReg.do?method=alipayViolateRegAsynchronous");
                    break;

                case 802:
                    detail.showTip("取消订单成功");
                    break;

                default:
                    break;
            }
        } else {
            // Tags other than the four listed show nothing on an error code but still reach the
            // dialog cancel below.
            switch (tag) {
                case 538:
                    detail.showTip(model.getRetMsg());
                    break;

                case 539:
                    detail.showTip(model.getRetMsg());
                    break;

                case 540:
                    detail.showTip(model.getRetMsg());
                    break;

                case 802:
                    detail.showTip(model.getRetMsg());
                    break;

                default:
                    break;
            }
        }
        // Runs for every tag and code, so a data reply always closes the progress dialog.
        detail.cancelProgressDialog();
    }

    @Override
    public void onSuccess(int tag) {
        detail.showTip("服务器或网络异常！");
        detail.cancelProgressDialog();
    }

    @Override
    public void onFailure(int tag) {
        detail.showTip("未检查到网络，请检查网络！");
        detail.cancelProgressDialog();
    }

    @Override
    public void onCancel(int tag) {
        detail.showTip("网络不给力！");
        detail.cancelProgressDialog();
    }
}
