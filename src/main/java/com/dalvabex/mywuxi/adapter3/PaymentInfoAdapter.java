/*
 * Lists payment accounts, each row with a fixed unit name, the account and an action image.
 * Tapping the image goes through PaymentClickListener, which reads the row's account from payments
 * and posts it to the handler given at construction. The code that owns that handler then deals
 * with the action.
 */
package com.dalvabex.mywuxi.adapter3;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.PaymentInfoModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentInfoAdapter extends BaseAdapter {

	/**
	 * Package-visible so PaymentClickListener can read it. setPayments replaces it by reference
	 * and does not notify the list.
	 */
	List<PaymentInfoModel> payments;
	Context context;
	/**
	 * Receives the messages built by PaymentClickListener. A null handler makes a tap throw.
	 */
	Handler handler;

	public PaymentInfoAdapter(Context context, Handler handler) {
		payments = new ArrayList<PaymentInfoModel>();
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.handler = handler;
	}

	public List<PaymentInfoModel> getPayments() {
		return payments;
	}

	public void setPayments(List<PaymentInfoModel> payments) {
		this.payments = payments;
	}

	@Override
	public int getCount() {
		return payments.size();
	}

	@Override
	public Object getItem(int position) {
		return payments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.listitem_payment_layout,
					null);
			holder.name = (TextView) convertView
					.findViewById(R.id.payment_item_tv);
			holder.account = (TextView) convertView
					.findViewById(R.id.payment_item_num_tv);
			holder.action = (ImageView) convertView
					.findViewById(R.id.payment_item_btn_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every row gets the same string resource as its name, and only the account differs from
		// row to row.
		holder.name.setText(context.getResources().getString(R.string.payUnitName));
		holder.account.setText(payments.get(position).getAccount());
		// A new listener is set on every bind, so a recycled image reports the current position
		// and not the row it showed first.
		holder.action.setOnClickListener(new PaymentClickListener(this, position));
		return convertView;
	}

	class ViewHolder {
		TextView name;
		TextView account;
		ImageView action;
	}

	private LayoutInflater inflater;

}
