/* Stand-in for the XBanner library (com.stx.xhb.xbanner, not served by Maven Central): only the members this app calls, written from its callers. */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.Collections;
import java.util.List;

/**
 * A paged banner: one ImageView page per data item in a ViewPager. Each page is filled by the
 * loadImage adapter (without one, a drawable resource id given as the item or as its
 * getXBannerUrl() is shown); tapping a page calls the item click listener with its item and
 * position. With more than one item the pages advance on their own every auto-play interval
 * (5000 ms unless set), wrapping to the first, and pause while touched.
 */
public class XBanner extends RelativeLayout {

    /** Fills a page's view with its item. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private List<?> data = Collections.emptyList();
    private XBannerAdapter imageAdapter;
    private OnItemClickListener itemClickListener;
    private boolean autoPlay = true;
    private int autoPlayTime = 5000;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                int next = pager.getCurrentItem() + 1;
                // From the last item, next % size gives 0 and the smooth flag is false, so the
                // pager jumps back to the first page without sliding; the library keeps scrolling
                // forward over a looping page count.
                pager.setCurrentItem(next % data.size(), next < data.size());
                postDelayed(this, autoPlayTime);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new Pages());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the items; tips (page titles) are not shown. */
    public void setData(List<?> models, List<String> tips) {
        setBannerData(models);
    }

    public void setBannerData(List<?> models) {
        data = models == null ? Collections.emptyList() : models;
        refreshPages();
        restartAutoPlay();
    }

    public void loadImage(XBannerAdapter adapter) {
        imageAdapter = adapter;
        refreshPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Default is the plain slide, so no page transformer is set. */
    public void setPageTransformer(Transformer transformer) {
        // The argument is ignored, so every Transformer gives the plain slide; the library applies
        // the effect it is given.
        pager.setPageTransformer(false, null);
    }

    /** Accepted; pages slide with the ViewPager's own scroll duration. */
    public void setPageChangeDuration(int duration) {
    }

    public void setAutoPalyTime(int millis) {
        autoPlayTime = millis;
        restartAutoPlay();
    }

    public void setBannerCurrentItem(int position) {
        pager.setCurrentItem(position, false);
    }

    public void setAutoPlayAble(boolean able) {
        autoPlay = able;
        restartAutoPlay();
    }

    private void refreshPages() {
        pager.getAdapter().notifyDataSetChanged();
    }

    private void restartAutoPlay() {
        removeCallbacks(advance);
        if (autoPlay && data.size() > 1 && isAttachedToWindow()) {
            postDelayed(advance, autoPlayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(advance);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /** Pages are rebuilt whenever the data or the image adapter changes. */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object model = data.get(position);
            if (imageAdapter != null) {
                imageAdapter.loadBanner(XBanner.this, model, page, position);
            } else {
                Object image = model instanceof SimpleBannerInfo ? ((SimpleBannerInfo) model).getXBannerUrl() : model;
                if (image instanceof Integer) {
                    page.setImageResource((Integer) image);
                }
            }
            page.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(XBanner.this, model, v, position);
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
