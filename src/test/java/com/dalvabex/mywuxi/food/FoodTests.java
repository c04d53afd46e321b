package com.dalvabex.mywuxi.food;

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

/** Shared steps of the food tests: signed-in user, a hotel from the server data, a camera photo. */
final class FoodTests {
	private FoodTests() {
	}

	static void login(int id, String name) {
		PrefUtils.putString2(RuntimeEnvironment.getApplication(), "customer",
				"{\"customerId\":" + id + ",\"customerUsername\":\"" + name + "\",\"customerNickname\":\"" + name + "\"}");
	}

	static Intent hotel(String id) {
		return new Intent().putExtra("hotelData", JSON.parseObject(JSON.toJSONString(Data.get("food_hotels", "id", id)), HotelModel.class));
	}

	/** Picks 拍照 in the open source dialog, then returns a shot and its crop. */
	static void takePhoto(Activity a) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)));
	}
}
