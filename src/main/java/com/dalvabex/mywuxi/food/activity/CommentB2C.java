/*
 * Screen where a user rates a restaurant with one star bar and free text. onCreate inflates the
 * layout, builds a FoodApi around a CommentB2CCallback that holds this activity, then looks up the
 * header and form views and routes their clicks to onClick. The back image closes the screen, and
 * the submit button reads the typed text and the star rating.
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

/**
 * B2C餐厅评价:个人给餐厅进行评价
 */
public class CommentB2C extends BaseActivity implements View.OnClickListener {

	private Context context;

	// header views
	private ImageView backView;
	private ImageView userView;
	private TextView titleView;
	
	private EditText infoEdit;
	private RatingBar ratingBar;
	private Button submitButton;

	private FoodApi foodApi;

	/**
	 * Created during field initialisation, before onCreate runs, so it already exists when FoodApi
	 * is constructed with it.
	 */
	private ResponseCallback callback = new CommentB2CCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_activity_comment_b2c);
		context = this;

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
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		
		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);

	}


	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View v) {
		// Only the submit button and the back image have cases here; clicks on any other view
		// match no case and do nothing.
		switch (v.getId()) {
		case R.id.submit_btn:
			this.submitComment();
			break;
		case R.id.back_iv:
			finish();
			break;
		}

	}

	private void submitComment(){
		
		String content = infoEdit.getText().toString() ;
		// getRating returns a float and the cast truncates toward zero, so 3.5 stars becomes 3.
		int rating = (int) ratingBar.getRating();
	}
	
}
