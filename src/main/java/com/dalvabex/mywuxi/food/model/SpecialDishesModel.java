/*
 * Carries one special dish between screens as a Serializable bean: its name, description, album
 * paths, and a picture chosen on the device.
 */
package com.dalvabex.mywuxi.food.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 特色菜：album 为 ";" 分隔的图片路径；photo 为添加时本地选中的图片
 */
public class SpecialDishesModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String dishesName;
	private String dishesDesc;
	private String album;
	/**
	 * Marked transient, so Java serialization skips the Bitmap: a deserialized copy has a null
	 * photo, and only album survives.
	 */
	private transient Bitmap photo;

	public String getDishesName() { return dishesName; }
	public void setDishesName(String dishesName) { this.dishesName = dishesName; }
	public String getDishesDesc() { return dishesDesc; }
	public void setDishesDesc(String dishesDesc) { this.dishesDesc = dishesDesc; }
	public String getAlbum() { return album; }
	public void setAlbum(String album) { this.album = album; }
	public Bitmap getPhoto() { return photo; }
	public void setPhoto(Bitmap photo) { this.photo = photo; }
}
