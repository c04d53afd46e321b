/*
 * Walks from DoctorReport to DoctorReport2 and checks that the second screen's first row launches
 * a view intent for a PDF whose path ends in the app's pdf folder.
 */
package com.dalvabex.mywuxi.home;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.DoctorReport;
import com.dalvabex.mywuxi.activity.DoctorReport2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctorReportTest {
	@Test
	public void opensTheReportPdf() {
		DoctorReport a = start(DoctorReport.class, null);
		a.findViewById(R.id.ll_01).performClick();
		Intent report = nextStarted(a);
		assertEquals(DoctorReport2.class.getName(), report.getComponent().getClassName());
		// The second screen is started with the exact intent the first one launched, so it gets
		// whatever extras that intent carried.
		DoctorReport2 b = start(DoctorReport2.class, report);
		b.findViewById(R.id.ll_01).performClick();
		Intent pdf = nextStarted(b);
		assertEquals(Intent.ACTION_VIEW, pdf.getAction());
		assertEquals("application/pdf", pdf.getType());
		assertTrue(pdf.getData().getPath().endsWith("/MyWuXi/pdf/xinyong.pdf"));
	}
}
