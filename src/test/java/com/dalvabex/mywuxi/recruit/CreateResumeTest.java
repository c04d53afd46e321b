/*
 * Covers creating a resume step by step and uploading its avatar. The first test signs in as user
 * 5 and walks from My resumes through the create form, the wanted-job grid, experience, education
 * and highlights. It then opens the preview and checks that every value entered is there. The
 * avatar tests open the create form directly, tap the avatar, pick a dialog item and answer the
 * screen it starts; album picks resolve through a content provider registered in the test, and
 * photos come back as a crop result.
 */
package com.dalvabex.mywuxi.recruit;

import static com.dalvabex.mywuxi.recruit.RecruitSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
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

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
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
		// Clicking next with empty fields shows the name-required toast. The count of 1 checks
		// that no second message appears for the other empty fields.
		create.findViewById(R.id.resume_next_iv).performClick();
		assertEquals("简历名称为必填项，请填写完整", toast());
		assertEquals(1, ShadowToast.shownToastCount());
		type(create, R.id.resume_name_edit, "我的第一份简历");
		type(create, R.id.resume_username_edit, "孙七");
		type(create, R.id.resume_myphone_edit, "13900000005");
		create.findViewById(R.id.resume_next_iv).performClick();

		ResumeQWJobActivity2 intention = next(create, ResumeQWJobActivity2.class);
		ListView groups = intention.findViewById(R.id.resume_list);
		// The wanted-job groups load only after a reply. Position 1 of the first group's grid is
		// picked, and the preview later expects 质检员 among the values.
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
		// Three highlights load. Picking position 2 writes "有驾照 " with a trailing space, because
		// each chosen highlight is followed by one.
		AppTestSupport.waitFor(() -> lights.getAdapter() != null && lights.getAdapter().getCount() == 3);
		lights.performItemClick(null, 2, 2);
		assertEquals("有驾照 ", ((TextView) bright.findViewById(R.id.add_light_tv)).getText().toString());
		bright.findViewById(R.id.resume_sure_btn_iv).performClick();
		// Success returns to My resumes, where the new resume's check row leads to the
		// ResumeManagerActivity preview.
		waitToast("简历创建成功");
		MyResumeActivity back = next(bright, MyResumeActivity.class);
		AppTestSupport.waitFor(() -> AppTestSupport.texts(back).contains("我的第一份简历"));
		ListView list = back.findViewById(R.id.my_resume_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.recruit_resumecheck_ll).performClick();
		ResumeManagerActivity preview = next(back, ResumeManagerActivity.class);
		AppTestSupport.waitFor(() -> AppTestSupport.texts(preview)
				.containsAll(Arrays.asList("睢宁中学", "孙七", "质检员", "有驾照", "古邳砖厂", "会计")));
	}

	/** Taps the avatar, picks the dialog's item and answers the screen it asks for with result. */
	private static Intent answer(CreateResumeActivity create, int item, Intent result) {
		create.findViewById(R.id.resume_head_icon_iv).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		// The dialog item starts a screen for a result. That intent is answered with RESULT_OK and
		// result, which may be null, and is also returned.
		ShadowActivity.IntentForResult asked = shadowOf(create).getNextStartedActivityForResult();
		shadowOf(create).receiveResult(asked.intent, Activity.RESULT_OK, result);
		return asked.intent;
	}

	/**
	 * Opens the create form in add mode after AppTestSupport.startServer, without signing in.
	 */
	private static CreateResumeActivity openCreate() {
		AppTestSupport.startServer();
		return AppTestSupport.start(CreateResumeActivity.class, new Intent().putExtra("isAdd", true));
	}

	@Test
	public void albumPicksUploadOnlyTheChosenPicture() throws Exception {
		// A three-byte temporary .jpg is the only picture the album provider returns a path for.
		File jpg = File.createTempFile("head", ".jpg");
		Files.write(jpg.toPath(), new byte[] { 1, 2, 3 });
		// The "album" provider answers a query with one row holding the uri's path parameter, or
		// with no rows when that parameter is absent.
		ShadowContentResolver.registerProviderInternal("album", new ContentProvider() {
			public boolean onCreate() { return true; }
			public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
				MatrixCursor c = new MatrixCursor(p);
				if (u.getQueryParameter("path") != null) c.addRow(new Object[] { u.getQueryParameter("path") });
				return c;
			}
			public String getType(Uri u) { return null; }
			public Uri insert(Uri u, ContentValues v) { return null; }
			public int delete(Uri u, String s, String[] a) { return 0; }
			public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
		});
		CreateResumeActivity create = openCreate();
		// Picking the temporary jpg must upload it.
		answer(create, 0, new Intent().setData(Uri.parse("content://album/1?path=" + jpg)));
		waitToast("上传图片成功");
		// The three cases that must fail are an authority with no provider, a path that is not a
		// jpg, and a uri whose query returns no row. Each must end in the "选择图片文件出错" toast.
		for (String uri : new String[] { "content://none/2", "content://album/3?path=/sdcard/a.gif", "content://album/4" }) {
			answer(create, 0, new Intent().setData(Uri.parse(uri)));
			// settle lets each pick finish before the latest toast is read. Passing the uri as the
			// assertion message makes a failing case name itself.
			AppTestSupport.settle();
			assertEquals(uri, "选择图片文件出错", toast());
		}
	}

	@Test
	public void aCroppedPhotoIsUploadedAndAnEmptyCropRefused() {
		CreateResumeActivity create = openCreate();
		// Item 1 with a null result still leads to a crop request, which is identified by its
		// action.
		answer(create, 1, null);
		ShadowActivity.IntentForResult crop = shadowOf(create).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		// A crop result with no data is refused. A result carrying a 60x60 bitmap under "data" is
		// uploaded.
		shadowOf(create).receiveResult(crop.intent, Activity.RESULT_OK, null);
		assertEquals("选择图片文件出错", toast());
		Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		shadowOf(create).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		waitToast("上传图片成功");
	}
}
