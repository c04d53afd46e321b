/*
 * Lists a restaurant's special dishes in a grid. The restaurant id comes from the bundle under
 * restId. A FoodApi request for that id is sent while a progress dialog shows, and replies go to
 * SpecialDishesCallback. Tapping a dish stages it under disheData and opens SpecialDisheDetail,
 * and the user icon opens MineManager.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.food.api.FoodApi;
import com.dalvabex.mywuxi.food.model.SpecialDishesModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class SpecialDishes extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
    private ImageView backImage;
    private ImageView userImage;
    private TextView titleText;
    private TextView emptyText;
    GridView dishGrid;
    ImageLoader imageLoader;
    /**
     * Read by onItemClick but not assigned in this class, so it must be set before the first tap
     * on the grid.
     */
    BaseListAdapter<SpecialDishesModel> dishAdapter;
    DisplayImageOptions displayOptions;
    Context context;
    
    private FoodApi requestManager;
	private String restaurantId;//餐馆ID

    private ResponseCallback listener = new SpecialDishesCallback(this );
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_activity_specialdishes);
        requestManager = new FoodApi(listener);
        context = this;
        initImageLoader();
        initViews();
        loadDishes();
    }
    
    private void initImageLoader(){
    	
    	imageLoader = ImageLoader.getInstance();
        //初始化ImageLoader
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        
        // Uses the same display settings as the detail screen: default_pic for loading, empty and
        // failed images, RGB_565, and memory plus disk caching.
        displayOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.default_pic)
        .showImageForEmptyUri(R.drawable.default_pic)
        .showImageOnFail(R.drawable.default_pic)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .considerExifParams(true)
        .build();
        
    }

    private void initViews(){
    	backImage = (ImageView)findViewById(R.id.back_iv);
    	backImage.setOnClickListener(this);
    	userImage = (ImageView)findViewById(R.id.user_iv);
    	userImage.setOnClickListener(this);
    	titleText = (TextView)findViewById(R.id.title_tv);
    	titleText.setText("美食");
    	dishGrid = (GridView)findViewById(R.id.gridView);
    	dishGrid.setOnItemClickListener(this);
    	emptyText = (TextView)findViewById(R.id.empty_tv);
    	// The grid shows emptyText in its place while it has no adapter or the adapter is empty,
    	// which covers the time before any dishes arrive.
    	dishGrid.setEmptyView(emptyText);

    }
    
    private void loadDishes(){
    	restaurantId = getBundleStringValue("restId");
   	 	showProgressDialog(context, "", "正在加载，请稍后...");
    	// Sends the restaurant id with the fixed strings "1" and "20"; this class does not close
    	// the progress dialog opened just before.
    	requestManager.getSpecialDishes(restaurantId, "1", "20");
    }
    

	@Override
	public void updateUI() {
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item at the tapped position is stored under disheData, the key SpecialDisheDetail
		// reads in onCreate, before that screen is started.
		setBundleSerializableValue("disheData", dishAdapter.getItem(position));
		newIntentWithoutFinish(context, SpecialDisheDetail.class);
		
		
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_iv:
        	finish();
            break;
        case R.id.user_iv:
        	// The user icon leads to the settings screen, MineManager.
        	newIntentWithoutFinish(context, MineManager.class);
            break;
        }
    }
}
