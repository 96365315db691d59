/*
 * Turns an inflated view into the matching binding object for each of this module's 23 data-bound
 * layouts. getDataBinder translates the platform layout resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected layout tag
 * and constructs that layout's binding class. getLayoutId runs the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString names bindable ids through
 * InnerBrLookup. collectDependencies lists the mappers of the libraries and modules this one
 * builds on.
 */
package com.dalriza.record;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.record.databinding.RecordActivityAbnormalWarningBindingImpl;
import com.dalriza.record.databinding.RecordActivityAddPastHistoryBindingImpl;
import com.dalriza.record.databinding.RecordActivityArchivesFamilyBindingImpl;
import com.dalriza.record.databinding.RecordActivityBuildArchiveBindingImpl;
import com.dalriza.record.databinding.RecordActivityDataManagerBindingImpl;
import com.dalriza.record.databinding.RecordActivityDataManagerEntranceBindingImpl;
import com.dalriza.record.databinding.RecordActivityEcgDataStateManagerBindingImpl;
import com.dalriza.record.databinding.RecordActivityHealthyArchiveBindingImpl;
import com.dalriza.record.databinding.RecordActivityMonitorBloodBindingImpl;
import com.dalriza.record.databinding.RecordActivityPastHistoryBindingImpl;
import com.dalriza.record.databinding.RecordActivityPersonalFileBindingImpl;
import com.dalriza.record.databinding.RecordActivitySearchSiteBindingImpl;
import com.dalriza.record.databinding.RecordActivitySetupArchiveBindingImpl;
import com.dalriza.record.databinding.RecordActivitySimpleBuildArchiveBindingImpl;
import com.dalriza.record.databinding.RecordFragmentArchiveSetupOneBindingImpl;
import com.dalriza.record.databinding.RecordFragmentArchiveSetupThreeBindingImpl;
import com.dalriza.record.databinding.RecordFragmentArchiveSetupTwoBindingImpl;
import com.dalriza.record.databinding.RecordFragmentMainBindingImpl;
import com.dalriza.record.databinding.RecordFragmentMainClassifyBindingImpl;
import com.dalriza.record.databinding.RecordFragmentMonitorChildBindingImpl;
import com.dalriza.record.databinding.RecordLayoutMainTopBindingImpl;
import com.dalriza.record.databinding.RecordSelectSiteBindingImpl;
import com.dalriza.record.databinding.RecordSelectSiteListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The tables here must agree for each layout: a local id constant, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a switch case in getDataBinder and a tag key in InnerLayoutIdLookup. A layout missing
 * from any of them is either not bound (null) or not found by tag (0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 23 with no gaps. 0 is left free because SparseIntArray.get returns 0
   * for a key it does not hold, and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_RECORDACTIVITYABNORMALWARNING = 1;

  private static final int LAYOUT_RECORDACTIVITYADDPASTHISTORY = 2;

  private static final int LAYOUT_RECORDACTIVITYARCHIVESFAMILY = 3;

  private static final int LAYOUT_RECORDACTIVITYBUILDARCHIVE = 4;

  private static final int LAYOUT_RECORDACTIVITYDATAMANAGER = 5;

  private static final int LAYOUT_RECORDACTIVITYDATAMANAGERENTRANCE = 6;

  private static final int LAYOUT_RECORDACTIVITYECGDATASTATEMANAGER = 7;

  private static final int LAYOUT_RECORDACTIVITYHEALTHYARCHIVE = 8;

  private static final int LAYOUT_RECORDACTIVITYMONITORBLOOD = 9;

  private static final int LAYOUT_RECORDACTIVITYPASTHISTORY = 10;

  private static final int LAYOUT_RECORDACTIVITYPERSONALFILE = 11;

  private static final int LAYOUT_RECORDACTIVITYSEARCHSITE = 12;

  private static final int LAYOUT_RECORDACTIVITYSETUPARCHIVE = 13;

  private static final int LAYOUT_RECORDACTIVITYSIMPLEBUILDARCHIVE = 14;

  private static final int LAYOUT_RECORDFRAGMENTARCHIVESETUPONE = 15;

  private static final int LAYOUT_RECORDFRAGMENTARCHIVESETUPTHREE = 16;

  private static final int LAYOUT_RECORDFRAGMENTARCHIVESETUPTWO = 17;

  private static final int LAYOUT_RECORDFRAGMENTMAIN = 18;

  private static final int LAYOUT_RECORDFRAGMENTMAINCLASSIFY = 19;

  private static final int LAYOUT_RECORDFRAGMENTMONITORCHILD = 20;

  private static final int LAYOUT_RECORDLAYOUTMAINTOP = 21;

  private static final int LAYOUT_RECORDSELECTSITE = 22;

  private static final int LAYOUT_RECORDSELECTSITELIST = 23;

  /**
   * Maps resource ids to the local ids above. The initial capacity of 23 equals the number of
   * entries put in the static block, so it holds them all without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it. The keys
    // are the platform's R.layout ids, not the local ones.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_abnormal_warning, LAYOUT_RECORDACTIVITYABNORMALWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_add_past_history, LAYOUT_RECORDACTIVITYADDPASTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_archives_family, LAYOUT_RECORDACTIVITYARCHIVESFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_build_archive, LAYOUT_RECORDACTIVITYBUILDARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_data_manager, LAYOUT_RECORDACTIVITYDATAMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_data_manager_entrance, LAYOUT_RECORDACTIVITYDATAMANAGERENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_ecg_data_state_manager, LAYOUT_RECORDACTIVITYECGDATASTATEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_healthy_archive, LAYOUT_RECORDACTIVITYHEALTHYARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_monitor_blood, LAYOUT_RECORDACTIVITYMONITORBLOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_past_history, LAYOUT_RECORDACTIVITYPASTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_personal_file, LAYOUT_RECORDACTIVITYPERSONALFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_search_site, LAYOUT_RECORDACTIVITYSEARCHSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_setup_archive, LAYOUT_RECORDACTIVITYSETUPARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_simple_build_archive, LAYOUT_RECORDACTIVITYSIMPLEBUILDARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_archive_setup_one, LAYOUT_RECORDFRAGMENTARCHIVESETUPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_archive_setup_three, LAYOUT_RECORDFRAGMENTARCHIVESETUPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_archive_setup_two, LAYOUT_RECORDFRAGMENTARCHIVESETUPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_main, LAYOUT_RECORDFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_main_classify, LAYOUT_RECORDFRAGMENTMAINCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_monitor_child, LAYOUT_RECORDFRAGMENTMONITORCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_layout_main_top, LAYOUT_RECORDLAYOUTMAINTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_select_site, LAYOUT_RECORDSELECTSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_select_site_list, LAYOUT_RECORDSELECTSITELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not among the 23 keys yields 0 here, skips the whole block and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from. A view with no tag cannot be
      // matched to a binding, so this fails with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked example: layoutId R.layout.record_fragment_main maps to local id 18, the
      // LAYOUT_RECORDFRAGMENTMAIN case. A tag of layout/record_fragment_main_0 builds
      // RecordFragmentMainBindingImpl, while any other tag throws IllegalArgumentException with
      // the received tag in its message.
      switch(localizedLayoutId) {
        case  LAYOUT_RECORDACTIVITYABNORMALWARNING: {
          // Each case accepts exactly one tag string, the layout path with suffix _0. equals is
          // called on the literal, so a tag of another type fails to match instead of throwing
          // ClassCastException.
          if ("layout/record_activity_abnormal_warning_0".equals(tag)) {
            return new RecordActivityAbnormalWarningBindingImpl(component, view);
          }
          // A known layout with the wrong tag counts as an error, not as an unknown layout, so it
          // throws rather than returning null.
          throw new IllegalArgumentException("The tag for record_activity_abnormal_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYADDPASTHISTORY: {
          if ("layout/record_activity_add_past_history_0".equals(tag)) {
            return new RecordActivityAddPastHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_add_past_history is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYARCHIVESFAMILY: {
          if ("layout/record_activity_archives_family_0".equals(tag)) {
            return new RecordActivityArchivesFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_archives_family is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYBUILDARCHIVE: {
          if ("layout/record_activity_build_archive_0".equals(tag)) {
            return new RecordActivityBuildArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_build_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYDATAMANAGER: {
          if ("layout/record_activity_data_manager_0".equals(tag)) {
            return new RecordActivityDataManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_data_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYDATAMANAGERENTRANCE: {
          if ("layout/record_activity_data_manager_entrance_0".equals(tag)) {
            return new RecordActivityDataManagerEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_data_manager_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYECGDATASTATEMANAGER: {
          if ("layout/record_activity_ecg_data_state_manager_0".equals(tag)) {
            return new RecordActivityEcgDataStateManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_ecg_data_state_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYHEALTHYARCHIVE: {
          if ("layout/record_activity_healthy_archive_0".equals(tag)) {
            return new RecordActivityHealthyArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_healthy_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYMONITORBLOOD: {
          if ("layout/record_activity_monitor_blood_0".equals(tag)) {
            return new RecordActivityMonitorBloodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_monitor_blood is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYPASTHISTORY: {
          if ("layout/record_activity_past_history_0".equals(tag)) {
            return new RecordActivityPastHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_past_history is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYPERSONALFILE: {
          if ("layout/record_activity_personal_file_0".equals(tag)) {
            return new RecordActivityPersonalFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_personal_file is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYSEARCHSITE: {
          if ("layout/record_activity_search_site_0".equals(tag)) {
            return new RecordActivitySearchSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_search_site is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYSETUPARCHIVE: {
          if ("layout/record_activity_setup_archive_0".equals(tag)) {
            return new RecordActivitySetupArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_setup_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYSIMPLEBUILDARCHIVE: {
          if ("layout/record_activity_simple_build_archive_0".equals(tag)) {
            return new RecordActivitySimpleBuildArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_simple_build_archive is invalid. Received: " + tag);
        }
        // The three archive setup fragment layouts are separate entries, each with its own tag and
        // binding class. Their local ids 15, 16 and 17 follow the alphabetical order of the names
        // (one, three, two), not step order.
        case  LAYOUT_RECORDFRAGMENTARCHIVESETUPONE: {
          if ("layout/record_fragment_archive_setup_one_0".equals(tag)) {
            return new RecordFragmentArchiveSetupOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_archive_setup_one is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENTARCHIVESETUPTHREE: {
          if ("layout/record_fragment_archive_setup_three_0".equals(tag)) {
            return new RecordFragmentArchiveSetupThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_archive_setup_three is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENTARCHIVESETUPTWO: {
          if ("layout/record_fragment_archive_setup_two_0".equals(tag)) {
            return new RecordFragmentArchiveSetupTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_archive_setup_two is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENTMAIN: {
          if ("layout/record_fragment_main_0".equals(tag)) {
            return new RecordFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENTMAINCLASSIFY: {
          if ("layout/record_fragment_main_classify_0".equals(tag)) {
            return new RecordFragmentMainClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_main_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENTMONITORCHILD: {
          if ("layout/record_fragment_monitor_child_0".equals(tag)) {
            return new RecordFragmentMonitorChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_monitor_child is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDLAYOUTMAINTOP: {
          if ("layout/record_layout_main_top_0".equals(tag)) {
            return new RecordLayoutMainTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_layout_main_top is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDSELECTSITE: {
          if ("layout/record_select_site_0".equals(tag)) {
            return new RecordSelectSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_select_site is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDSELECTSITELIST: {
          if ("layout/record_select_site_list_0".equals(tag)) {
            return new RecordSelectSiteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_select_site_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known layout
    // either returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the array read below has at least
    // one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as the single-view overload; 0 again means an unknown
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag still throws even though no layout
      // is handled below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so every layout, known or not, leaves this overload with null once the
      // tag check passes. For example, record_fragment_main with a tagged first view gets null
      // here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    // Looks up the full tag string: for example, layout/record_select_site_0 gives
    // R.layout.record_select_site. A tag with another suffix is not a key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing key from being unboxed, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks. Only 0, 1 and 2 are held, so any other id,
    // such as 5, yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call. Its capacity of 5 equals the five mappers added, and they
    // appear in the order listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    result.add(new com.wildma.idcardcamera.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class whose static block runs on first access to sKeys, not when
   * DataBinderMapperImpl loads, so the name table is built only if convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * Holds three id-to-name pairs, indexed by the int passed to convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickEvent");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Also a holder class, initialized on the first getLayoutId call with a non-null tag. Its keys
   * must be the very strings the switch in getDataBinder compares against, or a tag would resolve
   * here but fail there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 23 becomes a table of 32 buckets with a resize threshold of 24 at the
     * default load factor of 0.75, so the 23 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Values are the same resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a tag
      // resolved by getLayoutId leads getDataBinder to the binding class for that same layout.
      sKeys.put("layout/record_activity_abnormal_warning_0", com.dalriza.record.R.layout.record_activity_abnormal_warning);
      sKeys.put("layout/record_activity_add_past_history_0", com.dalriza.record.R.layout.record_activity_add_past_history);
      sKeys.put("layout/record_activity_archives_family_0", com.dalriza.record.R.layout.record_activity_archives_family);
      sKeys.put("layout/record_activity_build_archive_0", com.dalriza.record.R.layout.record_activity_build_archive);
      sKeys.put("layout/record_activity_data_manager_0", com.dalriza.record.R.layout.record_activity_data_manager);
      sKeys.put("layout/record_activity_data_manager_entrance_0", com.dalriza.record.R.layout.record_activity_data_manager_entrance);
      sKeys.put("layout/record_activity_ecg_data_state_manager_0", com.dalriza.record.R.layout.record_activity_ecg_data_state_manager);
      sKeys.put("layout/record_activity_healthy_archive_0", com.dalriza.record.R.layout.record_activity_healthy_archive);
      sKeys.put("layout/record_activity_monitor_blood_0", com.dalriza.record.R.layout.record_activity_monitor_blood);
      sKeys.put("layout/record_activity_past_history_0", com.dalriza.record.R.layout.record_activity_past_history);
      sKeys.put("layout/record_activity_personal_file_0", com.dalriza.record.R.layout.record_activity_personal_file);
      sKeys.put("layout/record_activity_search_site_0", com.dalriza.record.R.layout.record_activity_search_site);
      sKeys.put("layout/record_activity_setup_archive_0", com.dalriza.record.R.layout.record_activity_setup_archive);
      sKeys.put("layout/record_activity_simple_build_archive_0", com.dalriza.record.R.layout.record_activity_simple_build_archive);
      sKeys.put("layout/record_fragment_archive_setup_one_0", com.dalriza.record.R.layout.record_fragment_archive_setup_one);
      sKeys.put("layout/record_fragment_archive_setup_three_0", com.dalriza.record.R.layout.record_fragment_archive_setup_three);
      sKeys.put("layout/record_fragment_archive_setup_two_0", com.dalriza.record.R.layout.record_fragment_archive_setup_two);
      sKeys.put("layout/record_fragment_main_0", com.dalriza.record.R.layout.record_fragment_main);
      sKeys.put("layout/record_fragment_main_classify_0", com.dalriza.record.R.layout.record_fragment_main_classify);
      sKeys.put("layout/record_fragment_monitor_child_0", com.dalriza.record.R.layout.record_fragment_monitor_child);
      sKeys.put("layout/record_layout_main_top_0", com.dalriza.record.R.layout.record_layout_main_top);
      sKeys.put("layout/record_select_site_0", com.dalriza.record.R.layout.record_select_site);
      sKeys.put("layout/record_select_site_list_0", com.dalriza.record.R.layout.record_select_site_list);
    }
  }
}
