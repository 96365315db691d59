/*
 * Builds a top bar from an inflated layout with a back area, a title and a right-hand favourite
 * icon. The title and background come from XML attributes, which are read before inflation so
 * initView can apply them. A click on the back area calls clickBack. A click on the icon flips the
 * favourite flag, copies it into the icon's selected state and reports the new value through
 * clickFavor. With no listener registered, clicks only update the flag and the icon.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriza.base.R;

public class TopBarCollectionLayout extends LinearLayout {
    private LinearLayout ll_topToolbar_back;
    private TextView tv_topToolbar_title;
    private ImageView iv_rightFun;
    /**
     * Favourite state, kept equal to the icon's selected state by both the click handler and
     * setSelect, so a selector drawable on the icon shows it.
     */
    private boolean isSelect = false;

    private Drawable backgroundDrawable;
    private String title;

    public IClickListener getmListener() {
        return mListener;
    }

    public void setmListener(IClickListener mListener) {
        this.mListener = mListener;
    }

    private IClickListener mListener;

    public interface IClickListener {
        void clickBack();

        void clickFavor(boolean isSelect);
    }


    public TopBarCollectionLayout(Context context) {
        this(context, null);
    }

    public TopBarCollectionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarCollectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    /**
     * Runs before initView in the constructor, because initView reads title and
     * backgroundDrawable; the TypedArray is recycled once both values are copied out.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.topBarCollection);
        title = ta.getString(R.styleable.topBarCollection_top_toolBar_collection_title);
        backgroundDrawable = ta.getDrawable(R.styleable.topBarCollection_top_toolbar_collection_background);
        ta.recycle();
    }

    public void initView(Context context) {
        View mContentView = View.inflate(context, R.layout.base_view_topbar_collection, this);
        ll_topToolbar_back = mContentView.findViewById(R.id.base_ll_topToolbar_Back);
        tv_topToolbar_title = mContentView.findViewById(R.id.base_tb_title);
        iv_rightFun = mContentView.findViewById(R.id.base_iv_rightFun);
        if (tv_topToolbar_title != null && title != null) {
            tv_topToolbar_title.setText(title);
        }
        if (ll_topToolbar_back != null) {
            setBackground(backgroundDrawable);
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
                // Toggles first so the icon and the listener both see the new state; for example,
                // false becomes true and clickFavor(true) is sent.
                isSelect = !isSelect;
                iv_rightFun.setSelected(isSelect);
                if (null != mListener) {
                    mListener.clickFavor(isSelect);
                }
            }
        });
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    /**
     * Changes the state from code without calling clickFavor; it needs iv_rightFun, which the
     * constructors set through initView.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        iv_rightFun.setSelected(isSelect);
    }

    /**
     * Also stores the field, so it holds the last title set, whether it came from XML or from
     * code.
     */
    public void setTitle(String title) {
        this.title = title;
        if (tv_topToolbar_title != null) {
            tv_topToolbar_title.setText(title);
        }
    }
}
