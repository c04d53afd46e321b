/*
 * Detail screen for one restaurant, filled from the HotelModel that FoodMain stores under
 * "hotelData". onCreate builds a FoodApi around a HotelDetailCallback that holds this activity,
 * configures the image loader and wires the views. bindHotel then fills the text fields and
 * requests the special dishes for the restaurant's id. From here the book button forwards the same
 * HotelModel to Appointment. The more-dishes link and the comment area pass the id as "restId" to
 * SpecialDishes and CommentList. Tapping a dish cell passes that dish under "disheData" to
 * SpecialDisheDetail.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.food.api.FoodApi;
import com.dalvabex.mywuxi.food.model.HotelModel;
import com.dalvabex.mywuxi.food.model.SpecialDishesModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.util.CommonUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 餐厅详情
 */
public class HotelDetail extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	Context context;

	// header views
	private ImageView backView;
	private ImageView userView;
	private TextView titleView;

	/**
	 * Set only by bindHotel from the bundle; the click handlers below read it.
	 */
	private HotelModel hotel;
	private TextView restNameView;
	private TextView addTimeView;
	private TextView addressView;
	private TextView typeView;
	private TextView phoneView;
	private TextView remarkView;
	GridView dishesGrid;
	/**
	 * Package-visible and never assigned in this class. onItemClick reads items from it, so it
	 * must be set before a dish cell can be tapped.
	 */
	BaseListAdapter<SpecialDishesModel> dishesAdapter;
	private Button bookButton;
	private LinearLayout commentLayout;
	private TextView specialDishesMore;

	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	private FoodApi foodApi;

	private ResponseCallback callback = new HotelDetailCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_activity_hoteldetail);
		context = this;

		foodApi = new FoodApi(callback);

		initImageLoader();

		initViews();
		bindHotel();

	}

	private void initImageLoader() {
		// Uses the same process-wide singleton and display settings as FoodMain: default_pic as
		// the fallback image, RGB_565 bitmaps, and memory and disk caching.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration
				.createDefault(getApplicationContext()));
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_pic)
				.showImageForEmptyUri(R.drawable.default_pic)
				.showImageOnFail(R.drawable.default_pic).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).build();
	}

	private void initViews() {
		backView = (ImageView) findViewById(R.id.back_iv);
		backView.setOnClickListener(this);

		userView = (ImageView) findViewById(R.id.user_iv);
		userView.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("美食");

		restNameView = (TextView) findViewById(R.id.restName_tv);
		addTimeView = (TextView) findViewById(R.id.addTime_tv);
		addressView = (TextView) findViewById(R.id.restAddr_tv);
		typeView = (TextView) findViewById(R.id.restType_tv);
		phoneView = (TextView) findViewById(R.id.phone_tv);
		remarkView = (TextView) findViewById(R.id.remark_tv);
		dishesGrid = (GridView) findViewById(R.id.dishes_grid);
		dishesGrid.setOnItemClickListener(this);
		specialDishesMore = (TextView) findViewById(R.id.specialdishe_more_tv);
		specialDishesMore.setOnClickListener(this);
		bookButton = (Button) findViewById(R.id.btn);
		bookButton.setOnClickListener(this);
		commentLayout = (LinearLayout) findViewById(R.id.pinglun_ll);
		commentLayout.setOnClickListener(this);

	}

	private void bindHotel() {
		hotel = (HotelModel) getBundleSerializableValue("hotelData");
		// If no hotel was passed, the views keep their layout text and no dishes request is made.
		if (hotel != null) {
			restNameView.setText(hotel.getRestName());
			// The add time is formatted with a year-month-day hour:minute pattern and shown after
			// a fixed label.
			addTimeView.setText("发布时间："
					+ CommonUtil.formatDate(hotel.getAddTime(),
							"yyyy年MM月dd日 HH:mm"));
			addressView.setText(hotel.getRestAddr());
			typeView.setText(hotel.getRestType());
			phoneView.setText(hotel.getPhone());
			remarkView.setText(hotel.getRemark());

			// Only the restaurant id is supplied; the other two arguments are null.
			foodApi.getSpecialDishes(hotel.getId(), null, null);
		}
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back_iv:
			finish();
			break;
		case R.id.btn:
			// Stores the same HotelModel again under "hotelData" for Appointment to read.
			setBundleSerializableValue("hotelData", hotel);
			newIntentWithoutFinish(this, Appointment.class);
			break;
		case R.id.specialdishe_more_tv:
			// This case and the comment case call hotel.getId(), so both require that bindHotel
			// found a hotel in the bundle.
			this.setBundleStringValue("restId", hotel.getId());
			newIntentWithoutFinish(this, SpecialDishes.class);
			break;
		case R.id.pinglun_ll:
			this.setBundleStringValue("restId", hotel.getId());
			newIntentWithoutFinish(this, CommentList.class);
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The key "disheData" must match the one SpecialDisheDetail reads; the tapped position
		// indexes dishesAdapter directly.
		setBundleSerializableValue("disheData",
				dishesAdapter.getItem(position));
		newIntentWithoutFinish(context, SpecialDisheDetail.class);

	}

}
