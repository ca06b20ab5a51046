/*
 * Supplies ViewPager pages: one full-size, center-cropped ImageView per drawable id, each
 * reporting taps with its page index to an optional listener. The pages hold nothing until
 * setImages is called.
 */
package com.calrenex.yinbaohui.ui.login;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class WelcomePagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Stays null until setImages, and getCount then reports zero pages.
     */
    private int[] images = null;
    private OnImageViewClickListener listener = null;

    public WelcomePagerAdapter(Context context) {
        this.context = context;
    }

    public void setImages(int[] images) {
        this.images = images;
        // Refreshing right away lets images arrive after the adapter is attached to the pager.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the ImageView itself, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ScaleType.CENTER_CROP);

        // The position stays within the array's range because getCount bounds it by images.length.
        imageView.setImageResource(images[position]);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set after pages are built.
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnImageViewClickListener(OnImageViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageViewClickListener {
        void onClick(int position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on each notifyDataSetChanged,
        // such as the one in setImages.
        return POSITION_NONE;
    }
}
