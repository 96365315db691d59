/*
 * Renders an education template screen as one RecyclerView list of mixed items: a patient header,
 * templates and template elements. getItemType picks a view type from each item's class. The base
 * multi-provider adapter then hands that item to the provider whose getItemViewType returns the
 * same constant.
 */
package com.dalriza.user.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.activity.UserEducationCreateActivity;
import com.dalriza.user.adapter.provider.UserEducationTemplateContentProvider;
import com.dalriza.user.adapter.provider.UserEducationTemplateHeadProvider;
import com.dalriza.user.adapter.provider.UserEducationTemplateProvider;
import com.dalriza.user.bean.UserEducationPatientBean;
import com.dalriza.user.bean.UserEducationTemplateBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserEducationTemplateAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * The head, template and content providers return these constants from getItemViewType.
     */
    public static final int USER_EDUCATION_HEADER=1;
    public static final int USER_EDUCATION_TEMPLATE=2;
    public static final int USER_EDUCATION_TEMPLATE_CONTENT=3;

    /**
     * Mode goes to the template and content providers, and the listener goes to the header and
     * template providers; the content provider gets no listener.
     */
    public UserEducationTemplateAdapter(int mode, UserEducationCreateActivity.IeducationListener listener){
        addItemProvider(new UserEducationTemplateHeadProvider(listener));
        addItemProvider(new UserEducationTemplateProvider(mode,listener));
        addItemProvider(new UserEducationTemplateContentProvider(mode));
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseCustomViewModel> data, int position) {
        if(data.get(position) instanceof UserEducationPatientBean){
            return USER_EDUCATION_HEADER;
        }else if(data.get(position)instanceof UserEducationTemplateBean){
            return USER_EDUCATION_TEMPLATE;
        }else if(data.get(position) instanceof UserEducationTemplateBean.Element){
            return USER_EDUCATION_TEMPLATE_CONTENT;
        }
        // An item of any other class gets -1, which matches none of the three registered
        // providers.
        return -1;
    }
}
