/*
 * Plain holder for one ad row. FoodMainCallback fills it from JSON, and FoodMainAdClickListener
 * reads its url.
 */
package com.dalvabex.mywuxi.food.model;

/**
 * 美食广告：图片路径与点击打开的页面
 */
public class AdModel {
	private String pic;
	private String url;

	public String getPic() { return pic; }
	public void setPic(String pic) { this.pic = pic; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
