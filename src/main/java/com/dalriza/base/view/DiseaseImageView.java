/*
 * A labelled image indicator that shows a severity icon for a disease degree string, or hides
 * itself entirely for a healthy one. The constructor reads the label text from XML, inflates the
 * layout into this view, and then writes the label. That order is needed because the label goes
 * into a child view that exists only after inflation.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriza.base.R;
import com.dalriza.base.type.DiseaseStatus;

public class DiseaseImageView extends LinearLayout {
    private TextView tv_disease;
    private ImageView iv_disease;
    private String diseaseText;
    /**
     * Stays null until setDiseaseDegree is called. Nothing applies it at construction, so both
     * children keep their layout-defined visibility until then.
     */
    private String diseaseDegree;



    public DiseaseImageView(Context context) {
        this(context,null);
    }

    public DiseaseImageView(Context context, AttributeSet attrs ) {
        this(context, attrs,0);
    }

    public DiseaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
        initView(context);
        initData();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiseaseImageView);
        diseaseText = typedArray.getString(R.styleable.DiseaseImageView_diseaseText);
        typedArray.recycle();
    }


    public void initView(Context context) {
      View view = View.inflate(context, R.layout.base_view_diease,this);
       tv_disease=view.findViewById(R.id.base_tv_disease);
       iv_disease=view.findViewById(R.id.base_iv_disease);
    }

    private void initData() {
        if(!TextUtils.isEmpty(diseaseText)){
            tv_disease.setText(diseaseText);
        }
    }

    public String getDiseaseDegree() {
        return diseaseDegree;
    }

    /**
     * The degree must be non-null, since equals is called on it directly and a null throws a
     * NullPointerException.
     */
    public void setDiseaseDegree(String diseaseDegree) {
        this.diseaseDegree = diseaseDegree;
        // a healthy degree hides the indicator entirely
        if(diseaseDegree.equals("HEALTH")){
            iv_disease.setVisibility(GONE);
            tv_disease.setVisibility(GONE);
        }else {
            iv_disease.setVisibility(VISIBLE);
            tv_disease.setVisibility(VISIBLE);
            // The image resource id comes from DiseaseStatus for any degree other than HEALTH. The
            // comparison is case-sensitive, so "health" in lower case lands in this branch and
            // stays visible.
            iv_disease.setImageResource(DiseaseStatus.matchDiseaseImg(diseaseDegree));
        }
    }
}
