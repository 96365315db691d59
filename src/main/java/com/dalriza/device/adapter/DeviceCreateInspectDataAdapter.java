/*
 * Renders a mixed list of view models through two item providers: an edit provider that gets the
 * listener passed to the constructor, and a choice provider. Each row's view type is read from the
 * bean itself.
 */
package com.dalriza.device.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.adapter.provider.DeviceCreateInspectChoiceProvider;
import com.dalriza.device.adapter.provider.DeviceCreateInspetEditProvider;
import com.dalriza.device.bean.DeviceCreateInspectRecodeBean;

import java.util.List;

public class DeviceCreateInspectDataAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
     public IEditTextListener mListener;

     public DeviceCreateInspectDataAdapter(IEditTextListener listener){
          addItemProvider(new DeviceCreateInspetEditProvider(listener));
          addItemProvider(new DeviceCreateInspectChoiceProvider());
     }

     @Override
     protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
          BaseCustomViewModel customViewModel = data.get(position);
          // Only DeviceCreateInspectRecodeBean rows report their own type. Any other model gets 0,
          // so the types these beans return must match the types the two providers register.
          if(customViewModel instanceof DeviceCreateInspectRecodeBean)
               return  ((DeviceCreateInspectRecodeBean)customViewModel).getItemType();
          return 0;
     }

     public interface IEditTextListener{
          void changeData(BaseCustomViewModel baseCustomViewModel,int type);
     }
}
