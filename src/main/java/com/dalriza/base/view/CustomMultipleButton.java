/*
 * A compound button that inflates a fixed layout into itself, styles it from XML attributes, and
 * forwards taps to one registered callback. The constructor chain reads every attribute into
 * fields first and only then inflates and applies them, because initView reads those fields. After
 * construction, the setters update both the stored field and the matching child view, so the
 * getters return the last value set rather than reading the views back.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalriza.base.R;

public class CustomMultipleButton extends LinearLayout {
    private ImageView iv_addPlus,iv_forward;
    private TextView tv_title;
    private RelativeLayout rl_root;

    private String title;
    private boolean isShowRightArrow=false;
    private boolean isShowPlusIcon=false;
    /**
     * Applied to rl_root's selected state once in initView. setRootSelect later changes the view
     * without touching this field, so the field keeps only the XML value.
     */
    private boolean isSelect=false;
    /**
     * Null when the XML gives no drawable; initView then substitutes the default selector
     * resource.
     */
    private Drawable btnDrawable;
    private int mTextColor;
    /**
     * Invoked on every tap of the whole control. It may stay null, in which case taps do nothing.
     */
    private IClickListener mListener;

    public IClickListener getmListener() {
        return mListener;
    }

    public void setmListener(IClickListener mListener) {
        this.mListener = mListener;
    }



    public CustomMultipleButton(Context context) {
        this(context,null);
    }

    public CustomMultipleButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors delegate here, with null attributes and a zero style attribute.
     */
    public CustomMultipleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // With null attrs, as in code-only construction, the typed array yields the defaults
        // passed below: no title, both icons hidden, selected, no drawable, and the color_FFCEA2
        // resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customMultipleBtn);
        title=typedArray.getString(R.styleable.customMultipleBtn_mul_button_title);
        isShowPlusIcon=typedArray.getBoolean(R.styleable.customMultipleBtn_mul_button_show_plus_icon,false);
        isShowRightArrow=typedArray.getBoolean(R.styleable.customMultipleBtn_mul_button_show_forward_arrow,false);
        // Unlike the icon flags, selection defaults to true when the attribute is absent.
        isSelect=typedArray.getBoolean(R.styleable.customMultipleBtn_mul_button_isSelect,true);
        btnDrawable = typedArray.getDrawable(R.styleable.customMultipleBtn_mul_button_is_cyan_style);
        mTextColor=typedArray.getColor(R.styleable.customMultipleBtn_mul_button_text_color,getResources().getColor(R.color.color_FFCEA2));
        typedArray.recycle();

    }

    public void initView(Context context) {
       // With this as the root, the layout's children are attached here and the returned view is
       // this view itself, so the click listener below covers the whole control.
       View view= View.inflate(context, R.layout.base_button_multiple_function,this);
       iv_addPlus=view.findViewById(R.id.base_iv_multipleAddPlus);
       tv_title=view.findViewById(R.id.base_btn_multipleTitle);
       iv_forward=view.findViewById(R.id.base_btn_multipleStart);
       rl_root=view.findViewById(R.id.rl_root);

        if(btnDrawable==null){
            btnDrawable=getResources().getDrawable(R.drawable.base_selector_btn_cyan_style);
        }
        rl_root.setBackground(btnDrawable);
       tv_title.setTextColor(mTextColor);

       // An empty or missing title leaves whatever text the layout defines.
       if(!TextUtils.isEmpty(title)){
           tv_title.setText(title);
       }
       if(isShowPlusIcon){
           iv_addPlus.setVisibility(VISIBLE);
       }else{
           iv_addPlus.setVisibility(GONE);
       }
       if(isShowRightArrow){
           iv_forward.setVisibility(VISIBLE);
       }else{
           iv_forward.setVisibility(GONE);
       }

       rl_root.setSelected(isSelect);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.clickForward();
                }
            }
        });
    }

    public void setRootSelect(boolean isSelect){
      rl_root.setSelected(isSelect);
    }


    interface IClickListener{
        void clickForward();
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike initView, this sets the text even when the title is null or empty.
     */
    public void setTitle(String title) {
        this.title = title;
        tv_title.setText(title);
    }

    public boolean isShowRightArrow() {
        return isShowRightArrow;
    }

    public void setShowRightArrow(boolean showRightArrow) {
        isShowRightArrow = showRightArrow;
        if(showRightArrow){
            iv_forward.setVisibility(VISIBLE);
        }else{
            iv_forward.setVisibility(GONE);
        }

    }

    public boolean isShowPlusIcon() {
        return isShowPlusIcon;
    }

    public void setShowPlusIcon(boolean showPlusIcon) {
        isShowPlusIcon = showPlusIcon;
        if(showPlusIcon){
            iv_addPlus.setVisibility(VISIBLE);
        }else{
            iv_addPlus.setVisibility(GONE);
        }
    }
}
