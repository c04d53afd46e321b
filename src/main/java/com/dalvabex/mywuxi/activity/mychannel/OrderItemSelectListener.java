/*
 * Toggles a violation's selection only when it can be paid on the owner's behalf. It then redraws
 * the list, recomputes the total and syncs the select-all icon and selectFlag. Rows that cannot be
 * paid only show a tip.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter3.TrafficViolationDetailAdapter;

class OrderItemSelectListener implements TrafficViolationDetailAdapter.ItemSelectListener {
    final TrafficViolationDetail detail;

    OrderItemSelectListener(TrafficViolationDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onSelect(int position) {
        if (detail.adapter.getViolation(position).isCanPayByOther()) {// 如果可以代缴
            detail.adapter.getViolation(position).setSelected(
                    !detail.adapter.getViolation(position).isSelected());
            detail.adapter.notifyDataSetChanged(); // 刷新ListView
            detail.calTotalMoney();

            // Unpayable rows are skipped, so select-all means every payable row is selected; the
            // first payable unselected row ends the scan, e.g. rows payable-selected, unpayable,
            // payable-unselected give false at the third.
            boolean isSelectedAll = true; // 是否全选
            for (int i = 0; i < detail.adapter.getCount(); i++) {
                if (detail.adapter.getViolation(i).isCanPayByOther()
                        && !detail.adapter.getViolation(i).isSelected()) {
                    isSelectedAll = false;
                    break;
                }
            }

            if (isSelectedAll) { // 全选
                detail.toSelectAll_iv
                        .setImageResource(R.drawable.work_selected);
                detail.selectFlag = true;
            } else { // 没有全选
                detail.toSelectAll_iv
                        .setImageResource(R.drawable.violation_detail_list_unselected);
                detail.selectFlag = false;
            }
        } else {
            detail.showTip("不可代缴");
        }
    }
}
