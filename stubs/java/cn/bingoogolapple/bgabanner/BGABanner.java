package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGABanner (cn.bingoogolapple.bgabanner), written from its callers in this repo: a
 * view that pages through its models with a ViewPager, one page per model. Each page view is
 * made when the data is set (an ImageView, or the given layout inflated) and filled once through
 * Adapter.fillBannerItem. The tips are accepted but not shown (every caller passes none).
 */
public class BGABanner extends FrameLayout {

    private final ViewPager mViewPager;
    private final List<View> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private Adapter mAdapter;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new PageAdapter());
    }

    /** Sets the filler of the page views; pages already made are filled with it. */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        fillPages();
    }

    /** One ImageView page per model. */
    public void setData(List<? extends Object> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < (models == null ? 0 : models.size()); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(imageView);
        }
        setPages(views, models);
    }

    /** One page per model, each inflated from layoutResId. */
    public void setData(int layoutResId, List<? extends Object> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < (models == null ? 0 : models.size()); i++) {
            views.add(inflater.inflate(layoutResId, mViewPager, false));
        }
        setPages(views, models);
    }

    private void setPages(List<View> views, List<?> models) {
        mViews.clear();
        mViews.addAll(views);
        mModels = models == null ? new ArrayList<>() : models;
        fillPages();
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
    }

    @SuppressWarnings("unchecked")
    private void fillPages() {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mViews.size(); i++) {
            mAdapter.fillBannerItem(this, mViews.get(i), mModels.get(i), i);
        }
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mViews.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are replaced as a whole by setData, so every old page is dropped.
            return POSITION_NONE;
        }
    }

    /** Fills one page view with its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }
}
