/*
 * Edits one stored resume through ModifyResume: its education, experience, basic information,
 * wanted jobs and highlights. openModify signs in as user 3, opens the first resume from My
 * resumes and waits for the loading dialog to close, so each test starts with the details loaded.
 * The open helper clicks an entry on that screen and follows the activity it starts. Two tests
 * start screens on their own: a ModifyResume with no extras, and the highlights screen for a
 * resume that has none.
 */
package com.dalvabex.mywuxi.recruit;

import static com.dalvabex.mywuxi.recruit.RecruitSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.recruit.AddEducationExpResume;
import com.dalvabex.mywuxi.activity.recruit.AddExperience;
import com.dalvabex.mywuxi.activity.recruit.CreateResumeActivity;
import com.dalvabex.mywuxi.activity.recruit.EducationExpResume;
import com.dalvabex.mywuxi.activity.recruit.ModifyResume;
import com.dalvabex.mywuxi.activity.recruit.MyResumeActivity;
import com.dalvabex.mywuxi.activity.recruit.Myexperience;
import com.dalvabex.mywuxi.activity.recruit.ResumeBrightActivity;
import com.dalvabex.mywuxi.activity.recruit.ResumeQWJobActivity2;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.ResumeDetailModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** User 3 edits the parts of the resume "技工简历" from My resumes → modify. */
@RunWith(RobolectricTestRunner.class)
public class ModifyResumeTest {
	private ModifyResume modify;

	@Before
	public void openModify() {
		signIn(3);
		MyResumeActivity mine = AppTestSupport.start(MyResumeActivity.class, null);
		ListView list = mine.findViewById(R.id.my_resume_list);
		waitRows(list, 1);
		list.getAdapter().getView(0, null, list).findViewById(R.id.recruit_resumemodify_ll).performClick();
		modify = next(mine, ModifyResume.class);
		AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the resume's details have come back
	}

