/*
 * Feeds a ViewPager with one page per Model2ForAdsInsternalString. instantiateItem inflates
 * slide_ads as an ImageView, starts a Picasso load of the item's getArea URL into it, adds it to
 * the container and returns the view itself as the page key. isViewFromObject and destroyItem both
 * rely on that key being the view.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Ad carousel pages of MenuBottomMain: one ImageView per T_Ads_Internal image URL.
 */
public class ListviewCustomAdapterForAdsString extends PagerAdapter {

    private ArrayList<Model2ForAdsInsternalString> imageModelArrayList;
    private Context context;

    /**
     * The list is kept by reference, and getCount reads its size on each call.
     */
    public ListviewCustomAdapterForAdsString(Context context, ArrayList<Model2ForAdsInsternalString> imageModelArrayList) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout is inflated with attachToRoot false because the page is added to the
        // container just below. Inflating with true would return the container, not the ImageView.
        ImageView img = (ImageView) LayoutInflater.from(context).inflate(R.layout.slide_ads, container, false);
        // Picasso loads in the background and sets the bitmap once it arrives.
        Picasso.with(context).load(imageModelArrayList.get(position).getArea()).into(img);
        container.addView(img);
        return img;
    }

    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
