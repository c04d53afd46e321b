/*
 * Shows one car's violations in two tabs, unhandled and handled, and builds a payment order from
 * the unhandled rows the user selects. The car arrives in the bundle under "carData". initData
 * copies its owner and vehicle fields and sends the unhandled query, and the tab handler resends
 * either query through the same CityServiceApi. updateList takes a JSON rows string and picks the
 * detail or the done adapter by request type. calTotalMoney totals the selected rows into
 * totalMoney, which doPay sends along with the selected rows as JSON.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter3.TrafficViolationDetailAdapter;
import com.dalvabex.mywuxi.adapter3.TrafficViolationDoneAdapter;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.channel.TrafficViolationCarModel;
import com.dalvabex.mywuxi.model.channel.TrafficViolationDoneModel;
import com.dalvabex.mywuxi.model.channel.TrafficViolationModel;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.pay.PayManager;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 违章详情
 */
public class TrafficViolationDetail extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	Context mContext;
	private ImageView img_back;
	ImageView toSelectAll_iv;
	private TextView tv_title;
	
	private LinearLayout pay_ll;
	private LinearLayout ll_done;
	private ImageView done_iv;
	private TextView done_tv;
	private LinearLayout ll_unDone;
	private ImageView unDone_iv;
	
	TrafficViolationDetailAdapter adapter;
	private TrafficViolationDoneAdapter doneAdapter;
	/**
	 * Never given rows here; it is set on the list while a tab reloads, so rows from the other tab
	 * do not stay visible.
	 */
	private TrafficViolationDoneAdapter nullAdapter;
	private ListView list;
	private LinearLayout toSelectAll_ll;
	private TextView total_money_tv,declaration_tv;
	private ImageButton pay_btn;
	private TextView unDone_tv;
	private TextView carNum;
	CityServiceApi remoteLogicImpl;
	String orderNumber;
	
	
	private TrafficViolationCarModel carData;
	private String userId;
	private String userName;
	private String phoneNum;
	private String plateNumber;
	private String frameNumber;
	private String engineNumber;
	private String vehicleTypeId;

	private List<TrafficViolationModel> trafficViolations=new ArrayList<TrafficViolationModel>();
	private List<TrafficViolationDoneModel> trafficViolationDones=new ArrayList<TrafficViolationDoneModel>();
	String vehiclerecordId = null;
	/**
	 * The sum of fine plus agent fee over the selected rows, as of the last calTotalMoney call;
	 * doPay sends this value.
	 */
	private int totalMoney=0;
	/**
	 * True after select-all has selected the rows, so the next tap clears them.
	 */
	boolean selectFlag=false;
	private Resources resources;
	
	private TrafficViolationDetailAdapter.ItemSelectListener selectedListener=new OrderItemSelectListener(TrafficViolationDetail.this);

	PayManager.PayCallback payCallBack = new PayRefreshCallback(TrafficViolationDetail.this);

	/**
	 * Built at instance creation with this activity, then handed to the CityServiceApi in
	 * onCreate.
	 */
	private ApiClient.ResponseListener hcallbackListen = new OrderDetailCallback(TrafficViolationDetail.this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_violation_detail_layout);
		mContext=this;
		resources=getResources();
		remoteLogicImpl = new CityServiceApi(hcallbackListen);

		initView();
		initData();

	}
	
	final void initData() {
		String customerStr=PrefUtils.getString2(mContext, "customer", null);
		if (customerStr != null) {
			CustomerModel c = JSON.parseObject(customerStr,CustomerModel.class);
			userId=c.getCustomerId()+"";
		}
		showProgressDialog(mContext,"","正在加载,请稍后...");
		// Needs the launching screen to have stored a car under "carData"; if this yields null,
		// the getter calls below throw.
		carData = (TrafficViolationCarModel) getBundleSerializableValue("carData");
		userName=carData.getOwner_name();
		phoneNum=carData.getOwner_mobile();
		plateNumber=carData.getPlate_number();
		frameNumber=carData.getFrame_number();
		engineNumber=carData.getEngine_number();
		vehicleTypeId=carData.getVehicle_type_id();
		// The copied fields are set only here and reused by every later tab switch, so each query
		// refers to this car.
		remoteLogicImpl.queryViolations(userId, plateNumber, frameNumber, engineNumber, vehicleTypeId, userName, phoneNum);
		carNum.setText(plateNumber);
	}

	private void initRadioLLAndData(int i) {
		switch (i) {
		// Index 0 is the unhandled tab; any other index falls to the handled tab.
		case 0:
			// 未处理
			list.setAdapter(nullAdapter);
			pay_ll.setVisibility(View.VISIBLE);
			
			unDone_tv.setTextColor(resources.getColor(R.color.bg_yellow_color));
			unDone_iv.setVisibility(View.VISIBLE);
			done_tv.setTextColor(resources.getColor(R.color.text_black_color));
			done_iv.setVisibility(View.INVISIBLE);
			showProgressDialog(mContext,"","正在加载,请稍后...");
			remoteLogicImpl.queryViolations(userId, plateNumber, frameNumber, engineNumber, vehicleTypeId, userName, phoneNum);
			break;
		default:
			// 已处理
			list.setAdapter(nullAdapter);
			// The pay bar is hidden on the handled tab and shown again only when switching back to
			// unhandled.
			pay_ll.setVisibility(View.GONE);
			
			done_tv.setTextColor(resources.getColor(R.color.bg_yellow_color));
			done_iv.setVisibility(View.VISIBLE);
			unDone_tv.setTextColor(resources.getColor(R.color.text_black_color));
			unDone_iv.setVisibility(View.INVISIBLE);
			showProgressDialog(mContext,"","正在加载,请稍后...");
			// Handled records are queried by user and plate only, with "-1" passed for the two
			// remaining arguments.
			remoteLogicImpl.queryDoneViolations(userId, plateNumber, "-1", "-1");
			break;
		}
	}

	/**
	 * Walks the detail adapter's rows and adds fine plus agent fee for each selected row. A null
	 * or empty fee counts as 0, and non-numeric text makes parseInt throw. Example: one selected
	 * row with fine "200" and fee "", plus another with fine "100" and fee "50", gives 200 + 150 =
	 * 350.
	 */
	final void calTotalMoney() {
		totalMoney=0;
		for (int i = 0; i < adapter.getCount(); i++) {
			TrafficViolationModel violation = adapter.getViolation(i);
			if(violation.isSelected()){

				//实缴 金额
				int fine = 0;
				if (violation.getIllegalFine() != null && !TextUtils.isEmpty(violation.getIllegalFine())) {
					fine = Integer.parseInt(violation.getIllegalFine());
				}
				//代缴 金额
				int agent = 0;
				if (violation.getIllegalAgentFee() != null && !TextUtils.isEmpty(violation.getIllegalAgentFee())) {
					agent = Integer.parseInt(violation.getIllegalAgentFee());
				}

				totalMoney+= fine+agent;
			}
		}
		total_money_tv.setText(totalMoney+"");
		
	}

	private void initView() {
		img_back=(ImageView) findViewById(R.id.img_back);
		tv_title=(TextView) findViewById(R.id.tv_title);
		tv_title.setText("违章查询");
		img_back.setOnClickListener(this);
		
		declaration_tv=(TextView) findViewById(R.id.declaration_tv);
		declaration_tv.setOnClickListener(this);
		
		toSelectAll_ll=(LinearLayout) findViewById(R.id.toSelectAll_ll);
		
		list=(ListView) findViewById(R.id.list);
		// 先赋一个空的adapter
		nullAdapter=new TrafficViolationDoneAdapter(mContext);
		// 未处理及待支付
		adapter=new TrafficViolationDetailAdapter(mContext,selectedListener);
		// 已处理
		doneAdapter=new TrafficViolationDoneAdapter(mContext);
		
		ll_done=(LinearLayout) findViewById(R.id.ll_done);
		ll_unDone=(LinearLayout) findViewById(R.id.ll_unDone);
		done_tv=(TextView) findViewById(R.id.done_tv);
		done_iv=(ImageView) findViewById(R.id.done_iv);
		unDone_tv=(TextView) findViewById(R.id.unDone_tv);
		unDone_iv=(ImageView) findViewById(R.id.unDone_iv);
		ll_done.setOnClickListener(this);
		ll_unDone.setOnClickListener(this);
		
		pay_btn=(ImageButton) findViewById(R.id.pay_btn);
		pay_btn.setOnClickListener(this);
		total_money_tv=(TextView) findViewById(R.id.total_money_tv);
		toSelectAll_iv=(ImageView) findViewById(R.id.toSelectAll_iv);
		toSelectAll_iv.setOnClickListener(this);
		
		// The screen opens on the unhandled tab, which matches the query sent by initData.
		unDone_tv.setTextColor(resources.getColor(R.color.bg_yellow_color));
		unDone_iv.setVisibility(View.VISIBLE);
		done_tv.setTextColor(resources.getColor(R.color.text_black_color));
		done_iv.setVisibility(View.INVISIBLE);
		pay_ll=(LinearLayout) findViewById(R.id.pay_ll);
		
		carNum=(TextView) findViewById(R.id.carNum);

		((TextView)findViewById(R.id.not_pay_tv)).setOnClickListener(new PayUnavailableClickListener(this));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_btn:
			// 缴费
			doPay();
			break;
		case R.id.ll_done:
			// 已处理
			initRadioLLAndData(1);
			break;
		case R.id.ll_unDone:
			// 未处理
			initRadioLLAndData(0);
			break;
		case R.id.declaration_tv:
			// 进入交通违法申报
			newIntentWithoutFinish(mContext, TrafficViolationDeclaration.class);
			
			break;

		case R.id.toSelectAll_iv:
			// 全选/取消全选
			selectAll(selectFlag);
			break;
		case R.id.img_back:
			// 返回
			finish();
			break;
			
		default:
			break;
		}
		
	}

	/**
	 * The parameter shadows the field. Rows that can be paid by others are all set to the opposite
	 * of it, and other rows keep their state. With selectFlag false, payable rows become selected,
	 * the total is recomputed, the icon turns to selected and the field becomes true; a second tap
	 * reverses this.
	 */
	private void selectAll(boolean selectFlag) {
		for (int i = 0; i < adapter.getCount(); i++) {
			TrafficViolationModel violation = adapter.getViolation(i);
			if (violation.isCanPayByOther()) {
				violation.setSelected(!selectFlag);
			}
		}
		adapter.notifyDataSetChanged();
		calTotalMoney();

		if (!selectFlag) {
			toSelectAll_iv.setImageResource(R.drawable.work_selected);
			this.selectFlag = true;
		}else{
			toSelectAll_iv.setImageResource(R.drawable.violation_detail_list_unselected);
			this.selectFlag = false;
		}
		
	}

	/**
	 * Gathers the selected rows from the detail adapter; with none selected it only shows a tip
	 * and sends nothing.
	 */
	private void doPay() {
		List<TrafficViolationModel> toPayList=new ArrayList<TrafficViolationModel>();
		for (int i = 0; i < adapter.getCount(); i++) {
			TrafficViolationModel violation = adapter.getViolation(i);
			if(violation.isSelected()){
				toPayList.add(violation);
			}
		}

		if(toPayList.isEmpty()){
			showTip("请先选择需要缴费的违章记录!");
		}else{

			/**
			 * 代缴
			 */
			
			showProgressDialog(mContext,"","生成订单中，请稍后...");
			// The amount is the totalMoney from the last calTotalMoney, and the selected rows
			// travel as a JSON array together with the car and owner fields.
			remoteLogicImpl.createPayOrder(userId, plateNumber, frameNumber,
							engineNumber, vehicleTypeId, userName, phoneNum,
							"掌上示例-违章缴费-"+plateNumber,
							totalMoney+"","违章缴费测试",
							JSON.toJSONString(toPayList),"9131601",mContext);
		}
	}
	
    @Override
    public void updateUI() {

    }

	/**
	 * Rows is a JSON array string. reqType 538 fills the unhandled list and 539 fills the handled
	 * one; any other type is ignored, and null rows only show a not-found tip.
	 */
	protected void updateList(String rows,int reqType) {
		if (rows != null) {
			if(538 == reqType){
				trafficViolations=JSON.parseArray(rows, TrafficViolationModel.class);
				for (TrafficViolationModel violation : trafficViolations) {
					// Any violation carrying more than zero points is marked not payable by
					// others; empty points count as none, other text must be a number or parseInt throws.
					if(!TextUtils.isEmpty(violation.getIllegalPoints()) && Integer.parseInt(violation.getIllegalPoints()) >0)
						violation.setCanPayByOther(false);
				}
				adapter.setViolations(trafficViolations);
				list.setAdapter(adapter);
				// The reloaded rows are unselected, so the total and select-all start over.
				calTotalMoney();
				selectFlag=false;
				toSelectAll_iv.setImageResource(R.drawable.violation_detail_list_unselected);
			}else if( 539 ==reqType){
				// The handled list has no selection, so the total and the select-all state are
				// left as they were.
				trafficViolationDones=JSON.parseArray(rows, TrafficViolationDoneModel.class);
				doneAdapter.setViolations(trafficViolationDones);
				list.setAdapter(doneAdapter);
			}
		}else{
			showTip("未查询到相关记录");
		}
	}
	

}
