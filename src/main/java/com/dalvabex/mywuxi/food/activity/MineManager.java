/*
 * Settings screen for the food section with three entries: the user's reservations, the user's
 * hotel information and the hotel's orders. On creation it asks FoodApi for the current user's
 * hotels, and the reply reaches MineManagerCallback. The click handlers read hasHotel and hotels,
 * which this class never assigns. The hotel-information entry opens an edit screen with the first
 * hotel when hasHotel is true, and otherwise opens the registration screen HotelSMRZ.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.util.CommonUtil;
import com.dalvabex.mywuxi.food.api.FoodApi;
import com.dalvabex.mywuxi.food.model.HotelModel;

import java.util.List;

public class MineManager extends BaseActivity implements View.OnClickListener{
	
    private ImageView backImage;
    private ImageView userImage;
    private TextView titleText;
    private LinearLayout hotelInfoLayout;
    private LinearLayout reservationLayout;
    private LinearLayout orderLayout;
    TextView hotelInfoText;
    
    private Context context;
    private FoodApi requestManager;
    List<HotelModel> hotels;
    
    /**
     * Starts false, so until it is set elsewhere a tap on hotel information opens registration.
     */
    boolean hasHotel = false;
	
    private ResponseCallback listener = new MineManagerCallback(this );
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_activity_mine);
        requestManager = new FoodApi(listener);
        context = this;
        initViews();
        loadHotels();
    }
    
    private void loadHotels(){
    	
    	// Only the user id is given; the seven other arguments are null.
    	requestManager.getHotelList(CommonUtil.getUserId(context), null, null, null, null, null, null, null);
    }
    

    private void initViews(){
    	backImage = (ImageView)findViewById(R.id.back_iv);
    	backImage.setOnClickListener(this);
    	userImage = (ImageView)findViewById(R.id.user_iv);
    	userImage.setVisibility(View.GONE);
    	titleText = (TextView)findViewById(R.id.title_tv);
    	titleText.setText("设置");
    	
    	hotelInfoLayout = (LinearLayout)findViewById(R.id.hotelinfo_ll);
    	hotelInfoLayout.setOnClickListener(this);
    	hotelInfoText = (TextView)findViewById(R.id.hotelinfo_tv);
    	reservationLayout = (LinearLayout)findViewById(R.id.myYuY_ll);
    	reservationLayout.setOnClickListener(this);
    	orderLayout = (LinearLayout)findViewById(R.id.myOrder_ll);
    	orderLayout.setOnClickListener(this);
    }
    

	@Override
	public void updateUI() {
		
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.myYuY_ll:
        	newIntentWithoutFinish(context, CustomerOrderList.class);
        	break;
        case R.id.hotelinfo_ll:
        	if(hasHotel){
        		// Assumes hotels is non-null whenever hasHotel is true; an empty list shows a
        		// data-error tip instead of opening the editor.
        		if(!hotels.isEmpty()){
            		// The first hotel is staged under hotelData before the next screen is started,
            		// so the value is in place when that screen opens.
            		setBundleSerializableValue("hotelData", hotels.get(0));
            		newIntentWithoutFinish(context, HotelInfoEdit.class);
            	}else{
            		showTip("用户数据异常");
            	}
        	}else{
        		newIntentWithoutFinish(context, HotelSMRZ.class);
        	}
        	break;
        case R.id.myOrder_ll:
        	// Also checks for null, since this entry can be tapped before hotels has been filled
        	// or when it holds no hotels.
        	if(hotels != null && !hotels.isEmpty()){
        		setBundleSerializableValue("hotelData", hotels.get(0));
        		newIntentWithoutFinish(context, BusinessOrderList.class);
        	}else{
        		showTip("用户数据异常");
        	}
        	break;
        case R.id.back_iv:
        	
        	finish();
            break;
        }
    }

   

}
