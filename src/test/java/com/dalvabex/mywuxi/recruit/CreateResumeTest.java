package com.dalvabex.mywuxi.recruit;

import static com.dalvabex.mywuxi.recruit.RecruitSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.recruit.AddEducationExpResume;
import com.dalvabex.mywuxi.activity.recruit.AddExperience;
import com.dalvabex.mywuxi.activity.recruit.CreateResumeActivity;
import com.dalvabex.mywuxi.activity.recruit.MyResumeActivity;
import com.dalvabex.mywuxi.activity.recruit.ResumeBrightActivity;
import com.dalvabex.mywuxi.activity.recruit.ResumeManagerActivity;
import com.dalvabex.mywuxi.activity.recruit.ResumeQWJobActivity2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateResumeTest {

	private static void type(android.app.Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void newResumeGoesThroughIntentionExperienceEducationAndHighlights() {
		signIn(5);
		MyResumeActivity mine = AppTestSupport.start(MyResumeActivity.class, null);
		mine.findViewById(R.id.myresume_create_iv).performClick();
		CreateResumeActivity create = next(mine, CreateResumeActivity.class);
		create.findViewById(R.id.resume_next_iv).performClick();
		assertEquals("简历名称为必填项，请填写完整", toast());
		assertEquals(1, ShadowToast.shownToastCount());
		type(create, R.id.resume_name_edit, "我的第一份简历");
		type(create, R.id.resume_username_edit, "孙七");
		type(create, R.id.resume_myphone_edit, "13900000005");
		create.findViewById(R.id.resume_next_iv).performClick();

		ResumeQWJobActivity2 intention = next(create, ResumeQWJobActivity2.class);
		ListView groups = intention.findViewById(R.id.resume_list);
		AppTestSupport.waitFor(() -> groups.getAdapter() != null);
		GridView jobs = groups.getAdapter().getView(0, null, groups).findViewById(R.id.gridView1);
		jobs.performItemClick(null, 1, 1);
		intention.findViewById(R.id.resume_sure_btn_iv).performClick();

		AddExperience experience = next(intention, AddExperience.class);
		type(experience, R.id.experience_company_et, "古邳砖厂");
		type(experience, R.id.experience_job_et, "会计");
		experience.findViewById(R.id.resume_save_rela).performClick();
		AddEducationExpResume education = next(experience, AddEducationExpResume.class);
		type(education, R.id.ed_university_et, "睢宁中学");
		education.findViewById(R.id.resume_save_rela).performClick();

		ResumeBrightActivity bright = next(education, ResumeBrightActivity.class);
		GridView lights = bright.findViewById(R.id.resume_brlight_gridview);
		AppTestSupport.waitFor(() -> lights.getAdapter() != null && lights.getAdapter().getCount() == 3);
		lights.performItemClick(null, 2, 2);
		assertEquals("有驾照 ", ((TextView) bright.findViewById(R.id.add_light_tv)).getText().toString());
		bright.findViewById(R.id.resume_sure_btn_iv).performClick();
		waitToast("简历创建成功");
		MyResumeActivity back = next(bright, MyResumeActivity.class);
		AppTestSupport.waitFor(() -> AppTestSupport.texts(back).contains("我的第一份简历"));
		ListView list = back.findViewById(R.id.my_resume_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.recruit_resumecheck_ll).performClick();
		ResumeManagerActivity preview = next(back, ResumeManagerActivity.class);
		AppTestSupport.waitFor(() -> AppTestSupport.texts(preview)
				.containsAll(Arrays.asList("睢宁中学", "孙七", "质检员", "有驾照", "古邳砖厂", "会计")));
	}
}
