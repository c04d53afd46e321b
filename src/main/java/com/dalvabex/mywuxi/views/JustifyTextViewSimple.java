/*
 * Draws a TextView's text line by line itself so that wrapped lines fill the content width. onDraw
 * walks the existing Layout's lines and advances currentY by a computed line height. It passes
 * each non-final line that does not end in a newline to drawJustifiedLine and draws the rest at
 * natural width. currentY and justifyWidth are set in onDraw and read by drawJustifiedLine, so
 * that method only works during a draw pass. After drawing, the layout height is set to the last
 * baseline plus bottom padding.
 */
package com.dalvabex.mywuxi.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 首行缩进文本对齐的实现
 * 
 */
public class JustifyTextViewSimple extends TextView {
	public static final String INDENT = "  ";
	private int justifyWidth;
	private int currentY;

	public JustifyTextViewSimple(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		TextPaint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();

		justifyWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		String text = getText().toString();
		currentY = 0;
		// The first baseline is one text size below the top padding.
		currentY += getTextSize() + getPaddingTop();
		Layout layout = getLayout();
		if (layout != null) {
			Paint.FontMetrics fm = paint.getFontMetrics();
			int lineHeight = (int) Math.ceil(fm.descent - fm.ascent);
			// Example: ascent -30 and descent 8 give 38; with multiplier 1.2 and add 0 the step is
			// 45 px after truncation.
			lineHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
			for (int i = 0; i < layout.getLineCount(); i++) {
				int lineStart = layout.getLineStart(i);
				int lineEnd = layout.getLineEnd(i);
				// The natural width of the whole line, including any indent, is what the extra
				// spacing is computed from.
				float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
				String line = text.substring(lineStart, lineEnd);
				if (i < layout.getLineCount() - 1) {
					if (isJustifiable(line)) {
						drawJustifiedLine(canvas, lineStart, line, width);
					} else {
						canvas.drawText(line, getPaddingLeft(), currentY, paint);
					}
					currentY += lineHeight;
				} else {
					// 最后一行
					canvas.drawText(line, getPaddingLeft(), currentY, paint);
				}
			}
			ViewGroup.LayoutParams params = getLayoutParams();
			// currentY ends at the last line's baseline, so this height covers all drawn text;
			// assigning the params requests a new layout pass.
			params.height = currentY + getPaddingBottom();
			setLayoutParams(params);
		} else {
			super.onDraw(canvas);
		}
	}

	/**
	 * 画处理好的的单行文字
	 * 
	 * @param canvas
	 *            画布
	 * @param lineStart
	 *            本行开始处在整段中的索引
	 * @param line
	 *            本行子串
	 * @param width
	 *            本行宽度
	 */
	private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float width) {
		float startX = 0;
		startX = getPaddingLeft();
		if (startsWithIndent(lineStart, line)) {
			canvas.drawText(INDENT, startX, currentY, getPaint());
			float indentWidth = StaticLayout.getDesiredWidth(INDENT, getPaint());
			startX += indentWidth;
			// Skips the indent; startsWithIndent requires at least two more characters after it.
			line = line.substring(INDENT.length());
		}
		// Gaps are counted between the characters that remain after the indent is removed.
		int nSpaces = line.length() - 1;
		int si = 0;

		// 以两个全角空格开头的行先整体画出缩进
		if (line.length() > 2 && line.charAt(0) == '　' && line.charAt(1) == '　') {
			String indent = line.substring(0, 2);
			float wordWidth = StaticLayout.getDesiredWidth(indent, getPaint());
			canvas.drawText(indent, startX, currentY, getPaint());
			startX += wordWidth;
			si = 2;
		}
		// Example: justifyWidth 300, width 280 and 11 characters give 10 gaps of 2 px each.
		float spacing = (justifyWidth - width) / nSpaces;
		for (int i = si; i < line.length(); i++) {
			String word = String.valueOf(line.charAt(i));
			float wordWidth = StaticLayout.getDesiredWidth(word, getPaint());
			canvas.drawText(word, startX, currentY, getPaint());
			startX += wordWidth + spacing;
		}
	}

	/**
	 * @param lineStart
	 *            起始位置
	 * @param line
	 *            Line
	 * @return 是否以缩进开头
	 */
	private boolean startsWithIndent(int lineStart, String line) {
		// More than three characters are required, so at least two remain after the two-character
		// indent.
		return line.length() > INDENT.length() + 1 && line.charAt(0) == INDENT.charAt(0)
				&& line.charAt(1) == INDENT.charAt(1);
	}

	/**
	 * 是否需要处理，换行符结尾的不需要处理
	 * 
	 * @param line
	 *            当前字符串
	 * @return 是否需要处理
	 */
	private boolean isJustifiable(String line) {
		// A line ending in a newline closes its paragraph and is not stretched.
		return line != null && line.length() != 0 && line.charAt(line.length() - 1) != '\n';
	}
}
