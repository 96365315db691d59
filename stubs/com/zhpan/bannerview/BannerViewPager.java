// Stand-in for BannerViewPager (com.zhpan.bannerview): an androidx ViewPager of pages made by a HolderCreator,
// with dots drawn over the bottom and optional auto play (startLoop/stopLoop). Page transformer, scroll duration,
// page style and indicator slide mode are accepted; pages move with ViewPager's own transition.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {

    private static final int INTERVAL = 3000;

    private final ViewPager viewPager;
    private final List<T> list = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private boolean looping;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorStyle;
    private int normalColor = Color.parseColor("#8C6C6D72");
    private int checkedColor = Color.WHITE;
    private float normalRadius;
    private float checkedRadius;
    private float indicatorGap;
    private int marginLeft, marginRight, marginBottom;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (!looping || list.size() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next >= list.size()) {
                if (!canLoop) {
                    looping = false;
                    return;
                }
                // Wrapping to page 0 scrolls back across every page in between, while the
                // library's looping adapter moves forward onto the first page.
                next = 0;
            }
            viewPager.setCurrentItem(next);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        normalRadius = checkedRadius = 4 * density;
        indicatorGap = 8 * density;
        marginBottom = (int) (12 * density);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** With loop on, auto play goes from the last page back to the first. */
    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setPageTransformerStyle(int style) {
        return this;
    }

    public BannerViewPager<T, VH> setScrollDuration(int duration) {
        return this;
    }

    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    /** 0 draws round dots; any other style draws rounded bars twice as wide. */
    public BannerViewPager<T, VH> setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    /**
     * The top value is ignored here, while the library applies it as the indicator's top margin
     * like the other three.
     */
    public BannerViewPager<T, VH> setIndicatorMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGap(int gap) {
        indicatorGap = gap;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorRadius(int normalRadius, int checkedRadius) {
        this.normalRadius = normalRadius;
        this.checkedRadius = checkedRadius;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        viewPager.addOnPageChangeListener(listener);
        return this;
    }

    /** Shows the pages of data, one ViewHolder from the HolderCreator each, and starts auto play if it is on. */
    public void create(List<T> data) {
        stopLoop();
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        viewPager.setAdapter(new BannerAdapter());
        invalidate();
        startLoop();
    }

    public List<T> getList() {
        return list;
    }

    public void startLoop() {
        if (autoPlay && !looping && list.size() > 1) {
            looping = true;
            handler.postDelayed(nextPage, INTERVAL);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = list.size();
        if (count < 2) {
            return;
        }
        int current = viewPager.getCurrentItem();
        float widthFactor = indicatorStyle == 0 ? 1 : 2;
        float total = indicatorGap * (count - 1);
        for (int i = 0; i < count; i++) {
            total += 2 * widthFactor * (i == current ? checkedRadius : normalRadius);
        }
        float x = (getWidth() + marginLeft - marginRight - total) / 2f;
        float centerY = getHeight() - marginBottom - Math.max(normalRadius, checkedRadius);
        for (int i = 0; i < count; i++) {
            float radius = i == current ? checkedRadius : normalRadius;
            float width = 2 * widthFactor * radius;
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawRoundRect(x, centerY - radius, x + width, centerY + radius, radius, radius, paint);
            x += width + indicatorGap;
        }
    }

    /**
     * The count is the list size even when loop is on, so a manual swipe stops at the first and
     * last page; in the library, loop mode also lets swipes wrap around past either end.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VH holder = holderCreator.createViewHolder();
            View view = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(view, list.get(position), position, list.size());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
