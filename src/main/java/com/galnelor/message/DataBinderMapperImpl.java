/*
 * Maps this module's four data binding layouts to their binding classes. A layout resource id is
 * first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag
 * must then match the expected layout tag before a binding object is built. getLayoutId goes the
 * opposite way, from tag to resource id, and convertBrIdToString turns a variable id into its
 * name. collectDependencies lists the mappers of the libraries this module uses.
 */
package com.galnelor.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnelor.message.databinding.MessageActivityChatMessageBindingImpl;
import com.galnelor.message.databinding.MessageActivityPushMessageBindingImpl;
import com.galnelor.message.databinding.MessageActivitySpecialMessageBindingImpl;
import com.galnelor.message.databinding.MessageItemSpecialHeadViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray returns 0 for a missing key, which
   * getDataBinder reads as a layout not handled here.
   */
  private static final int LAYOUT_MESSAGEACTIVITYCHATMESSAGE = 1;

  private static final int LAYOUT_MESSAGEACTIVITYPUSHMESSAGE = 2;

  private static final int LAYOUT_MESSAGEACTIVITYSPECIALMESSAGE = 3;

  private static final int LAYOUT_MESSAGEITEMSPECIALHEADVIEW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_activity_chat_message, LAYOUT_MESSAGEACTIVITYCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_activity_push_message, LAYOUT_MESSAGEACTIVITYPUSHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_activity_special_message, LAYOUT_MESSAGEACTIVITYSPECIALMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_special_head_view, LAYOUT_MESSAGEITEMSPECIALHEADVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero lookup means the layout is not one of the four, and the method falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be checked, so the call fails instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MESSAGEACTIVITYCHATMESSAGE: {
          // Any tag other than the one string accepted for this layout throws
          // IllegalArgumentException with the received tag in its message.
          if ("layout/message_activity_chat_message_0".equals(tag)) {
            return new MessageActivityChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEACTIVITYPUSHMESSAGE: {
          if ("layout/message_activity_push_message_0".equals(tag)) {
            return new MessageActivityPushMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_push_message is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEACTIVITYSPECIALMESSAGE: {
          if ("layout/message_activity_special_message_0".equals(tag)) {
            return new MessageActivitySpecialMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_special_message is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEMSPECIALHEADVIEW: {
          if ("layout/message_item_special_head_view_0".equals(tag)) {
            return new MessageItemSpecialHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item_special_head_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Apart from the missing-tag error, this overload returns null for every layout id, known or
    // not.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: the chat message tag returns that layout's resource id, while an unknown tag
    // returns 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 are absent from InnerBrLookup, so null is returned for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder whose table is filled by its static block the first time convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickEvent");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder accepts, so getLayoutId inverts that tag check for
   * these four layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/message_activity_chat_message_0", R.layout.message_activity_chat_message);
      sKeys.put("layout/message_activity_push_message_0", R.layout.message_activity_push_message);
      sKeys.put("layout/message_activity_special_message_0", R.layout.message_activity_special_message);
      sKeys.put("layout/message_item_special_head_view_0", R.layout.message_item_special_head_view);
    }
  }
}
