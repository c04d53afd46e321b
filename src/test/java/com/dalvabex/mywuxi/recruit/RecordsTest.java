/*
 * Follows an interview invitation for user 4 from the recruitment screen. Its call button is
 * tapped and the confirm dialog is accepted, which must start a dial intent. Once the server holds
 * a call record for the user, the job must show on the call-records screen, reached from the same
 * recruitment screen.
 */
package com.dalvabex.mywuxi.recruit;

import static com.dalvabex.mywuxi.recruit.RecruitSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.dalvabex.mywuxi.AppTestSupport;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.recruit.CallRecord;
import com.dalvabex.mywuxi.activity.recruit.MianShiActivity;
import com.dalvabex.mywuxi.activity.recruit.RecruitActivity;
import com.dalvabex.mywuxi.server.Data;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	@Test
	public void invitationCallIsDialledAndShowsInCallRecords() {
		signIn(4);
		RecruitActivity recruit = AppTestSupport.start(RecruitActivity.class, null);
		recruit.findViewById(R.id.ll_recruit_mianshi).performClick();
		MianShiActivity invitations = next(recruit, MianShiActivity.class);
		// The pull-to-refresh widget wraps the real ListView, whose adapter gives the rows.
		ListView list = ((PullToRefreshListView) invitations.findViewById(R.id.list_mianshi)).getRefreshableView();
		AppTestSupport.waitFor(() -> AppTestSupport.texts(invitations).contains("质检员"));
		assertEquals("面试邀请", AppTestSupport.texts(invitations).get(1));
		// The pull-to-refresh list puts header rows before the data, so the header count is the
		// position of the first invitation.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.imageView_call).performClick();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_DIAL, AppTestSupport.nextStarted(invitations).getAction());
		// the dial also records the call; the call records are read only once that has reached the server
		AppTestSupport.waitFor(() -> !Data.find("jobCallRecords", "user_Id", "4").isEmpty());
		recruit.findViewById(R.id.ll_recruit_call).performClick();
		CallRecord calls = next(recruit, CallRecord.class);
		AppTestSupport.waitFor(() -> AppTestSupport.texts(calls).contains("质检员"));
	}
}
