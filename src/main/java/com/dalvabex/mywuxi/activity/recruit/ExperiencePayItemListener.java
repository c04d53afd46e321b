/*
 * When a salary is picked from the dialog, marks it selected in the money adapter, writes its
 * code_val text into the pay field and dismisses the list.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.dalvabex.mywuxi.views.SelectListDialog;

/**
 * Shows the chosen salary in the work experience form.
 */
class ExperiencePayItemListener implements SelectListDialog.ItemSelectListener {
	final AddExperience activity;

	ExperiencePayItemListener(AddExperience activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int id) {
		activity.adapter_money.setSelectedIndex(id);
		activity.experience_pay_tv.setText(activity.adapter_money.getItemAt(id).getCode_val());
		activity.money_list.dismiss();
	}
}
