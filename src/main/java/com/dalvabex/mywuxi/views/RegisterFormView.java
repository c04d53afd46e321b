/*
 * Registration form block inflated from layout_register_et. It holds three text inputs, an
 * agreement text, an agreement checkbox and a next button. The hosting screen sets the input
 * hints, reads the checkbox and attaches its own handlers to the button and the agreement text.
 */
package com.dalvabex.mywuxi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;

public class RegisterFormView extends LinearLayout {

	private Context context;
	private LayoutInflater inflater;
	private EditText et_1;// 注册中的第一条输入框
	private EditText et_2;// 注册中的第二条输入框
	private EditText et_3;// 注册中的第三条输入框

	private TextView tv_xieyi;// 协议文本
	private CheckBox checkBox1;// 同意协议的复选框
	private Button btn_next;// 注册下一步按钮

	public RegisterFormView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.layout_register_et, this);

		et_1 = (EditText) findViewById(R.id.editText1);
		et_2 = (EditText) findViewById(R.id.editText2);
		et_3 = (EditText) findViewById(R.id.editText3);
		
		tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);// 协议文本
		checkBox1 = (CheckBox) findViewById(R.id.checkBox1);// 同意协议的复选框
		btn_next = (Button) findViewById(R.id.button1);// 注册下一步按钮
	}

	/**
	 * No click handler is set here; the caller attaches one to this button.
	 */
	public Button getBtn_next() {
		return btn_next;
	}

	public TextView getTv_xieyi() {
		return tv_xieyi;
	}

	public boolean getCheckBoxStatu() {
		return checkBox1.isChecked();
	}

	/**
	 * Needs at least three elements, mapped in order to the three inputs. Extra elements are
	 * ignored, and fewer than three throws ArrayIndexOutOfBoundsException.
	 */
	public void setEtHint(String etHint[]) {
		et_1.setHint(etHint[0]);
		et_2.setHint(etHint[1]);
		et_3.setHint(etHint[2]);
	}
}
