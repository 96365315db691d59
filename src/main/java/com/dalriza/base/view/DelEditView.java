package com.dalriza.base.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * An input with a clear button at its end, shown while there is text. The EditText is public as
 * editText and takes the text attributes the layout gives this view (hint, inputType, imeOptions,
 * textSize, maxLength ...).
 */
public class DelEditView extends LinearLayout {
    public final EditText editText;
    private final ImageView mClearView;

    public DelEditView(Context context) {
        this(context, null);
    }

    public DelEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context, attrs);
        // These attributes are this view's own: id, tag (data binding), background, padding,
        // visibility and alpha stay with it.
        editText.setId(View.NO_ID);
        editText.setTag(null);
        editText.setBackground(null);
        editText.setPadding(0, 0, 0, 0);
        editText.setVisibility(VISIBLE);
        editText.setAlpha(1f);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        int size = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        mClearView = new ImageView(context);
        mClearView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClearView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mClearView.setVisibility(GONE);
        mClearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        addView(mClearView, new LayoutParams(size, size));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mClearView.setVisibility(TextUtils.isEmpty(s) || !isEnabled() ? GONE : VISIBLE);
            }
        });
    }
}
