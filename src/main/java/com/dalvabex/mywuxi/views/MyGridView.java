/*
 * Makes the grid measure to the height of all its rows by swapping the parent's height limit for a
 * very large AT_MOST one.
 */
package com.dalvabex.mywuxi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifted right by two because MeasureSpec keeps the mode in the top two bits, so the size
		// must fit in the lower 30.
		int totalHeight = Integer.MAX_VALUE >> 2;
		int heightMode = MeasureSpec.AT_MOST;
		int mMeasureSpec = MeasureSpec.makeMeasureSpec(totalHeight, heightMode);
		super.onMeasure(widthMeasureSpec, mMeasureSpec);
	}
}
