/*
 * Grid click handler that opens SelectWork for the job type at the tapped position, passing its id
 * and a fixed title in the bundle.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.view.View;
import android.widget.AdapterView;

import com.dalvabex.mywuxi.R;

class RecruitGridItemClickListener implements AdapterView.OnItemClickListener {

	final RecruitActivity activity;
	
	RecruitGridItemClickListener(RecruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clicks from any other adapter view fall through the switch and do nothing.
		switch (parent.getId()) {
		case R.id.recruit_gridview:
			activity.setBundleStringValue("title", "职位详情");
			activity.setBundleStringValue("jobtypeId", activity.cc_list.get(position).getJobtype_id());
			activity.newIntentWithoutFinish(activity.mContext, SelectWork.class);
			break;
		}
	}

}
