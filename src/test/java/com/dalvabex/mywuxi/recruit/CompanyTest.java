/*
 * Checks the company actions on the job screen OtherJobs: posting an evaluation, sending a report
 * and marking the company on the map. Every test starts from the screen built in openJob for job 3
 * of company 2, opened after signIn from RecruitSupport. next follows each screen a click opens.
 */
package com.dalvabex.mywuxi.recruit;

import static com.dalvabex.mywuxi.recruit.RecruitSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.recruit.EvaluationCompany;
import com.dalvabex.mywuxi.activity.recruit.EvaluationCompanyDetail;
import com.dalvabex.mywuxi.activity.recruit.MapShowCompany;
import com.dalvabex.mywuxi.activity.recruit.OtherJobs;
import com.dalvabex.mywuxi.activity.recruit.ReportCompany;
import com.dalvabex.mywuxi.model.WorkModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company of "Java开发工程师" as its job screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {
	private OtherJobs jobs;

	@Before
	public void openJob() {
		signIn();
		// Coordinates are given so the map screen has a position to mark. Company id 2 is also the
		// id the evaluation list is reopened with.
		WorkModel work = new WorkModel();
		work.setJob_id("3");
		work.setJob_name("Java开发工程师");
		work.setCompany_id("2");
		work.setCompany_name("睢宁软件科技有限公司");
		work.setAddr_lat("33.89");
		work.setAddr_lng("117.98");
		jobs = AppTestSupport.start(OtherJobs.class, new Intent().putExtra("workModel", work));
	}

	@Test
	public void evaluationIsPostedAndListed() {
		jobs.findViewById(R.id.pingjia_ll).performClick();
		EvaluationCompany list = next(jobs, EvaluationCompany.class);
		list.findViewById(R.id.tv_edit).performClick();
		EvaluationCompanyDetail detail = next(list, EvaluationCompanyDetail.class);
		GridView reasons = detail.findViewById(R.id.gridview);
		// The reason grid must load its three entries before any choice is made.
		AppTestSupport.waitFor(() -> reasons.getAdapter().getCount() == 3);
		// Submitting with no text is refused at once with the "请填写评价内容" toast.
		detail.findViewById(R.id.sure_tv).performClick();
		assertEquals("请填写评价内容", toast());
		((RadioGroup) detail.findViewById(R.id.radioGroup)).check(R.id.radio_bad);
		reasons.performItemClick(null, 2, 2);
		((EditText) detail.findViewById(R.id.suggest_edittext)).setText("经常加班");
		detail.findViewById(R.id.sure_tv).performClick();
		waitToast("评价成功");
		// A fresh EvaluationCompany for company "2" loads the evaluations again, so the new entry
		// must come back in that load.
		EvaluationCompany again = AppTestSupport.start(EvaluationCompany.class, new Intent().putExtra("companyId", "2"));
		AppTestSupport.waitFor(() -> AppTestSupport.texts(again).contains("经常加班"));
		assertTrue(AppTestSupport.texts(again).containsAll(java.util.Arrays.asList("差评", "拖欠工资")));
	}

	@Test
	public void reportNeedsContentAndIsSent() {
		jobs.findViewById(R.id.reportCompany_ll).performClick();
		ReportCompany report = next(jobs, ReportCompany.class);
		report.findViewById(R.id.sure_tv).performClick();
		assertEquals("请填写举报内容", toast());
		((EditText) report.findViewById(R.id.suggest_edittext)).setText("招聘信息不实");
		report.findViewById(R.id.sure_tv).performClick();
		waitToast("举报成功，我们会尽快核实");
		// The report screen closes after the success toast.
		assertTrue(report.isFinishing());
	}

	@Test
	public void mapMarksTheCompanyAndShowsItsInfoWindow() {
		jobs.findViewById(R.id.ll_map).performClick();
		MapShowCompany map = next(jobs, MapShowCompany.class);
		ViewGroup mapView = map.findViewById(R.id.bmapView);
		// The map view holds a single child, the company's marker. Clicking it opens the info
		// window that carries the company's address.
		assertEquals(1, mapView.getChildCount());
		mapView.getChildAt(0).performClick();
		assertTrue(AppTestSupport.texts(map).contains("中山南路1号"));
	}
}
