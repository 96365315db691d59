/*
 * Builds a mixed list for the add-address form by registering four item providers and mapping each
 * data bean's class to a type constant. The library renders each row with the provider whose item
 * type equals the value getItemType returns.
 */
package com.dalriza.user.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.adapter.provider.UserAddressChoiceItemProvider;
import com.dalriza.user.adapter.provider.UserAddressEditHasTitleItemProvider;
import com.dalriza.user.adapter.provider.UserAddressEditItemProvider;
import com.dalriza.user.adapter.provider.UserAddressSwitchItemProvider;
import com.dalriza.user.bean.UserAddressAddChoiceAddressItemBean;
import com.dalriza.user.bean.UserAddressAddChoiceItemBean;
import com.dalriza.user.bean.UserAddressAddEditItemBean;
import com.dalriza.user.bean.UserAddressAddHasTitleEditItemBean;
import com.dalriza.user.bean.UserAddressAddSwitchItemBean;

import java.util.List;

public class UserBuildAddressAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * 收货地址 添加
     */
    public final static int USER_ADDRESS_ADD_CHOICE = 1;

    /**
     * 收货地址 添加
     */
    public final static int USER_ADDRESS_ADD_EDIT = 2;

    /**
     * 收货地址 添加
     */
    public final static int USER_ADDRESS_ADD_EDIT_HAS = 3;

    /**
     * 收货地址 开关Item
     */
    public final static int USER_ADDRESS_ADD_SWITCH = 4;

    /**
     * Providers are registered once here; a type returned by getItemType needs a registered
     * provider to render.
     */
    public UserBuildAddressAdapter() {
        //构造函数注册
        addItemProvider(new UserAddressChoiceItemProvider());
        addItemProvider(new UserAddressEditItemProvider());
        addItemProvider(new UserAddressEditHasTitleItemProvider());
        addItemProvider(new UserAddressSwitchItemProvider());

    }


    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // The check order matters only for readability, since each bean class maps to one
        // constant; both the choice bean and the choice-address bean return
        // USER_ADDRESS_ADD_CHOICE, so one provider renders both.
        if (data.get(position) instanceof UserAddressAddChoiceItemBean) {
            return USER_ADDRESS_ADD_CHOICE;
        } else if (data.get(position) instanceof UserAddressAddEditItemBean) {
            return USER_ADDRESS_ADD_EDIT;
        } else if (data.get(position) instanceof UserAddressAddHasTitleEditItemBean) {
            return USER_ADDRESS_ADD_EDIT_HAS;
        } else if (data.get(position) instanceof UserAddressAddSwitchItemBean) {
            return USER_ADDRESS_ADD_SWITCH;
        } else if (data.get(position) instanceof UserAddressAddChoiceAddressItemBean) {
            return USER_ADDRESS_ADD_CHOICE;
        }

        // A bean of any other class gets -1, which matches none of the four constants.
        return -1;
    }

}
