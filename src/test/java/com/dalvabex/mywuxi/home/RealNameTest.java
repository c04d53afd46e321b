/*
 * Exercises the real-name verification screens SMRenZheng and SMRenZheng2 with a user signed in
 * through the customer preference. Photos are supplied by answering the camera request and then
 * the crop request through the activity's shadow, after which the screen uploads and shows a
 * success toast. Submitting stores an smrz record in preferences, which smrz() reads back. Each
 * test starts the server and marks external storage as mounted.
 */
package com.dalvabex.mywuxi.home;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.SMRenZheng;
import com.dalvabex.mywuxi.activity.SMRenZheng2;
import com.dalvabex.mywuxi.codes.PrefUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
	@Before
	public void setUp() {
		startServer();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	static void logIn(int id, String name) {
		PrefUtils.putString2(RuntimeEnvironment.getApplication(), "customer",
				"{\"customerId\":" + id + ",\"customerUsername\":\"" + name + "\"}");
	}

	/** Camera then crop answer with a photo; the screen uploads the taken file, kept in the app's own cache folder. */
	static void takePhoto(Activity a) {
		ShadowActivity sa = shadowOf(a);
		Intent camera = sa.getNextStartedActivityForResult().intent;
		// The camera receives an output Uri whose file must sit directly in the external cache
		// folder, and the camera's result intent is empty because the screen uploads that file.
		assertEquals(a.getExternalCacheDir(), new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).getParentFile());
		sa.receiveResult(camera, Activity.RESULT_OK, new Intent());
		Intent crop = sa.getNextStartedActivityForResult().intent;
		// The crop answer carries an 8 by 8 bitmap in the data extra; after the upload toast,
		// toasts are reset so each caller's later checks see only new ones.
		sa.receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		waitFor(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
	}

	static String smrz() {
		return PrefUtils.getString2(RuntimeEnvironment.getApplication(), "smrz", null);
	}

	@Test
	public void submitsPhotoAndShowsPendingStatus() {
		logIn(1, "zhangsan");
		SMRenZheng a = start(SMRenZheng.class, null);
		a.findViewById(R.id.btn_takePhoto).performClick();
		takePhoto(a);
		assertEquals(View.VISIBLE, a.findViewById(R.id.btn_sure).getVisibility());
		a.findViewById(R.id.btn_sure).performClick();
		// Waits for the screen to close and for the smrz preference to exist; the stored record
		// must carry passFlag "151", and a new SMRenZheng must then show the status text asserted
		// below.
		waitFor(() -> a.isFinishing() && smrz() != null);
		assertTrue(smrz().contains("\"passFlag\":\"151\""));
		SMRenZheng again = start(SMRenZheng.class, null);
		assertEquals("资料正在认证中，请耐心等待!", ((TextView) again.findViewById(R.id.tv_status_info)).getText().toString());
	}

	@Test
	public void rejectedUserUploadsAgain() {
		logIn(21, "zhouqi");
		// A stored record with passFlag "153" makes the screen show the retry text; a new photo
		// and submit must turn the stored flag into "151".
		PrefUtils.putString2(RuntimeEnvironment.getApplication(), "smrz",
				"[{\"authenticId\":\"2\",\"album\":\"upload/b1.jpg\",\"albumSeq\":\"1\",\"passFlag\":\"153\"}]");
		SMRenZheng a = start(SMRenZheng.class, null);
		assertTrue(texts(a).contains("认证失败，请重新上传图片认证"));
		a.findViewById(R.id.btn_takePhoto).performClick();
		takePhoto(a);
		a.findViewById(R.id.btn_sure).performClick();
		waitFor(() -> smrz().contains("\"passFlag\":\"151\""));
	}

	@Test
	public void galleryPickWithoutDataUploadsNothing() {
		logIn(22, "wuba");
		SMRenZheng2 a = start(SMRenZheng2.class, null);
		a.findViewById(R.id.iv1).performClick();
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		takePhoto(a);
		a.findViewById(R.id.iv2).performClick();
		// Item 1 picks from the gallery, and answering it with a null intent must give the file
		// error toast and leave the second picture unset, so the submit below asks for the front
		// ID photo.
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		settle();
		assertEquals("选择图片文件出错", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.btn).performClick();
		idle();
		assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void secondVersionNeedsAllThreePhotos() {
		logIn(22, "wuba");
		SMRenZheng2 a = start(SMRenZheng2.class, null);
		// With nothing uploaded, the first check to fail is the one for the hand-held photo, and
		// it must be the only toast.
		a.findViewById(R.id.btn).performClick();
		idle();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("请上传手持身份证照片", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		for (int id : new int[] { R.id.iv1, R.id.iv2, R.id.iv3 }) {
			a.findViewById(id).performClick();
			AlertDialog pick = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			shadowOf(pick).clickOnItem(0);
			takePhoto(a);
		}
		a.findViewById(R.id.btn).performClick();
		waitFor(() -> a.isFinishing() && smrz() != null);
		assertTrue(smrz().contains("\"passFlag\":\"151\""));
		// The stored record is expected to join the photo paths with semicolons: for three,
		// "x;y;z" splits into 3 pieces, and 3 − 1 gives the 2 asserted.
		assertEquals(2, smrz().split(";").length - 1);
	}
}
