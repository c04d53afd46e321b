/*
 * Click listener that opens DoctorReport2 from a DoctorReport through newIntentWithoutFinish,
 * using that report's mContext.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class DoctorReportOpenReport2Listener implements View.OnClickListener {
    final DoctorReport report;

    DoctorReportOpenReport2Listener(DoctorReport doctorreport) {
        this.report = doctorreport;
    }

    @Override
    public void onClick(View view) {
        report.newIntentWithoutFinish(report.mContext,DoctorReport2.class);
    }
}
