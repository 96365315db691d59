/*
 * Turns a layout resource id plus an inflated view into the matching generated binding object for
 * this module's six layouts, and answers the reverse lookups the data-binding runtime asks for.
 * getDataBinder first converts the resource id into a small private id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected
 * "layout/<name>_0" string before building the binding. getLayoutId goes from that same tag string
 * back to the resource id, convertBrIdToString turns a numeric variable id into its name, and
 * collectDependencies lists the mappers of the libraries this module builds on.
 */
package com.dalriza.work;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.work.databinding.WorkActivityAddPlansBindingImpl;
import com.dalriza.work.databinding.WorkActivityAllPlansBindingImpl;
import com.dalriza.work.databinding.WorkActivityEditPlansBindingImpl;
import com.dalriza.work.databinding.WorkActivityMainPlansBindingImpl;
import com.dalriza.work.databinding.WorkActivityMainPlansHeaderBindingImpl;
import com.dalriza.work.databinding.WorkFragmentAllPlansClassifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.dalriza.work.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * means the layout does not belong to this module.
   */
  private static final int LAYOUT_WORKACTIVITYADDPLANS = 1;

  private static final int LAYOUT_WORKACTIVITYALLPLANS = 2;

  private static final int LAYOUT_WORKACTIVITYEDITPLANS = 3;

  private static final int LAYOUT_WORKACTIVITYMAINPLANS = 4;

  private static final int LAYOUT_WORKACTIVITYMAINPLANSHEADER = 6;

  private static final int LAYOUT_WORKFRAGMENTALLPLANSCLASSIFY = 7;

  /**
   * Filled once in the static block below with six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_activity_add_plans, LAYOUT_WORKACTIVITYADDPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_activity_all_plans, LAYOUT_WORKACTIVITYALLPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_activity_edit_plans, LAYOUT_WORKACTIVITYEDITPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_activity_main_plans, LAYOUT_WORKACTIVITYMAINPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_activity_main_plans_header, LAYOUT_WORKACTIVITYMAINPLANSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_fragment_all_plans_classify, LAYOUT_WORKFRAGMENTALLPLANSCLASSIFY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.work_activity_edit_plans yields 3 and selects the edit-plans case. A
    // layout from another module yields 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every layout of this module needs a tag; without one the binding type cannot be confirmed,
      // so a RuntimeException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0 for its own layout. Any other tag throws
      // instead of returning null, so a layout id and a view that disagree fail at once.
      switch(localizedLayoutId) {
        case  LAYOUT_WORKACTIVITYADDPLANS: {
          if ("layout/work_activity_add_plans_0".equals(tag)) {
            return new WorkActivityAddPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_activity_add_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKACTIVITYALLPLANS: {
          if ("layout/work_activity_all_plans_0".equals(tag)) {
            return new WorkActivityAllPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_activity_all_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKACTIVITYEDITPLANS: {
          if ("layout/work_activity_edit_plans_0".equals(tag)) {
            return new WorkActivityEditPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_activity_edit_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKACTIVITYMAINPLANS: {
          if ("layout/work_activity_main_plans_0".equals(tag)) {
            return new WorkActivityMainPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_activity_main_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKACTIVITYMAINPLANSHEADER: {
          if ("layout/work_activity_main_plans_header_0".equals(tag)) {
            return new WorkActivityMainPlansHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_activity_main_plans_header is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKFRAGMENTALLPLANSCLASSIFY: {
          if ("layout/work_fragment_all_plans_classify_0".equals(tag)) {
            return new WorkFragmentAllPlansClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_fragment_all_plans_classify is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not own the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup. No layout here has a case in the switch
    // below, so after the tag check every call ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0. For example, "layout/work_activity_all_plans_0" returns
    // R.layout.work_activity_all_plans.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids with no entry in InnerBrLookup, such as 5, come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of four mappers, one per dependency module, on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * The static block runs when this class is first used, so the names are filled only on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(1, "WorkMainClickEventListener");
      sKeys.put(0, "_all");
      sKeys.put(2, "clickEvent");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, so both tables must be
   * updated together when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/work_activity_add_plans_0", R.layout.work_activity_add_plans);
      sKeys.put("layout/work_activity_all_plans_0", R.layout.work_activity_all_plans);
      sKeys.put("layout/work_activity_edit_plans_0", R.layout.work_activity_edit_plans);
      sKeys.put("layout/work_activity_main_plans_0", R.layout.work_activity_main_plans);
      sKeys.put("layout/work_activity_main_plans_header_0", R.layout.work_activity_main_plans_header);
      sKeys.put("layout/work_fragment_all_plans_classify_0", R.layout.work_fragment_all_plans_classify);
    }
  }
}
