/*
 * Draws a vertical strip of index labels, one per equal-height band, and turns touches into
 * listener callbacks. dispatchTouchEvent maps the finger's Y position to a band and stores it in
 * selectedIndex. onDraw then reads selectedIndex and draws that label larger and in red.
 */
package com.dalvabex.mywuxi.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.Button;

public class AssortView extends Button {

	/**
	 * This order sets both the top-to-bottom drawing order and the touch mapping; index 2 is "A".
	 */
	private String[] letters = new String[] { "?", "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	/**
	 * -1 means no label is highlighted; it is set back to -1 on release or when the touch leaves
	 * the strip.
	 */
	private int selectedIndex;
	private Paint paint;
	private OnTouchAssortListener listener;

	public AssortView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AssortView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AssortView(Context context) {
		super(context);
	}

	{
		paint = new Paint();
		selectedIndex = -1;
	}

	public void setOnTouchAssortListener(OnTouchAssortListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final int height = getHeight();
		final int width = getWidth();
		// Integer division: a height of 560 over 28 labels gives 20 px bands, and any remainder is
		// left blank at the bottom.
		final int singleHeight = height / letters.length;
		for (int i = 0, size = letters.length; i < size; i++) {
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.DEFAULT_BOLD);

			paint.setColor(Color.WHITE);
			int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, this.getResources()
					.getDisplayMetrics());
			paint.setTextSize(textSize);

			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#E50012"));
				paint.setFakeBoldText(true);
				int selectedTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, this.getResources()
						.getDisplayMetrics());
				paint.setTextSize(selectedTextSize);

			}

			float xPos = width / 2 - paint.measureText(letters[i]) / 2;
			// The baseline sits at the bottom of band i; for example, i=2 with 20 px bands draws
			// at y=60.
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], xPos, yPos, paint);
			// Reset clears the selected label's red color, 30 sp size and fake bold so the next
			// label starts from defaults.
			paint.reset();
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Example: y=45 in a 560 px view gives 45/560*28 = 2.25, truncated to 2, which is "A".
		// Truncation toward zero also maps a slightly negative y to 0.
		final int i = (int) (event.getY() / getHeight() * letters.length);

		if (i < 0 || i >= letters.length) {
			selectedIndex = -1;
			if (listener != null) {
				listener.onAssortReleased();
			}
		} else {
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// Moves within the same band send nothing, so the listener hears each label once
				// per entry.
				if (selectedIndex != i) {
					selectedIndex = i;
					if (listener != null) {
						listener.onAssortSelected(letters[selectedIndex]);
					}
				}
				break;

			case MotionEvent.ACTION_DOWN:
				selectedIndex = i;
				if (listener != null) {
					listener.onAssortSelected(letters[selectedIndex]);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (listener != null) {
					listener.onAssortReleased();
				}
				selectedIndex = -1;
				break;
			}
		}
		invalidate();
		// This returns true without calling super, so every event is consumed and the Button's own
		// onTouchEvent is never reached from here.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public interface OnTouchAssortListener {
		/**
		 * 当在A-Z上触摸时触发
		 * 
		 * @param s
		 *            提示内容
		 */
		void onAssortSelected(String s);

		/**
		 * 当手指抬起时触发
		 */
		void onAssortReleased();
	}

}
