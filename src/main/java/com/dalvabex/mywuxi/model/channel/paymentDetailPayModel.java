package com.dalvabex.mywuxi.model.channel;

/**
 * 水费缴费下单结果
 */
public class paymentDetailPayModel extends AlipayOrderModel {
}
