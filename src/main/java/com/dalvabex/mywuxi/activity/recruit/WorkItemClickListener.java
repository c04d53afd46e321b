package com.dalvabex.mywuxi.activity.recruit;

import android.view.View;

import com.dalvabex.mywuxi.adapter.WorkAdapter;

/**
 * Toggles the selection of a clicked job and shows the send resume button only while at least one
 * job is selected.
 */
class WorkItemClickListener implements WorkAdapter.ItemClickListener {
    final RecruitSearchResultActivity activity;

    WorkItemClickListener(RecruitSearchResultActivity recruitSearchResultActivity) {
        this.activity = recruitSearchResultActivity;
    }

    @Override
    public void onItemClick(int position) {
        boolean anySelected = true;
        this.activity.works.get(position).setSelected(!this.activity.works.get(position).isSelected());
        this.activity.selectWorkAdapter.notifyDataSetChanged();
        // the send button is shown only while at least one job is selected
        int i = 0;
        // The loop stops at the first selected job. If it reaches the end of the list, nothing is
        // selected and anySelected becomes false.
        while (true) {
            if (i >= this.activity.works.size()) {
                anySelected = false;
                break;
            }
            if (this.activity.works.get(i).isSelected()) {
                break;
            }
            i++;
        }
        if (anySelected) {
            this.activity.img_sendJianLi.setVisibility(View.VISIBLE);
        } else {
            this.activity.img_sendJianLi.setVisibility(View.GONE);
        }
    }
}
