/*
 * Three-step progress header for registration. It inflates layout_register_buzhou2 and keeps each
 * step's layout and label; setCurrentStep shows one step's layout and recolors the labels.
 */
package com.dalvabex.mywuxi.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;

public class RegisterStepView extends LinearLayout {
	private Context context;
	private LayoutInflater inflater;

	private LinearLayout stepLayout1;// 步骤一
	private LinearLayout stepLayout2;// 步骤二
	private LinearLayout stepLayout3;// 步骤三

	private TextView stepText1;// 步骤一下面显示的内容
	private TextView stepText2;// 步骤二下面显示的内容
	private TextView stepText3;// 步骤三下面显示的内容

	public RegisterStepView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.layout_register_buzhou2, this);

		stepText1 = (TextView) findViewById(R.id.buzhou1);
		stepText2 = (TextView) findViewById(R.id.buzhou2);
		stepText3 = (TextView) findViewById(R.id.buzhou3);

		stepLayout1 = (LinearLayout) findViewById(R.id.ll_step_01);
		stepLayout2 = (LinearLayout) findViewById(R.id.ll_step_02);
		stepLayout3 = (LinearLayout) findViewById(R.id.ll_step_03);
	}

	/**
	 * Only steps 2 and 3 are handled. Any other value, including 1, changes nothing, so the header
	 * keeps whatever was inflated or last set.
	 */
	public void setCurrentStep(int step) {
		if (step == 2) {
			stepLayout1.setVisibility(View.GONE);
			stepLayout3.setVisibility(View.GONE);
			stepLayout2.setVisibility(View.VISIBLE);

			// The current step's label gets #FF2A19 and earlier labels get #666666. Labels of
			// later steps are not touched.
			stepText1.setTextColor(Color.parseColor("#666666"));
			stepText2.setTextColor(Color.parseColor("#FF2A19"));
		} else if (step == 3) {
			stepLayout1.setVisibility(View.GONE);
			stepLayout2.setVisibility(View.GONE);
			stepLayout3.setVisibility(View.VISIBLE);
			
			stepText1.setTextColor(Color.parseColor("#666666"));
			stepText2.setTextColor(Color.parseColor("#666666"));
			stepText3.setTextColor(Color.parseColor("#FF2A19"));
		}
	}

	/** buzhouText[] 该数组的前三个元素 表示每个步骤下的文本信息 */
	public void setBuzhouText(String buzhouText[]) {
		// Fewer than three elements throws ArrayIndexOutOfBoundsException after the earlier labels
		// are already set.
		stepText1.setText(buzhouText[0]);
		stepText2.setText(buzhouText[1]);
		stepText3.setText(buzhouText[2]);
	}
}
