/*
 * Lazy fragment for the follow-up records page. It gets its FollowUpViewModel from
 * ViewModelProviders scoped to this fragment. On its first visibility it wires a single button
 * that routes to the login page through ARouter. It sets no other view logic, and a retry click
 * does nothing.
 */
package com.dalriza.home.follow;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.home.R;
import com.dalriza.home.databinding.HomeFragmentFollowupRecodesBinding;

public class HomeFollowUpRecodesFragment extends MvvmLazyFragment<HomeFragmentFollowupRecodesBinding, FollowUpViewModel> {

    public static Fragment newInstance() {
        return new HomeFollowUpRecodesFragment();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Listeners are bound once, when the fragment first becomes visible, not on every resume.
        initView();
    }

    private void initView() {
        viewDataBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/login/Login")
                        .navigation();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_followup_recodes;
    }

    @Override
    public int getBindingVariable() {
        // Returns 0 as the binding variable id.
        return 0;
    }

    @Override
    protected FollowUpViewModel getViewModel() {
        return ViewModelProviders.of(this).get(FollowUpViewModel.class);
    }
}
