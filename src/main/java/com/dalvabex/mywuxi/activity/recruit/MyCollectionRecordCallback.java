/*
 * Handles server replies for the collection list. When retCode is 1, code 821 appends the parsed
 * rows to the shared collectionRecordModels list and rebinds the adapter. Code 820 shows the
 * server's message, flips selection mode, runs the down animation on the button bar, clears the
 * list and requests it again. Any other retCode shows the server's message, and every path closes
 * the progress dialog.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.CollectionRecordModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;

import java.util.List;

class MyCollectionRecordCallback implements ApiClient.ResponseListener {

	final MyCollectionRecord record;
	
	MyCollectionRecordCallback(MyCollectionRecord record) {
		this.record = record;
	}

	@Override
	public void onSuccessWithData(int requestCode, String data) {
		HttpResponeModel hrm = JSON.parseObject(data, HttpResponeModel.class);
		if (1 == hrm.getRetCode()) {
			if (requestCode == 821) {
				List<CollectionRecordModel> crm = JSON.parseArray(hrm.getRows(), CollectionRecordModel.class);
				// Rows are appended rather than replaced, which is why code 820 clears the list
				// before reloading; without that clear, the old rows would appear twice.
				record.collectionRecordModels.addAll(crm);
				record.adapter.setItems(record.collectionRecordModels);
				record.adapter.notifyDataSetChanged();
				record.list.setAdapter(record.adapter);
			} else if (requestCode == 820) {
				record.showTip(hrm.getRetMsg());
				record.adapter.setSelectionMode(!record.adapter.isSelectionMode());
				record.adapter.notifyDataSetChanged();
				
				// 完全隐藏
				record.tv_edit.setText("编辑");
				record.ll_btns.clearAnimation();
				record.ll_btns.startAnimation(record.downAnimation);
				record.isUp = false;
				
				record.collectionRecordModels.clear();
				// 重载列表
				record.remoteLogicImpl.getCollectionRecords(record.userId);
			}
		} else {
			record.showTip(hrm.getRetMsg());
		}
		record.cancelProgressDialog();
	}

	@Override
	public void onSuccess(int requestCode) {
		record.cancelProgressDialog();
		record.showTip("服务器或网络异常！");
	}

	@Override
	public void onFailure(int requestCode) {
		record.showTip("未检查到网络，请检查网络！");
		record.cancelProgressDialog();
	}

	@Override
	public void onCancel(int requestCode) {
		record.showTip("网络不给力！");
		record.cancelProgressDialog();
	}

}
