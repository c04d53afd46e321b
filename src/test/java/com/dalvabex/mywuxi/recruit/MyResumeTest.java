/*
 * Checks, under Robolectric, the three actions on a signed-in user's resume rows. User 2 has two
 * resumes. The second is made the default and is then opened to the second scope offered in the
 * scope dialog. The first is deleted, so one resume remains. Every step waits first for its
 * success toast and then for the list to show the change.
 */
package com.dalvabex.mywuxi.recruit;

import static com.dalvabex.mywuxi.recruit.RecruitSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.recruit.MyResumeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyResumeTest {

	/**
	 * Asks the adapter for a new view of the row, so the view shows the adapter's data at the time
	 * of the call.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void resumesCanBeMadeDefaultOpenedToCertifiedCompaniesAndDeleted() {
		signIn(2);
		MyResumeActivity mine = AppTestSupport.start(MyResumeActivity.class, null);
		ListView list = mine.findViewById(R.id.my_resume_list);
		waitRows(list, 2);
		row(list, 1).findViewById(R.id.recruit_defaultresume_ll).performClick();
		waitToast("设置默认简历成功");
		AppTestSupport.waitFor(() -> "yes".equals(((com.dalvabex.mywuxi.adapter.ResumeListAdapter) list.getAdapter()).getResume(1).getIsDefault()));

		row(list, 1).findViewById(R.id.recruit_resumepublic_ll).performClick();
		AppTestSupport.idle();
		ListView scopes = ShadowDialog.getLatestDialog().findViewById(R.id.list);
		scopes.performItemClick(null, 1, 1);
		waitToast("设置成功");
		AppTestSupport.waitFor(() -> "对认证企业公开".equals(((TextView) row(list, 1).findViewById(R.id.resume_public_tv)).getText().toString()));

		row(list, 0).findViewById(R.id.recruit_deletetresume_ll).performClick();
		// The delete is confirmed with the dialog's negative button; the later toast and the drop
		// to one row show that it took effect.
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		waitToast("删除成功");
		waitRows(list, 1);
		assertEquals("文员简历", ((TextView) row(list, 0).findViewById(R.id.resume_title_tv)).getText().toString());
		assertFalse(AppTestSupport.texts(mine).contains("销售简历"));
	}
}
