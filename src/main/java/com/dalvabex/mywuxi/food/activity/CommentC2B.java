/*
 * Screen where a user rates a restaurant on taste, service and environment, adds a comment, and
 * sends everything through FoodApi.addComment. The restaurant id arrives in the bundle under
 * "initRestId", which CustomerOrderList sets before it opens this screen. onCreate reads that id,
 * builds a FoodApi around a CommentC2BCallback that holds this activity, and wires the header and
 * submit views. A submit click shows a progress dialog and starts the request, which was built
 * with that callback.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.api.FoodApi;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.util.CommonUtil;

/**
 * C2B餐厅评价
 */
public class CommentC2B extends BaseActivity implements View.OnClickListener {

	private Context context;

	// header views
	private ImageView backView;
	private ImageView userView;
	private TextView titleView;
	
	private EditText infoEdit;
	private RatingBar ratingTaste ;
	private RatingBar ratingService ;
	private RatingBar ratingEnvironment ;
	private Button submitButton;

	private FoodApi foodApi;
	private String restId ;

	private ResponseCallback callback = new CommentC2BCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_activity_comment_c2b);
		context = this;

		// Read once here, before any click can fire; every submission from this screen instance
		// uses this stored id.
		restId = getBundleStringValue("initRestId");
		
		foodApi = new FoodApi(callback);
		initViews();
	}

	private void initViews() {
		backView = (ImageView) findViewById(R.id.back_iv);
		backView.setOnClickListener(this);

		userView = (ImageView) findViewById(R.id.user_iv);
		userView.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("美食");
		
		infoEdit = (EditText) findViewById(R.id.info_et) ;
		ratingTaste = (RatingBar) findViewById(R.id.ratingBar1);
		ratingService = (RatingBar) findViewById(R.id.ratingBar2);
		ratingEnvironment = (RatingBar) findViewById(R.id.ratingBar3);
		
		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);

	}


	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_btn:
			this.submitComment();
			break;
		case R.id.user_iv:
			// Opens MineManager through the base helper without calling finish here.
			newIntentWithoutFinish(context, MineManager.class);
			break;
		case R.id.back_iv:
			finish();
			break;
		}

	}

	private void submitComment(){
		
		// Each float rating is truncated by the int cast, so 4.5 stars is sent as "4"; all three
		// scores go to addComment as strings.
		int tastePoint = (int) ratingTaste.getRating() ;
		int servicePoint = (int) ratingService.getRating();
		int environmentPoint = (int) ratingEnvironment.getRating();
		String content = infoEdit.getText().toString() ;
		// User id and nickname come from the customer data that CommonUtil keeps. getCustomer must
		// return a customer, or the chained getCustomerNickname call throws a
		// NullPointerException.
		String userId = CommonUtil.getUserId(context) ;
		String userName = CommonUtil.getCustomer(context).getCustomerNickname();
		
		// Shown before the request starts, so the progress message is up while addComment runs.
		showProgressDialog(context, "", "提交评论中...");
		// Arguments are the restaurant id, the three scores, null, the content, null, the user id
		// and the user name; the two null slots are positions this screen does not fill.
		foodApi.addComment(restId, String.valueOf(tastePoint), String.valueOf(servicePoint), String.valueOf(environmentPoint), null, content, null, userId, userName);
	}
	
}
