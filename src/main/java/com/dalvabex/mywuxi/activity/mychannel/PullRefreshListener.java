/*
 * Pull-to-refresh listener for the order list of AlipayOrderRecordActivity. Pulling down reloads
 * page 1, and pulling up requests the next page. isPhone decides whether phone-call or electricity
 * orders are fetched, and isDownUpdate records which direction started the request.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 
 * 
 * @类描述：平移刷新
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> 
{
	final AlipayOrderRecordActivity activity;
	
	PullRefreshListener(AlipayOrderRecordActivity alipayOrderRecordActivity){
		activity = alipayOrderRecordActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) 
	{
		activity.isDownUpdate = true;//向下拉动
		activity.pageNum = 1;//下拉时为从头获取,设置第一页
		if(activity.isPhone){//电话
			activity.remoteLogic.searchCallOrderHistory(activity.userId, activity.pageNum, activity.pageSize);
		}else{//电费
			activity.remoteLogic.searchElectricityOrderHistory(activity.userId, activity.pageNum, activity.pageSize);
		}
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) 
	{
		activity.isDownUpdate = false;//向上拉动
		// Starting from page 1 after a pull-down, two pull-ups request pages 2 and then 3, each
		// with the same pageSize.
		activity.pageNum ++;//累加
		if(activity.isPhone){//电话
			activity.remoteLogic.searchCallOrderHistory(activity.userId, activity.pageNum, activity.pageSize);
		}else{//电费
			activity.remoteLogic.searchElectricityOrderHistory(activity.userId, activity.pageNum, activity.pageSize);
		}
	}
};
