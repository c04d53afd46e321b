/*
 * Five-star rating widget: the constructor inflates rating_layout into itself and looks up the
 * five star ImageViews, and setRatingLevel fills the first stars up to the level.
 */
package com.dalvabex.mywuxi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvabex.mywuxi.R;

public class RatingView extends LinearLayout{
	private LayoutInflater inflater;
	
	private ImageView star1;//星星1
	private ImageView star2;//星星2
	private ImageView star3;//星星3
	private ImageView star4;//星星4
	private ImageView star5;//星星5
	/**
	 * The only constructor takes an AttributeSet, the form that layout inflation calls, so the
	 * view cannot be built in code from a Context alone.
	 */
	public RatingView(Context context,AttributeSet attribute) {
		super(context,attribute);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.rating_layout, this);
		star1 = (ImageView) findViewById(R.id.rating_img1);
		star2 = (ImageView) findViewById(R.id.rating_img2);
		star3 = (ImageView) findViewById(R.id.rating_img3);
		star4 = (ImageView) findViewById(R.id.rating_img4);
		star5 = (ImageView) findViewById(R.id.rating_img5);
	}
	/**
	 * 设置星星评级数目的函数
	 * @param level 评级数目 为1、2、3、4或者5
	 */
	public void setRatingLevel(int level){
		// All five stars are cleared first. A lower level set after a higher one therefore leaves
		// no stale stars, and a level outside 1 to 5 (0, 6 or a negative) shows no stars at all.
		star1.setImageDrawable(null);
		star2.setImageDrawable(null);
		star3.setImageDrawable(null);
		star4.setImageDrawable(null);
		star5.setImageDrawable(null);
		// Each branch fills stars from the first up to the level with rating_icon_sel. For level
		// 3, stars 1 to 3 are filled and stars 4 and 5 stay empty.
		if(level==1){
			star1.setImageResource(R.drawable.rating_icon_sel);
		}else if(level==2){
			star1.setImageResource(R.drawable.rating_icon_sel);
			star2.setImageResource(R.drawable.rating_icon_sel);
		}else if(level==3){
			star1.setImageResource(R.drawable.rating_icon_sel);
			star2.setImageResource(R.drawable.rating_icon_sel);
			star3.setImageResource(R.drawable.rating_icon_sel);
		}else if(level==4){
			star1.setImageResource(R.drawable.rating_icon_sel);
			star2.setImageResource(R.drawable.rating_icon_sel);
			star3.setImageResource(R.drawable.rating_icon_sel);
			star4.setImageResource(R.drawable.rating_icon_sel);
		}else if(level==5){
			star1.setImageResource(R.drawable.rating_icon_sel);
			star2.setImageResource(R.drawable.rating_icon_sel);
			star3.setImageResource(R.drawable.rating_icon_sel);
			star4.setImageResource(R.drawable.rating_icon_sel);
			star5.setImageResource(R.drawable.rating_icon_sel);
		}
	}
	
}
