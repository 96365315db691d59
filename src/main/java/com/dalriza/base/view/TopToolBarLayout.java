/*
 * Builds a configurable toolbar from XML attributes: a back area with a replaceable icon, a title,
 * an optional right-hand text, an optional right-hand icon and an optional divider line. The
 * constructor first reads every attribute into fields and only then inflates the layout. initView
 * then turns those fields into visibility, text, colour and image settings. Back clicks go to
 * clickBack. Clicks on either right-hand view go to clickRightIcon with the clicked view, so one
 * listener can tell the two apart by the view it receives.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriza.base.R;

public class TopToolBarLayout extends LinearLayout {
    private LinearLayout ll_topToolbar_back;
    private ImageView iv_topToolbar_Back;
    private TextView tv_topToolbar_title;
    private TextView tv_topToolbar_rightTitle;
    private ImageView iv_rightFun;
    private View vLine;

    private Drawable backgroundDrawable;
    private String title;
    private String rightTitle;
    private boolean isShowBack;
    private boolean isLineView;
    private boolean isShowRightTitle;
    private Drawable rightDrawable;
    private Drawable leftDrawable;
    private Drawable leftBackDrawable;
    /**
     * Held as ColorDrawable so a colour attribute can be read with getDrawable and its colour
     * taken with getColor.
     */
    private ColorDrawable rightColorDrawable;
    private ColorDrawable titleColorDrawable;


    public IClickListener getmListener() {
        return mListener;
    }

    public void setmListener(IClickListener mListener) {
        this.mListener = mListener;
    }

    private IClickListener mListener;

    public interface IClickListener {
        void clickBack();

        void clickRightIcon(View view);
    }


    public TopToolBarLayout(Context context) {
        this(context, null);
    }

    public TopToolBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopToolBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Defaults are set before the attributes are read, but only the right title keeps its
        // default when its attribute is absent.
        rightColorDrawable = new ColorDrawable(Color.parseColor("#333333"));
        titleColorDrawable = new ColorDrawable(Color.parseColor("#000000"));
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.topToolBar);
        title = ta.getString(R.styleable.topToolBar_top_toolBar_title);
        rightTitle = ta.getString(R.styleable.topToolBar_top_toolBar_rightTilte);
        isShowBack = ta.getBoolean(R.styleable.topToolBar_top_toolBar_showBack, false);
        isLineView = ta.getBoolean(R.styleable.topToolBar_top_toolBar_showLine, false);
        isShowRightTitle = ta.getBoolean(R.styleable.topToolBar_top_toolBar_showRightTitle, false);
        backgroundDrawable = ta.getDrawable(R.styleable.topToolBar_top_toolbar_background);
        rightDrawable = ta.getDrawable(R.styleable.topToolBar_top_toolbar_rightFun);
        leftBackDrawable = ta.getDrawable(R.styleable.topToolBar_top_toolBar_leftResBack);
        leftDrawable = ta.getDrawable(R.styleable.topToolBar_top_toolbar_leftArrow);
        // keep the default right title color when the attribute is not set
        if (ta.hasValue(R.styleable.topToolBar_top_toolBar_rightTitle_color)) {
            // The attribute must resolve to a plain colour, because the drawable is cast to
            // ColorDrawable.
            rightColorDrawable = (ColorDrawable) ta.getDrawable(R.styleable.topToolBar_top_toolBar_rightTitle_color);
        }
        // Read without a hasValue check, so a missing attribute replaces the black default with
        // null, and initView then leaves the title's layout colour untouched.
        titleColorDrawable = (ColorDrawable) ta.getDrawable(R.styleable.topToolBar_top_toolBar_title_color);
        ta.recycle();
    }

    /**
     * Replaces the handler that initView installed on the back area, so after this call back
     * clicks no longer send clickBack to mListener.
     */
    public void setBackOnClickListener(OnClickListener listener) {
        ll_topToolbar_back.setOnClickListener(listener);
    }

    public void initView(Context context) {
        View mContentView = View.inflate(context, R.layout.base_view_custom_toolbar, this);
        ll_topToolbar_back = mContentView.findViewById(R.id.base_ll_topToolbar_Back);
        iv_topToolbar_Back = mContentView.findViewById(R.id.base_iv_topToolbar_Back);
        tv_topToolbar_title = mContentView.findViewById(R.id.base_tb_title);
        tv_topToolbar_rightTitle = mContentView.findViewById(R.id.base_tb_RightTitle);
        vLine = mContentView.findViewById(R.id.base_v_toolbar);
        iv_rightFun = mContentView.findViewById(R.id.base_iv_rightFun);

        if (backgroundDrawable != null) {
            setBackground(backgroundDrawable);
        }

        // An empty or missing title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tv_topToolbar_title.setText(title);
        }

        if (isShowRightTitle) {
            tv_topToolbar_rightTitle.setVisibility(VISIBLE);
        } else {
            tv_topToolbar_rightTitle.setVisibility(GONE);
        }

        if (isShowBack) {
            ll_topToolbar_back.setVisibility(View.VISIBLE);
        } else {
            ll_topToolbar_back.setVisibility(View.GONE);
        }

        // Applied before leftDrawable further down, so when both attributes are set the leftArrow
        // drawable is the image that stays.
        if (leftBackDrawable != null) {
            iv_topToolbar_Back.setImageDrawable(leftBackDrawable);
        }

        if (isLineView) {
            vLine.setVisibility(View.VISIBLE);
        } else {
            vLine.setVisibility(View.GONE);
        }

        // The right title colour is applied only together with its text; a right title that is
        // shown but has no text keeps its layout colour.
        if (!TextUtils.isEmpty(rightTitle)) {
            tv_topToolbar_rightTitle.setText(rightTitle);
            tv_topToolbar_rightTitle.setTextColor(rightColorDrawable.getColor());
        }

        if (titleColorDrawable != null) {
            tv_topToolbar_title.setTextColor(titleColorDrawable.getColor());
        }

        // The right icon is shown only when a drawable was given, so its click handler can fire
        // only in that case.
        if (rightDrawable != null) {
            iv_rightFun.setVisibility(View.VISIBLE);
            iv_rightFun.setImageDrawable(rightDrawable);
        } else {
            iv_rightFun.setVisibility(View.GONE);
        }
        if (leftDrawable != null) {
            iv_topToolbar_Back.setImageDrawable(leftDrawable);
        }

        ll_topToolbar_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.clickBack();
                }
            }
        });

        iv_rightFun.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.clickRightIcon(v);
                }
            }
        });
        // Sends the same callback as the icon; the listener tells the two apart through the view
        // passed in.
        tv_topToolbar_rightTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.clickRightIcon(v);
                }
            }
        });
    }

    /**
     * Returns the stored field, meaning the XML title or the last value passed to setTitle, not
     * text read back from the TextView.
     */
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (tv_topToolbar_title != null) {
            tv_topToolbar_title.setText(title);
        }
    }
}
