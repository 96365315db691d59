/*
 * A three-step progress indicator that shows progress only by switching the selected state of
 * three step labels, three description labels and two connector lines inflated from a layout.
 * Construction reads the `process` attribute, inflates the layout, gathers the child views into
 * ordered lists and then applies the step. setProgressStep can be called again at any time to move
 * the indicator forward or back.
 */
package com.dalriza.record.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriza.record.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建个人档案步骤
 */
public class BuildArchiveStepView extends LinearLayout {
    private          View               mView;
    /**
     * Starting step, used when the XML gives no `process` attribute and replaced by that attribute
     * when it does.
     */
    private          int                mTargetStep  = 1;
    /**
     * Position in each list is the step order: index 0 belongs to step one, so list order must
     * match the step numbering used in setProgressStep.
     */
    private final List<TextView> tvSteps      = new ArrayList<>();
    private final List<TextView> tvDescribes  = new ArrayList<>();
    private final List<View>     vLines       = new ArrayList<>();

    private TextView record_build_archive_tv_StepOne;
    private TextView record_build_archive_tv_StepTwo;
    private TextView record_build_archive_tv_StepThree;
    private TextView record_build_archive_tv_DescribeOne;
    private TextView record_build_archive_tv_DescribeTwo;
    private TextView record_build_archive_tv_DescribeThree;


    private View record_build_archive_v_StepOne;
    private View record_build_archive_v_StepTwo;


    public BuildArchiveStepView(Context context) {
        this(context, null);
    }

    public BuildArchiveStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuildArchiveStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: the attribute must be read before the step is applied, and the lists must
        // be filled by initWidget before setProgressStep calls get(0), which would otherwise throw
        // IndexOutOfBoundsException.
        initAttrs(context, attrs);
        initWidget(context);
        setProgressStep(mTargetStep);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // With the one-argument constructor attrs is null, no attribute is found and getInteger
        // falls back to the current mTargetStep of 1.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BuildArchiveStepView);
        mTargetStep = typedArray.getInteger(R.styleable.BuildArchiveStepView_process, mTargetStep);
        // TypedArray instances are pooled by the framework, so it is returned as soon as the value
        // has been read.
        typedArray.recycle();
    }

    private void initWidget(Context context) {
        // Because this view is passed as root, the layout is attached to it and inflate returns
        // the root, so the lookups below search this view's own tree.
        mView = inflate(context, R.layout.record_view_build_step_archive, this);
        record_build_archive_tv_StepOne = mView.findViewById(R.id.record_build_archive_tv_StepOne);
        record_build_archive_tv_StepTwo = mView.findViewById(R.id.record_build_archive_tv_StepTwo);
        record_build_archive_tv_StepThree = mView.findViewById(R.id.record_build_archive_tv_StepThree);

        record_build_archive_tv_DescribeOne = mView.findViewById(R.id.record_build_archive_tv_DescribeOne);
        record_build_archive_tv_DescribeTwo = mView.findViewById(R.id.record_build_archive_tv_DescribeTwo);
        record_build_archive_tv_DescribeThree = mView.findViewById(R.id.record_build_archive_tv_DescribeThree);

        record_build_archive_v_StepOne = mView.findViewById(R.id.record_build_archive_v_StepOne);
        record_build_archive_v_StepTwo = mView.findViewById(R.id.record_build_archive_v_StepTwo);
        tvSteps.add(record_build_archive_tv_StepOne);
        tvSteps.add(record_build_archive_tv_StepTwo);
        tvSteps.add(record_build_archive_tv_StepThree);

        tvDescribes.add(record_build_archive_tv_DescribeOne);
        tvDescribes.add(record_build_archive_tv_DescribeTwo);
        tvDescribes.add(record_build_archive_tv_DescribeThree);

        vLines.add(record_build_archive_v_StepOne);
        vLines.add(record_build_archive_v_StepTwo);
    }

    public void setProgressStep(int step) {
        // Every view is cleared first so that lowering the step, say from 3 to 1, removes the
        // selection from the later steps; a step outside 1 to 3 therefore leaves everything
        // unselected.
        for (TextView item : tvSteps) {
            item.setSelected(false);
        }
        for (View item : vLines) {
            item.setSelected(false);
        }
        for (View item : tvDescribes) {
            item.setSelected(false);
        }

        if (step==1){
            tvSteps.get(0).setSelected(true);
            vLines.get(0).setSelected(true);
            tvDescribes.get(0).setSelected(true);
        }else if (step==2){
            tvSteps.get(0).setSelected(true);
            tvSteps.get(1).setSelected(true);
            vLines.get(1).setSelected(true);
            tvDescribes.get(0).setSelected(true);
            tvDescribes.get(1).setSelected(true);
        }else if (step==3){
            tvSteps.get(0).setSelected(true);
            tvSteps.get(1).setSelected(true);
            tvSteps.get(2).setSelected(true);

            tvDescribes.get(0).setSelected(true);
            tvDescribes.get(1).setSelected(true);
            tvDescribes.get(2).setSelected(true);
        }


    }

}
