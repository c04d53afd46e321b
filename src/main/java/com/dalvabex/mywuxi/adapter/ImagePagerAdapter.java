/*
 * Shows a fixed list of ready-made ImageViews as ViewPager pages, one page per list entry.
 * instantiateItem adds the entry's view to the pager and returns that same view as the page key,
 * which is why isViewFromObject compares by identity. destroyItem removes the view again, so the
 * same view objects are reused and not rebuilt.
 */
package com.dalvabex.mywuxi.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<ImageView> pages;

    public ImagePagerAdapter(List<ImageView> pages) {

        this.pages = pages;
    }


    @Override
    public void destroyItem(View container, int position, Object object) {

        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {

        // A null list counts as zero pages rather than throwing.
        return pages != null ? pages.size() : 0;
    }

    @Override
    public Object instantiateItem(View container, int position) {

        ((ViewPager) container).addView(pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {

        return null;
    }

    @Override
    public void startUpdate(View container) {

    }

}
