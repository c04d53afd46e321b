/*
 * Applies for jobs and collects them from the OtherJobs screen built in openFirstJob for job 2 of
 * company 1. That screen's company job list must show two rows before any test starts. Dialogs are
 * confirmed with clickDialog and new screens are followed with next from RecruitSupport.
 */
package com.dalvabex.mywuxi.recruit;

import static com.dalvabex.mywuxi.recruit.RecruitSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.recruit.ApplyCodeActivity;
import com.dalvabex.mywuxi.activity.recruit.MyCollectionRecord;
import com.dalvabex.mywuxi.activity.recruit.OtherJobs;
import com.dalvabex.mywuxi.activity.recruit.ResumeActivity;
import com.dalvabex.mywuxi.model.WorkModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobApplyTest {
	private OtherJobs jobs;

	/** Nothing in the app opens OtherJobs: it starts from its own start with the job "质检员". */
	@Before
	public void openFirstJob() {
		signIn();
		WorkModel work = new WorkModel();
		work.setJob_id("2");
		work.setJob_name("质检员");
		work.setCompany_id("1");
		jobs = AppTestSupport.start(OtherJobs.class, new Intent().putExtra("workModel", work));
		ListView companyJobs = jobs.findViewById(R.id.list_works);
		waitRows(companyJobs, 2);
	}

	@Test
	public void selectedJobsGetTheChosenResumeAndShowInTheDeliveries() {
		ListView list = jobs.findViewById(R.id.list_works);
		// Selecting row 0 is what makes the send-resume button visible.
		list.getAdapter().getView(0, null, list).findViewById(R.id.img_workSelect).performClick();
		assertEquals(View.VISIBLE, jobs.findViewById(R.id.img_sendJianLi).getVisibility());
		jobs.findViewById(R.id.img_sendJianLi).performClick();
		// The positive button confirms sending and opens the resume picker, whose choice is
		// confirmed the same way.
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		ResumeActivity resumes = next(jobs, ResumeActivity.class);
		AppTestSupport.waitFor(() -> AppTestSupport.texts(resumes).contains("求职简历"));
		resumes.findViewById(R.id.resume_sure_btn_iv).performClick();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		waitToast("投递成功");
		// The delivery record screen is opened directly with its title extra and must list the
		// applied job.
		ApplyCodeActivity applied = AppTestSupport.start(ApplyCodeActivity.class, new Intent().putExtra("title", "投递记录"));
		AppTestSupport.waitFor(() -> AppTestSupport.texts(applied).contains("数控车床操作工"));
	}

	@Test
	public void collectedJobShowsInMyCollectionsAndCanBeDeleted() {
		jobs.findViewById(R.id.job_collect_iv).performClick();
		waitToast("收藏成功");
		// A second collect of the same job is refused with the already-collected toast.
		jobs.findViewById(R.id.job_collect_iv).performClick();
		waitToast("您已收藏过该职位");
		MyCollectionRecord mine = AppTestSupport.start(MyCollectionRecord.class, null);
		ListView list = mine.findViewById(R.id.list);
		// Two collected rows are listed. Edit, select all and delete must empty the list.
		waitRows(list, 2);
		mine.findViewById(R.id.tv_edit).performClick();
		mine.findViewById(R.id.selectAll_btn).performClick();
		mine.findViewById(R.id.delete_btn).performClick();
		waitToast("删除成功");
		waitRows(list, 0);
	}
}
