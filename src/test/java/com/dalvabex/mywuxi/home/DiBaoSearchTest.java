/*
 * Checks the DiBaoSearch lookup screen against the test server. A search needs both a name and an
 * ID-card number, a known pair lists its records, and an unknown pair gives a not-found toast.
 */
package com.dalvabex.mywuxi.home;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.ListView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.DiBaoSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiBaoSearchTest {
	@Test
	public void searchesByNameAndIdCard() {
		startServer();
		DiBaoSearch a = start(DiBaoSearch.class, null);
		((EditText) a.findViewById(R.id.dibao_tvName)).setText("张三");
		a.findViewById(R.id.dibao_tv3).performClick();
		// idle runs pending main-looper work so the count is exact: only the name is filled, so
		// there must be one toast, the one asking for the ID number.
		idle();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());

		((EditText) a.findViewById(R.id.dibao_tvIdCard)).setText("320324198001011234");
		a.findViewById(R.id.dibao_tv3).performClick();
		ListView list = (ListView) a.findViewById(R.id.list_dibao);
		// Results come back from the server asynchronously and the adapter stays null until then,
		// so the wait checks for it before the two rows are counted.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(texts(a).containsAll(java.util.List.of("2026-09", "2026-10", "560.00")));
	}

	@Test
	public void unknownPersonFindsNothing() {
		startServer();
		DiBaoSearch a = start(DiBaoSearch.class, null);
		((EditText) a.findViewById(R.id.dibao_tvName)).setText("张三");
		((EditText) a.findViewById(R.id.dibao_tvIdCard)).setText("320324197505052345");
		a.findViewById(R.id.dibao_tv3).performClick();
		waitFor(() -> "没有查询到低保发放记录".equals(ShadowToast.getTextOfLatestToast()));
	}
}
