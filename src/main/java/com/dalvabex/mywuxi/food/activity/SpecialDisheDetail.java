/*
 * Shows one special dish, read from the bundle under disheData, with its name, description and a
 * swipeable album. The album string is split into image paths. Each path becomes a server URL
 * loaded into its own ImageView page, with one indicator dot per page. DotPageListener keeps the
 * highlighted dot in step with the visible page through currentPage. The order of calls in
 * onCreate matters, because the loader, its options and the views must exist before loadAlbum and
 * showDishInfo use them.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.ImagePagerAdapter;
import com.dalvabex.mywuxi.util.DensityUtil;
import com.dalvabex.mywuxi.food.model.SpecialDishesModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class SpecialDisheDetail extends BaseActivity implements View.OnClickListener{
	
    private ImageView backImage;
    private ImageView userImage;
    private TextView titleText;
    private ViewPager imagePager;
    private LinearLayout dotsContainer;
    private TextView dishNameText;
    private TextView dishInfoText;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private ArrayList<ImageView> pageViews;
    private ArrayList<View> dotViews;
    private SpecialDishesModel dish;
    private Context context;
    /**
     * Index of the page whose dot is highlighted; starts at 0 to match the dot loadAlbum selects
     * first.
     */
    private int currentPage = 0;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_activity_specialdishe_detail);
        context = this;
        // SpecialDishes stores the tapped grid item under this same key before starting this
        // screen.
        dish = (SpecialDishesModel)getBundleSerializableValue("disheData");
        initImageLoader();
        initViews();
        loadAlbum();
        showDishInfo();
    }
    
    private void showDishInfo(){
    	
    	dishNameText.setText(dish.getDishesName());
    	dishInfoText.setText(dish.getDishesDesc());
    }
    
    
    private void initImageLoader(){
    	
    	imageLoader = ImageLoader.getInstance();
        //初始化ImageLoader
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        
        // Loading, empty-URI and failure states all fall back to default_pic; RGB_565 uses two
        // bytes per pixel instead of four, and images are cached in memory and on disk.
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
    	imagePager = (ViewPager)findViewById(R.id.img_vp);
    	dotsContainer = (LinearLayout)findViewById(R.id.ll_contentDots);
    	dishNameText = (TextView)findViewById(R.id.disheName_tv);
    	dishInfoText = (TextView)findViewById(R.id.disheInfo_tv);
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
        }
    }

	public void loadAlbum(){
		String album = dish.getAlbum();
		// Paths are separated by semicolons, so "a.jpg;b.jpg" gives two pages and two dots.
		String[] images = album.split(";");
		pageViews = new ArrayList<ImageView>();
		dotViews = new ArrayList<View>();
		if(images != null && images.length > 0){
			for (int i = 0; i < images.length; i++) {
				String imgUrlString = images[i];
				ImageView imageView = new ImageView(this);
				imgUrlString = "http://203.0.113.10:8080/mycity_server/" + imgUrlString;
				// The last four characters, the extension with its dot, are replaced, so a path
				// ending "pic/x.jpg" becomes a URL ending "pic/x_400600.jpg".
				imgUrlString = imgUrlString.substring(0, imgUrlString.length() - 4)+"_400600.jpg";
				imageLoader.displayImage(imgUrlString, imageView, displayOptions);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setOnClickListener(new SpecialDisheDetailImageClickListener(SpecialDisheDetail.this));
				
				pageViews.add(imageView);

				View dot = new View(this);
				// Each dot's id is its page index.
				dot.setId(i);
				// Dots are 10 dp across; the 10 left margin below is in raw pixels and is not
				// converted.
				int diameterPx = DensityUtil.dip2px(context, 10);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(diameterPx, diameterPx);
				params.setMargins(10,0, 0, 0);
				dot.setLayoutParams(params);
				// Only the first dot starts selected, because the pager opens on page 0.
				if(i == 0){
					dot.setBackgroundResource(R.drawable.dot_selected);
				}else{
					dot.setBackgroundResource(R.drawable.dot_unselected);
				}
				dotViews.add(dot);

			}
			
			// Any earlier dots are removed before the new ones are added, so the container holds
			// exactly one dot per page.
			dotsContainer.removeAllViews();
			for(int i=0; i < dotViews.size(); i++) {
			     dotsContainer.addView(dotViews.get(i));
			}
		}else{//没有照片
			// With no image paths a single default picture is shown and no dots are added, so
			// dotViews stays empty.
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.default_pic);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			pageViews.add(imageView);
		}
		
		// Pages follow pageViews in album order, so a page's index equals its dot's index in
		// dotViews.
		imagePager.setAdapter(new ImagePagerAdapter(pageViews));
		imagePager.setOnPageChangeListener(new DotPageListener());
		
	}
	
	
	
	
	/**
	 * Keeps one dot highlighted by clearing the dot at currentPage and lighting the dot at the
	 * newly selected position.
	 */
	private class DotPageListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int position) {
			
			//不论什么页被选中，都要把之前选中的页改为未选中状态
			dotViews.get(currentPage).setBackgroundResource(R.drawable.dot_unselected);
			//然后把本页设为选中
			dotViews.get(position).setBackgroundResource(R.drawable.dot_selected);
			// Stored so the next selection knows which dot to clear; going from page 0 to page 2
			// clears dot 0, lights dot 2 and stores 2.
			currentPage = position;
		}

	}
	
	

}
