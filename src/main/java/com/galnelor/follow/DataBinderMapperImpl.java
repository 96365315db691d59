/*
 * Maps this module's seven layouts to their binding classes for the data-binding runtime. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag before it builds the matching binding. getLayoutId
 * goes the other way, from tag to resource id, and convertBrIdToString turns BR ids into variable
 * names. collectDependencies returns the mappers of the libraries this module builds on, so their
 * layouts and ids resolve as well.
 */
package com.galnelor.follow;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnelor.follow.databinding.FollowActivityAddDiabetesRecordBindingImpl;
import com.galnelor.follow.databinding.FollowActivityAddFollowRecordBindingImpl;
import com.galnelor.follow.databinding.FollowActivityAddHightBloodRecordBindingImpl;
import com.galnelor.follow.databinding.FollowActivityModifyRecordBindingImpl;
import com.galnelor.follow.databinding.FollowFragmentClassifyBindingImpl;
import com.galnelor.follow.databinding.FollowRecordMainBindingImpl;
import com.galnelor.follow.databinding.FollowRecordTargetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers 1 to 7 choose the switch cases in getDataBinder; they are not resource ids.
   */
  private static final int LAYOUT_FOLLOWACTIVITYADDDIABETESRECORD = 1;

  private static final int LAYOUT_FOLLOWACTIVITYADDFOLLOWRECORD = 2;

  private static final int LAYOUT_FOLLOWACTIVITYADDHIGHTBLOODRECORD = 3;

  private static final int LAYOUT_FOLLOWACTIVITYMODIFYRECORD = 4;

  private static final int LAYOUT_FOLLOWFRAGMENTCLASSIFY = 5;

  private static final int LAYOUT_FOLLOWRECORDMAIN = 6;

  private static final int LAYOUT_FOLLOWRECORDTARGET = 7;

  /**
   * Maps a resource id to its local number. SparseIntArray gives 0 for a missing key, so the local
   * numbers start at 1 to keep 0 free for "not this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // All seven layouts are registered once, when the class loads, before any lookup can run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galnelor.follow.R.layout.follow_activity_add_diabetes_record, LAYOUT_FOLLOWACTIVITYADDDIABETESRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galnelor.follow.R.layout.follow_activity_add_follow_record, LAYOUT_FOLLOWACTIVITYADDFOLLOWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galnelor.follow.R.layout.follow_activity_add_hight_blood_record, LAYOUT_FOLLOWACTIVITYADDHIGHTBLOODRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galnelor.follow.R.layout.follow_activity_modify_record, LAYOUT_FOLLOWACTIVITYMODIFYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galnelor.follow.R.layout.follow_fragment_classify, LAYOUT_FOLLOWFRAGMENTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galnelor.follow.R.layout.follow_record_main, LAYOUT_FOLLOWRECORDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galnelor.follow.R.layout.follow_record_target, LAYOUT_FOLLOWRECORDTARGET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from outside this module yields 0 here, and the method then returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to a layout variant, so this fails at once rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, follow_record_main maps to 6, so the tag must equal
      // "layout/follow_record_main_0", and a FollowRecordMainBindingImpl is then built on the
      // view.
      switch(localizedLayoutId) {
        case  LAYOUT_FOLLOWACTIVITYADDDIABETESRECORD: {
          // Only the _0 tag is accepted for each layout; any other tag under a known layout id
          // throws.
          if ("layout/follow_activity_add_diabetes_record_0".equals(tag)) {
            return new FollowActivityAddDiabetesRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_activity_add_diabetes_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWACTIVITYADDFOLLOWRECORD: {
          if ("layout/follow_activity_add_follow_record_0".equals(tag)) {
            return new FollowActivityAddFollowRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_activity_add_follow_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWACTIVITYADDHIGHTBLOODRECORD: {
          if ("layout/follow_activity_add_hight_blood_record_0".equals(tag)) {
            return new FollowActivityAddHightBloodRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_activity_add_hight_blood_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWACTIVITYMODIFYRECORD: {
          if ("layout/follow_activity_modify_record_0".equals(tag)) {
            return new FollowActivityModifyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_activity_modify_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWFRAGMENTCLASSIFY: {
          if ("layout/follow_fragment_classify_0".equals(tag)) {
            return new FollowFragmentClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_fragment_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWRECORDMAIN: {
          if ("layout/follow_record_main_0".equals(tag)) {
            return new FollowRecordMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_record_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWRECORDTARGET: {
          if ("layout/follow_record_target_0".equals(tag)) {
            return new FollowRecordTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_record_target is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the variant for several roots. None of these layouts has a case here, so after the
    // same tag check it returns null for every input.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same "no layout" value the lookup above uses.
    if (tag == null) {
      return 0;
    }
    // The Integer is checked before unboxing, because HashMap.get returns null for a tag it does
    // not hold.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry gives null. The entries 0 and 1 mirror the fields of BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each call builds new mapper instances, and the list keeps the order they are added in.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialised on first use, so these tables are built only when the
   * first lookup needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickEventListener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps tag to resource id, the inverse of INTERNAL_LAYOUT_ID_LOOKUP's layout part. It has one
     * entry per layout, keyed by the _0 tags that getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/follow_activity_add_diabetes_record_0", com.galnelor.follow.R.layout.follow_activity_add_diabetes_record);
      sKeys.put("layout/follow_activity_add_follow_record_0", com.galnelor.follow.R.layout.follow_activity_add_follow_record);
      sKeys.put("layout/follow_activity_add_hight_blood_record_0", com.galnelor.follow.R.layout.follow_activity_add_hight_blood_record);
      sKeys.put("layout/follow_activity_modify_record_0", com.galnelor.follow.R.layout.follow_activity_modify_record);
      sKeys.put("layout/follow_fragment_classify_0", com.galnelor.follow.R.layout.follow_fragment_classify);
      sKeys.put("layout/follow_record_main_0", com.galnelor.follow.R.layout.follow_record_main);
      sKeys.put("layout/follow_record_target_0", com.galnelor.follow.R.layout.follow_record_target);
    }
  }
}