	/**
	 * Every section is reached from the same modify instance, including sections reopened after a
	 * save.
	 */
	private <T extends Activity> T open(int entry, Class<T> cls) {
		modify.findViewById(entry).performClick();
		return next(modify, cls);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void educationIsDeletedAndAnotherAdded() {
		EducationExpResume edu = open(R.id.resume_modify_edu_ll, EducationExpResume.class);
		ListView list = edu.findViewById(R.id.list_education);
		waitRows(list, 1);
		// Deleting asks for confirmation, and here the negative button is the one that confirms.
		list.getAdapter().getView(0, null, list).findViewById(R.id.resume_deleteed_iv).performClick();
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		waitToast("删除成功");
		waitRows(list, 0);
		// With the list empty, add opens a blank education form, and saving closes it.
		edu.findViewById(R.id.resume_edu_add_iv).performClick();
		AddEducationExpResume add = next(edu, AddEducationExpResume.class);
		type(add, R.id.ed_university_et, "徐州工程学院");
		add.findViewById(R.id.resume_save_rela).performClick();
		waitToast("保存成功");
		assertTrue(add.isFinishing());
		// Reopening from the modify screen loads the list again, which must now show the added
		// school.
		EducationExpResume again = open(R.id.resume_modify_edu_ll, EducationExpResume.class);
		AppTestSupport.waitFor(() -> AppTestSupport.texts(again).contains("徐州工程学院"));
	}

	@Test
	public void experienceIsAddedWithAChosenSalaryAndDeleted() {
		Myexperience exp = open(R.id.resume_modify_exp_ll, Myexperience.class);
		ListView list = exp.findViewById(R.id.list_experience);
		waitRows(list, 1);
		exp.findViewById(R.id.resume_add_rela).performClick();
		AddExperience add = next(exp, AddExperience.class);
		type(add, R.id.experience_company_et, "睢宁超市");
		// The salary choice is a dialog list. Position 2 fills experience_pay_tv with 2000-3000.
		add.findViewById(R.id.experience_pay_ll).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 2, 2);
		assertEquals("2000-3000", ((TextView) add.findViewById(R.id.experience_pay_tv)).getText().toString());
		add.findViewById(R.id.resume_save_rela).performClick();
		waitToast("保存成功");
		Myexperience again = open(R.id.resume_modify_exp_ll, Myexperience.class);
		ListView rows = again.findViewById(R.id.list_experience);
		// After saving there are two rows: the existing one at position 0 and the new one after
		// it. Deleting position 0 therefore leaves the new company.
		waitRows(rows, 2);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.resume_deleteexp_iv).performClick();
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		waitToast("删除成功");
		waitRows(rows, 1);
		assertTrue(AppTestSupport.texts(again).contains("睢宁超市"));
	}

	@Test
	public void basicInformationIsSavedAndAWrongPhoneNumberRefused() {
		CreateResumeActivity info = open(R.id.resume_basic_info_ll, CreateResumeActivity.class);
		// The form opens filled with the resume's stored name. A five-digit phone is refused at
		// once; an eleven-digit one is saved and the form closes.
		assertEquals("赵六", ((EditText) info.findViewById(R.id.resume_username_edit)).getText().toString());
		type(info, R.id.resume_myphone_edit, "12345");
		info.findViewById(R.id.resume_save_iv).performClick();
		assertEquals("请填写正确手机号码", toast());
		type(info, R.id.resume_myphone_edit, "13800000033");
		info.findViewById(R.id.resume_save_iv).performClick();
		waitToast("修改成功");
		assertTrue(info.isFinishing());
	}

	@Test
	public void wantedJobsAreChanged() {
		ResumeQWJobActivity2 wanted = open(R.id.resume_qwjob_ll, ResumeQWJobActivity2.class);
		ListView groups = wanted.findViewById(R.id.resume_list);
		AppTestSupport.waitFor(() -> groups.getAdapter() != null);
		GridView jobs = groups.getAdapter().getView(0, null, groups).findViewById(R.id.gridView1);
		jobs.performItemClick(null, 0, 0);
		wanted.findViewById(R.id.resume_sure_btn_iv).performClick();
		waitToast("意向职位修改成功");
	}

	@Test
	public void highlightsShowTheResumesOwnAndAreChanged() {
		ResumeBrightActivity bright = open(R.id.resume_modify_bright_ll, ResumeBrightActivity.class);
		GridView grid = bright.findViewById(R.id.resume_brlight_gridview);
		AppTestSupport.waitFor(() -> grid.getAdapter() != null);
		TextView chosen = bright.findViewById(R.id.add_light_tv);
		// Highlights start from the resume's own, each followed by a space. Clicking position 1
		// appends "沟通能力强 ".
		assertEquals("吃苦耐劳 ", chosen.getText().toString());
		grid.performItemClick(null, 1, 1);
		assertEquals("吃苦耐劳 沟通能力强 ", chosen.getText().toString());
		bright.findViewById(R.id.resume_sure_btn_iv).performClick();
		waitToast("修改成功");
	}

	@Test
	public void opensWithoutAResumeAndKeepsItsResumeOnAnEmptyDetailReply() {
		// Started without extras, the screen still sets its title.
		ModifyResume bare = AppTestSupport.start(ModifyResume.class, null);
		assertEquals("修改简历", ((TextView) bare.findViewById(R.id.tv_title)).getText().toString());
		// The open screen's hcallbackListen is fed 524 and a reply with no rows. The basic
		// information opened afterwards still holds the name loaded before, so an empty reply does
		// not clear the resume.
		ResponseListener reply = ReflectionHelpers.getField(modify, "hcallbackListen");
		reply.onSuccessWithData(524, "{\"retCode\":1,\"retMsg\":\"操作成功\",\"rows\":[]}");
		CreateResumeActivity info = open(R.id.resume_basic_info_ll, CreateResumeActivity.class);
		assertEquals("赵六", ((EditText) info.findViewById(R.id.resume_username_edit)).getText().toString());
	}

	@Test
	public void highlightsLoadForAResumeWithoutAny() {
		ResumeDetailModel none = new ResumeDetailModel();
		none.setResume_id("4");
		// Resume 4 has no highlights. The grid still loads its three choices, and the chosen text
		// shows the placeholder.
		ResumeBrightActivity bright = AppTestSupport.start(ResumeBrightActivity.class, new Intent().putExtra("resumeModel", none));
		GridView grid = bright.findViewById(R.id.resume_brlight_gridview);
		AppTestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
		assertEquals("您还未填写亮点", ((TextView) bright.findViewById(R.id.add_light_tv)).getText().toString());
	}
}
