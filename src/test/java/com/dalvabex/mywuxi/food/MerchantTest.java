/*
 * Drives the merchant screens of the food section against the test server and checks both what
 * each screen shows and the rows left in the server's Data tables. Each test signs in with
 * FoodTests.login or hands the activity a hotel intent, clicks views, and answers camera, crop and
 * gallery requests through the activity's Robolectric shadow. It then waits on server replies with
 * waitFor. An upload is checked by comparing the byte size FoodTests.takePhoto returns with the
 * size of the file the stored path points to.
 */
package com.dalvabex.mywuxi.food;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.activity.AddSpecialDishes;
import com.dalvabex.mywuxi.food.activity.BusinessOrderList;
import com.dalvabex.mywuxi.food.activity.CommentB2C;
import com.dalvabex.mywuxi.food.activity.HotelInfoEdit;
import com.dalvabex.mywuxi.food.activity.HotelSMRZ;
import com.dalvabex.mywuxi.food.activity.MineManager;
import com.dalvabex.mywuxi.food.model.HotelModel;
import com.dalvabex.mywuxi.server.Data;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MerchantTest {
	/**
	 * Runs once before any test, so every test in the class talks to the server started here.
	 */
	@BeforeClass
	public static void server() {
		startServer();
	}

	@Test
	public void mineOpensTheOwnHotelOrTheSignUpWhenThereIsNone() {
		// User 8 is expected to own hotel 1 and land on its edit screen, while user 12 below has
		// no hotel and is sent to sign-up.
		FoodTests.login(8, "zhangsan");
		MineManager mine;
		// The order row must be clicked inside this block, before the hotel data exists, because
		// that early click is what produces the error toast asserted after the block.
		synchronized (Data.table("food_hotels")) { // the hotel list has not come back yet
			mine = start(MineManager.class, null);
			mine.findViewById(R.id.myOrder_ll).performClick();
		}
		assertEquals("用户数据异常", ShadowToast.getTextOfLatestToast());
		TextView info = mine.findViewById(R.id.hotelinfo_tv);
		// The hotel list can arrive only once the lock is released, so this polls until the hotel
		// name is shown before the info row is clicked.
		waitFor(() -> "睢宁老味道".equals(info.getText().toString()));
		mine.findViewById(R.id.hotelinfo_ll).performClick();
		// nextStarted returns the intent the activity launched, and its serialized HotelModel must
		// carry the owned hotel's id, "1".
		Intent next = nextStarted(mine);
		assertEquals(HotelInfoEdit.class.getName(), next.getComponent().getClassName());
		assertEquals("1", ((HotelModel) next.getSerializableExtra("hotelData")).getId());

		FoodTests.login(12, "sunqi");
		MineManager other = start(MineManager.class, null);
		// With an empty list nothing on screen changes, so readiness is read from the private
		// field through reflection before the click decides between edit and sign-up.
		waitFor(() -> ReflectionHelpers.getField(other, "hotels") != null); // the (empty) hotel list has come back
		other.findViewById(R.id.hotelinfo_ll).performClick();
		assertEquals(HotelSMRZ.class.getName(), nextStarted(other).getComponent().getClassName());
	}

	@Test
	public void signUpUploadsTheLicenceAndRegistersAPendingHotel() {
		// User 11 starts with no hotel row, which the isEmpty check after the first register click
		// confirms.
		FoodTests.login(11, "zhaoliu");
		HotelSMRZ smrz = start(HotelSMRZ.class, null);
		assertEquals("zhaoliu", ((TextView) smrz.findViewById(R.id.userName_tv)).getText().toString());
		((EditText) smrz.findViewById(R.id.restName_et)).setText("赵家面馆");
		((EditText) smrz.findViewById(R.id.restAddr_et)).setText("古邳镇中心街1号");
		((EditText) smrz.findViewById(R.id.restPhone_et)).setText("0516-88230000");
		((EditText) smrz.findViewById(R.id.license_et)).setText("320324000099999");
		smrz.findViewById(R.id.licensePic_iv).performClick();
		// The click above starts a camera request that this helper answers; it returns the photo's
		// byte size for the later comparison with the stored upload.
		int size = FoodTests.takePhoto(smrz);
		waitFor(() -> ShadowToast.showedToast("上传成功"));
		// A first register with the agreement box unticked must be refused with a toast and must
		// write nothing to food_hotels.
		smrz.findViewById(R.id.register_btn).performClick();
		assertEquals("必须同意商家入驻协议", ShadowToast.getTextOfLatestToast());
		assertTrue(Data.find("food_hotels", "userId", "11").isEmpty());
		((CheckBox) smrz.findViewById(R.id.checkBox1)).setChecked(true);
		smrz.findViewById(R.id.register_btn).performClick();
		// The screen closes only after the server replies, so waiting for isFinishing orders the
		// table read after the write.
		waitFor(smrz::isFinishing);
		Map<String, Object> h = Data.find("food_hotels", "userId", "11").get(0);
		assertEquals("0", h.get("status"));
		assertTrue(String.valueOf(h.get("licensePic")).startsWith("upload/tmp/"));
		assertEquals(size, FoodTests.uploadSize(h.get("licensePic")));
	}

	@Test
	public void infoEditPicksCuisineUploadsPictureAndSaves() {
		// The current restPic is captured before an edit that changes only the phone, to prove
		// that saving without a new picture keeps it.
		Object pic = Data.get("food_hotels", "id", "2").get("restPic");
		HotelInfoEdit keep = start(HotelInfoEdit.class, FoodTests.hotel("2")); // the picture it has stays
		((EditText) keep.findViewById(R.id.restPhone_et)).setText("0516-88230002");
		keep.findViewById(R.id.submit_btn).performClick();
		waitFor(keep::isFinishing);
		assertEquals("0516-88230002", Data.get("food_hotels", "id", "2").get("phone"));
		assertEquals(pic, Data.get("food_hotels", "id", "2").get("restPic"));

		HotelInfoEdit edit = start(HotelInfoEdit.class, FoodTests.hotel("2"));
		GridView grid = edit.findViewById(R.id.gridView1);
		// The grid fills asynchronously, so the wait requires both an adapter and 2 items; the
		// click on position 1 must then open a screen given hotelId "2".
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("2", nextStarted(edit).getSerializableExtra("hotelId"));

		// Row 2 of the cuisine dialog's list sets the restType that the saved row is checked for
		// further down.
		edit.findViewById(R.id.restType_tv).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 2, 2);
		edit.findViewById(R.id.restPic_iv).performClick();
		int size = FoodTests.takePhoto(edit);
		waitFor(() -> ShadowToast.showedToast("上传成功"));
		// The upload count is taken after the camera photo so that the gallery attempt below can
		// be shown to add none.
		int uploads = Data.find("food_uploads").size();
		edit.findViewById(R.id.restPic_iv).performClick(); // a gallery that gives nothing sends no earlier shot
		// Item 1 of the picture dialog asks the gallery; answering RESULT_OK with a null intent
		// must not resend the earlier photo, which settle followed by the count check proves.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		settle();
		assertEquals(uploads, Data.find("food_uploads").size());
		((EditText) edit.findViewById(R.id.perPerson_et)).setText("70");
		edit.findViewById(R.id.submit_btn).performClick();
		waitFor(edit::isFinishing);
		Map<String, Object> h = Data.get("food_hotels", "id", "2");
		assertEquals("粤菜", h.get("restType"));
		assertEquals("70", h.get("perPerson"));
		assertTrue(String.valueOf(h.get("restPic")).startsWith("upload/tmp/"));
		assertEquals(size, FoodTests.uploadSize(h.get("restPic")));

		HotelInfoEdit noCrop = start(HotelInfoEdit.class, FoodTests.hotel("2")); // a crop that returns no bitmap
		noCrop.findViewById(R.id.restPic_iv).performClick();
		// Item 0 takes the camera path: the first result answers the camera, and the second
		// answers the crop with only an orientation extra and no bitmap.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(noCrop).receiveResult(shadowOf(noCrop).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		shadowOf(noCrop).receiveResult(shadowOf(noCrop).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("orientation", 0));
		// the shot is still uploaded; its answer is awaited too, so that it does not land in the next test
		waitFor(() -> Data.find("food_uploads").size() == uploads + 1 && "上传成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void addDishUploadsItsPhotoAndSavesTheDish() {
		AddSpecialDishes add = start(AddSpecialDishes.class, new Intent().putExtra("hotelId", "1"));
		GridView grid = add.findViewById(R.id.gridView);
		// Position 0 of the grid starts a photo, and after its upload the adapter holds 2 items;
		// an empty gallery result at position 1 must leave both that count and the upload count
		// unchanged.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		int size = FoodTests.takePhoto(add);
		waitFor(() -> ShadowToast.showedToast("上传成功"));
		assertEquals(2, grid.getAdapter().getCount());
		int uploads = Data.find("food_uploads").size();
		grid.performItemClick(grid.getChildAt(1), 1, 1); // a gallery pick without a picture address
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
		settle();
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(uploads, Data.find("food_uploads").size());
		((EditText) add.findViewById(R.id.disheName_et)).setText("地锅鸡");
		((EditText) add.findViewById(R.id.disheInfo_et)).setText("农家地锅");
		add.findViewById(R.id.submit_btn).performClick();
		waitFor(add::isFinishing);
		// The saved dish is found by restaurant id and name, and its album must be a numbered jpg
		// under upload/tmp/ whose size matches the photo's.
		List<Map<String, Object>> dish = Data.find("food_dishes", "restId", "1", "dishesName", "地锅鸡");
		assertTrue(String.valueOf(dish.get(0).get("album")).matches("upload/tmp/\\d+\\.jpg"));
		assertEquals(size, FoodTests.uploadSize(dish.get(0).get("album")));
	}

	@Test
	public void businessOrdersAndTheB2CCommentScreenOpen() {
		BusinessOrderList orders = start(BusinessOrderList.class, null);
		// The business order list must show 5 rows from the server's data, while the B2C comment
		// screen only has to render its submit label.
		assertEquals(5, ((ListView) orders.findViewById(R.id.list)).getAdapter().getCount());
		CommentB2C b2c = start(CommentB2C.class, null);
		assertTrue(texts(b2c).contains("提交评价"));
	}
}
