package com.dalvabex.mywuxi.food;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.food.model.HotelModel;
import com.dalvabex.mywuxi.server.Data;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;

/** Shared steps of the food tests: signed-in user, a hotel from the server data, a camera photo. */
final class FoodTests {
	private FoodTests() {
	}

	/**
	 * The name is pasted into the JSON unescaped, so it must not contain a quote or a backslash.
	 */
	static void login(int id, String name) {
		PrefUtils.putString2(RuntimeEnvironment.getApplication(), "customer",
				"{\"customerId\":" + id + ",\"customerUsername\":\"" + name + "\",\"customerNickname\":\"" + name + "\"}");
	}

	static Intent hotel(String id) {
		// The server row goes through JSON so that it becomes the HotelModel the screens read from
		// the "hotelData" extra.
		return new Intent().putExtra("hotelData", JSON.parseObject(JSON.toJSONString(Data.get("food_hotels", "id", id)), HotelModel.class));
	}

	/** Picks 拍照 in the open source dialog, then returns a shot and its 3:2 crop; gives the crop's JPEG size. */
	static int takePhoto(Activity a) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The camera answers with no data, and the screen then asks for a crop.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		// The crop must ask for a 3:2 output. For example, 300 by 200 gives 300*2 = 600 and 200*3
		// = 600.
		assertEquals(crop.getIntExtra("outputX", 0) * 2, crop.getIntExtra("outputY", 0) * 3);
		// The 30 by 20 shot is itself 3:2.
		Bitmap shot = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", shot));
		ByteArrayOutputStream jpg = new ByteArrayOutputStream();
		// The tests compare this JPEG size at quality 75 with the size the server stored, to tie
		// the saved path to this shot.
		shot.compress(Bitmap.CompressFormat.JPEG, 75, jpg);
		return jpg.size();
	}

	/** Size of the upload that the server saved under this path, e.g. upload/tmp/3.jpg. */
	static Object uploadSize(Object path) {
		// Every digit in the path becomes part of the id, so "upload/tmp2/3.jpg" gives "23", not
		// "3".
		return Data.get("food_uploads", "id", String.valueOf(path).replaceAll("\\D", "")).get("size");
	}
}
