/*
 * Three-tab bar that paints its own white background with a raised curve in the middle and keeps a
 * ViewPager in step with the selected tab. Both tab lists hold the tabs in the order record, home,
 * me, matching positions 0 to 2 in onClick. resetTab marks the selected tab, enlarges its icon and
 * moves the pager without animation. resetTab calls the pager directly, so setUpWithViewPager has
 * to come before any click or setmCurrentPosition call.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dalriza.base.R;
import com.dalriza.base.utils.LoginInstantUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {
    private Paint paint;
    private Path path;
    //屏幕宽度
    private float screentWidth;
    private LinearLayout base_tab_ll_home;
    private LinearLayout base_tab_ll_record;
    private LinearLayout base_tab_ll_me;
    private ImageView base_tab_iv_home;
    private ImageView base_tab_iv_recode;
    private ImageView base_tab_iv_me;
    /**
     * Index into ll_tabs and iv_tabs, from 0 to 2; index i in both lists is the same tab.
     */
    private int mCurrentPosition = 0;
    private final List<LinearLayout> ll_tabs = new ArrayList<>();
    private final List<ImageView> iv_tabs = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Sets the position without the login check that onClick applies.
     */
    public void setmCurrentPosition(int mCurrentPosition){
        this.mCurrentPosition = mCurrentPosition;
        resetTab();
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;

        //切换到当前选中的位置
        resetTab();
    }
    public BottomNavigationBar(Context context){
        this(context,null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);

        View layout = LayoutInflater.from(context).inflate(R.layout.base_layout_bottom_navigation, this);
        base_tab_ll_home = layout.findViewById(R.id.base_tab_ll_home);
        base_tab_ll_record = layout.findViewById(R.id.base_tab_ll_record);
        base_tab_ll_me = layout.findViewById(R.id.base_tab_ll_me);
        base_tab_iv_home = layout.findViewById(R.id.base_tab_iv_home);
        base_tab_iv_recode = layout.findViewById(R.id.base_tab_iv_record);
        base_tab_iv_me = layout.findViewById(R.id.base_tab_iv_me);
        ll_tabs.add(base_tab_ll_record);
        ll_tabs.add(base_tab_ll_home);
        ll_tabs.add(base_tab_ll_me);
        iv_tabs.add(base_tab_iv_recode);
        iv_tabs.add(base_tab_iv_home);
        iv_tabs.add(base_tab_iv_me);
        base_tab_ll_home.setOnClickListener(this);
        base_tab_ll_record.setOnClickListener(this);
        base_tab_ll_me.setOnClickListener(this);
        // LinearLayout skips onDraw unless this flag is cleared, and onDraw is what paints the
        // curved background.
        setWillNotDraw(false);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Read once from the display, not from the view's own width, so the curve and the selected
        // icon's width assume the bar spans the full screen.
        screentWidth = metrics.widthPixels;
    }

    private void resetTab() {
        for (LinearLayout linearLayout : ll_tabs) {
            linearLayout.setSelected(false);
        }
        ll_tabs.get(mCurrentPosition).setSelected(true);
        for (ImageView imageView : iv_tabs){
            imageView.setLayoutParams(new LayoutParams(dip2px(22), dip2px(22)));
        }
        // The selected icon gets a quarter of the screen width and 35 dp of height, for example
        // 270 px wide on a 1080 px screen; the rest go back to 22 × 22 dp.
        iv_tabs.get(mCurrentPosition).setLayoutParams(new LayoutParams((int) (screentWidth / 4), dip2px(35)));
        viewPager.setCurrentItem(mCurrentPosition, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(getResources().getColor(R.color.white));
        paint.setShadowLayer(30.0f, 0.0f, 20.0f, Color.BLACK);
        //起点
        path.reset();
        // Every point comes from dip2px except the peak's raw -45 px control point. A quadratic's
        // midpoint is a quarter of each end plus half the control, so at density 3 the bump tops
        // out at 0.25·54 + 0.25·54 + 0.5·(-45) = 4.5 px.
        path.moveTo(0, dip2px(28));
        //第一个曲线的起点
        path.lineTo(dip2px(150), dip2px(28));
        //第一个曲线的控制点，和结束点
        path.quadTo(screentWidth / 2f - dip2px(30), dip2px(28), screentWidth / 2f - dip2px(25), dip2px(18));
        //第二个曲线的控制点，和结束点
        path.quadTo(screentWidth / 2f, -45, screentWidth / 2f + dip2px(25), dip2px(18));
        //第三个曲线的控制点，和结束点
        path.quadTo(screentWidth / 2f + dip2px(30), dip2px(28), screentWidth - dip2px(150), dip2px(28));

        //终点
        path.lineTo(screentWidth, dip2px(28));
        // The filled shape ends at 71 dp, so the path paints nothing of the bar below that height.
        path.lineTo(screentWidth, dip2px(71));
        path.lineTo(0, dip2px(71));
        path.close();
        canvas.drawPath(path, paint);
        // Called after the path is drawn; children are drawn later, on top of the shape.
        super.onDraw(canvas);
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 22 dp at density 2.75 is 60.5, plus 0.5, which truncates to
        // 61.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.base_tab_ll_record) {
            mCurrentPosition = 0;
        } else if (v.getId() == R.id.base_tab_ll_home) {
            mCurrentPosition = 1;
        } else if (v.getId() == R.id.base_tab_ll_me) {
            mCurrentPosition = 2;
        }

        // The position has already changed by this point; when logged out it is set back to 0
        // without calling resetTab, so the highlighted tab and the pager stay as they were.
        if (LoginInstantUtil.getInstant().isLogin()){
            resetTab();
        }else {
            mCurrentPosition = 0;
            LoginInstantUtil.getInstant().skipToLogin();
        }
    }
}
