/*
 * Robolectric tests for the car service screens. None of them starts a server or waits on one.
 * Each test opens a screen with a null intent, clicks views or list rows, and checks what follows:
 * the class name of the next started activity, popup contents, the window alpha while a popup is
 * open, which radio button is checked, dialog messages, toasts and view visibility. The helpers
 * build list rows from the adapter and read the latest popup from the application shadow.
 */
package com.dalvabex.mywuxi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.car.AllOrder;
import com.dalvabex.mywuxi.activity.car.ApplyPayBack;
import com.dalvabex.mywuxi.activity.car.CarBeautyActivity;
import com.dalvabex.mywuxi.activity.car.CarCareActivity;
import com.dalvabex.mywuxi.activity.car.CarServiceActivity;
import com.dalvabex.mywuxi.activity.car.CarWashActivity;
import com.dalvabex.mywuxi.activity.car.CarYangHu;
import com.dalvabex.mywuxi.activity.car.Collection;
import com.dalvabex.mywuxi.activity.car.PingLun;
import com.dalvabex.mywuxi.activity.car.ServiceDetail;
import com.dalvabex.mywuxi.activity.car.TaoCanInfoActivity;
import com.dalvabex.mywuxi.activity.car.ToPayBack;
import com.dalvabex.mywuxi.activity.car.ToPingLun;
import com.dalvabex.mywuxi.activity.car.UserPingLun;
import com.dalvabex.mywuxi.activity.car.Voucher;
import com.dalvabex.mywuxi.adapter2.CarwashPopAdapter;
import com.dalvabex.mywuxi.views.MyRadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CarServicesTest {

	private static <T extends Activity> T open(Class<T> cls) {
		return AppTestSupport.start(cls, null);
	}

	/**
	 * Returns the class name of the next started activity, or null when the last action started
	 * none.
	 */
	private static String started(Activity a) {
		Intent i = AppTestSupport.nextStarted(a);
		return i == null ? null : i.getComponent().getClassName();
	}

	/**
	 * Gets the row view from the adapter itself, so the click works even if the `ListView` has not
	 * laid out any children.
	 */
	private static void clickRow(ListView lv, int pos) {
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
	}

	/**
	 * Returns the popup most recently shown anywhere in the application, so it must be read
	 * straight after the click that opens it.
	 */
	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * Expects the list's adapter to be a `CarwashPopAdapter`; any other adapter type throws a
	 * `ClassCastException`.
	 */
	private static String[] items(View popup, int listId) {
		return ((CarwashPopAdapter) ((ListView) popup.findViewById(listId)).getAdapter()).getItems();
	}

	/**
	 * Sends only an `ACTION_DOWN` at (0,0) with no release. The sort test relies on that being
	 * enough to change the choice.
	 */
	private static void touch(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	@Test
	public void hubOpensServicesOrdersPackagesAndShops() {
		CarYangHu hub = open(CarYangHu.class);
		hub.findViewById(R.id.car_yh_care_linear).performClick();
		assertEquals(CarCareActivity.class.getName(), started(hub));
		hub.findViewById(R.id.petrolbg92_rela).performClick();
		assertEquals(TaoCanInfoActivity.class.getName(), started(hub));
		ListView shops = hub.findViewById(R.id.list_carstore);
		clickRow(shops, 1);
		assertEquals(CarServiceActivity.class.getName(), started(hub));
		// A tap on the first package row starts nothing.
		clickRow((ListView) hub.findViewById(R.id.list_taocan), 0);
		assertNull(started(hub));
	}

	@Test
	public void categoryPopupSwapsSubTypesAndDimsWindow() {
		CarCareActivity care = open(CarCareActivity.class);
		care.findViewById(R.id.carcare_all_linear).performClick();
		PopupWindow pop = popup();
		assertTrue(pop.isShowing());
		// While the category popup is showing, the window alpha is 0.8. A second tap on the same
		// header closes the popup and sets the alpha back to 1.
		assertEquals(0.8f, care.getWindow().getAttributes().alpha, 0.001f);
		// Row 5 fills the second list with `care_type06`, and in the beauty popup row 3 gives
		// `beauty_type04`, so row i maps to array i+1.
		clickRow((ListView) pop.getContentView().findViewById(R.id.carcare_all_listview01), 5);
		assertEquals(Arrays.asList(care.getResources().getStringArray(R.array.care_type06)),
				Arrays.asList(items(pop.getContentView(), R.id.carcare_all_listview02)));
		care.findViewById(R.id.carcare_all_linear).performClick();
		assertFalse(pop.isShowing());
		assertEquals(1f, care.getWindow().getAttributes().alpha, 0.001f);

		CarBeautyActivity beauty = open(CarBeautyActivity.class);
		beauty.findViewById(R.id.carbeauty_all_linear).performClick();
		View content = popup().getContentView();
		clickRow((ListView) content.findViewById(R.id.carbeauty_all_listview), 3);
		assertEquals(Arrays.asList(beauty.getResources().getStringArray(R.array.beauty_type04)),
				Arrays.asList(items(content, R.id.carbeauty_all_listview02)));
	}

	@Test
	public void sortPopupKeepsOneChoiceAcrossRows() {
		CarWashActivity wash = open(CarWashActivity.class);
		wash.findViewById(R.id.carwash_sort_iv).performClick();
		View content = popup().getContentView();
		// The two buttons sit in different rows of the custom group. Touching the second one must
		// uncheck the first.
		RadioButton price = content.findViewById(R.id.pop_sort_rb12), rating = content.findViewById(R.id.pop_sort_rb03);
		touch(price);
		touch(rating);
		assertTrue(rating.isChecked());
		assertFalse(price.isChecked());
		assertEquals(R.id.pop_sort_rb03, ((MyRadioGroup) content.findViewById(R.id.pop_sort_rg01)).getCheckedRadioButtonId());
	}

	@Test
	public void shopTogglesDetailCountsCollectAndOpensDetailAndComments() {
		CarServiceActivity shop = open(CarServiceActivity.class);
		shop.findViewById(R.id.cs_up_iv).performClick();
		assertEquals(View.VISIBLE, shop.findViewById(R.id.after_detail_linear).getVisibility());
		assertEquals(View.GONE, shop.findViewById(R.id.pre_detail_linear).getVisibility());
		shop.findViewById(R.id.cs_addcollect_iv).performClick();
		// Adding the shop to favourites raises the shown count to 13.
		assertEquals("13", ((TextView) shop.findViewById(R.id.collect_tv)).getText().toString());
		shop.findViewById(R.id.cs_rgpx_ll).performClick();
		assertEquals(ServiceDetail.class.getName(), started(shop));
		shop.findViewById(R.id.service_pingjia_ll).performClick();
		assertEquals(UserPingLun.class.getName(), started(shop));
	}

	@Test
	public void ordersLeadToRefundReasonAndComment() {
		ToPayBack payBack = open(ToPayBack.class);
		clickRow((ListView) payBack.findViewById(R.id.list_serve), 0);
		assertEquals(ApplyPayBack.class.getName(), started(payBack));
		// Choosing an order to refund starts `ApplyPayBack` and also finishes the list screen.
		assertTrue(payBack.isFinishing());

		ApplyPayBack apply = open(ApplyPayBack.class);
		apply.findViewById(R.id.img_showReason).performClick();
		// Item 1 of the reason dialog is shown back in a toast.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		AppTestSupport.idle();
		assertEquals("拍错/多拍/不想要", ShadowToast.getTextOfLatestToast());

		ToPingLun toComment = open(ToPingLun.class);
		clickRow((ListView) toComment.findViewById(R.id.list_serve), 1);
		assertEquals(PingLun.class.getName(), started(toComment));

		AllOrder all = open(AllOrder.class);
		View empty = all.findViewById(R.id.tv_goSomeWhere);
		// The empty-list view for all orders is visible, and tapping it shows a toast.
		assertTrue(empty.isShown());
		empty.performClick();
		AppTestSupport.idle();
		assertEquals("haha", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void voucherTabsAndExplainAndCollectionEditMode() {
		Voucher voucher = open(Voucher.class);
		voucher.findViewById(R.id.radio1).performClick();
		AppTestSupport.idle();
		assertEquals("店铺", ShadowToast.getTextOfLatestToast());
		voucher.findViewById(R.id.tv_title).performClick();
		assertEquals(voucher.getString(R.string.voucher_explain),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		Collection collection = open(Collection.class);
		collection.findViewById(R.id.tv_edit).performClick();
		AppTestSupport.idle();
		ListView list = collection.findViewById(R.id.list_serve);
		// Edit mode shows the delete icon on a freshly built row, and it shows the button bar.
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.del_img).getVisibility());
		assertEquals(View.VISIBLE, collection.findViewById(R.id.ll_btns).getVisibility());
	}

	@Test
	public void packageInfoDialsTheShop() {
		TaoCanInfoActivity info = open(TaoCanInfoActivity.class);
		info.findViewById(R.id.tc_info_call_iv).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the call dialog fires `ACTION_DIAL` with the shop's tel: URI.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.idle();
		Intent dial = AppTestSupport.nextStarted(info);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel://01234567890", dial.getDataString());
	}
}
