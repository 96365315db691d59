/*
 * Maps layout resource ids of this module to binding classes for the data-binding library. A
 * layout id is first turned into a local constant. The root view's tag is then checked against the
 * expected tag string before the matching binding is built. getLayoutId does the reverse lookup
 * from tag to resource id, and convertBrIdToString turns a variable id into its name.
 * collectDependencies lists the mappers of other modules alongside this one.
 */
package com.dalriza.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.home.R;

import com.dalriza.home.databinding.HomeActivityHanderInputQrBindingImpl;
import com.dalriza.home.databinding.HomeActivityNewsDetailBindingImpl;
import com.dalriza.home.databinding.HomeActivityScanBindingImpl;
import com.dalriza.home.databinding.HomeActivitySearchBindingImpl;
import com.dalriza.home.databinding.HomeFragmentFollowupRecodesBindingImpl;
import com.dalriza.home.databinding.HomeFragmentHomeBindingImpl;
import com.dalriza.home.databinding.HomeHeaderBannerViewBindingImpl;
import com.dalriza.home.databinding.HomeItemNewsBindingImpl;
import com.dalriza.home.databinding.HomeItemNewsTitleViewmodelBindingImpl;
import com.dalriza.home.databinding.HomeItemProviderWorksBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local constants only select a switch case. Any value above zero works because zero marks
   * an unknown layout, and the values need not be consecutive.
   */
  private static final int LAYOUT_HOMEACTIVITYHANDERINPUTQR = 1;

  private static final int LAYOUT_HOMEACTIVITYNEWSDETAIL = 2;

  private static final int LAYOUT_HOMEACTIVITYSCAN = 3;

  private static final int LAYOUT_HOMEACTIVITYSEARCH = 4;

  private static final int LAYOUT_HOMEFRAGMENTFOLLOWUPRECODES = 5;

  private static final int LAYOUT_HOMEFRAGMENTHOME = 7;

  private static final int LAYOUT_HOMEHEADERBANNERVIEW = 9;

  private static final int LAYOUT_HOMEITEMNEWS = 10;

  private static final int LAYOUT_HOMEITEMNEWSTITLEVIEWMODEL = 11;

  private static final int LAYOUT_HOMEITEMPROVIDERWORKS = 12;

  /**
   * Keyed by resource id. The capacity is only an initial size, not a limit on entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_hander_input_qr, LAYOUT_HOMEACTIVITYHANDERINPUTQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_news_detail, LAYOUT_HOMEACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_scan, LAYOUT_HOMEACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_search, LAYOUT_HOMEACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_followup_recodes, LAYOUT_HOMEFRAGMENTFOLLOWUPRECODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_home, LAYOUT_HOMEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_header_banner_view, LAYOUT_HOMEHEADERBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_news, LAYOUT_HOMEITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_news_title_viewmodel, LAYOUT_HOMEITEMNEWSTITLEVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_provider_works, LAYOUT_HOMEITEMPROVIDERWORKS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout from outside this module skips
    // the switch and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Unlike an unknown layout id, a known id on an untagged view is treated as an error and
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEACTIVITYHANDERINPUTQR: {
          // The tag must exactly equal the layout path with the _0 suffix. A known layout with any
          // other tag throws IllegalArgumentException naming the layout and the tag received.
          if ("layout/home_activity_hander_input_qr_0".equals(tag)) {
            return new HomeActivityHanderInputQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_hander_input_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYNEWSDETAIL: {
          if ("layout/home_activity_news_detail_0".equals(tag)) {
            return new HomeActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYSCAN: {
          if ("layout/home_activity_scan_0".equals(tag)) {
            return new HomeActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYSEARCH: {
          if ("layout/home_activity_search_0".equals(tag)) {
            return new HomeActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTFOLLOWUPRECODES: {
          if ("layout/home_fragment_followup_recodes_0".equals(tag)) {
            return new HomeFragmentFollowupRecodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_followup_recodes is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTHOME: {
          if ("layout/home_fragment_home_0".equals(tag)) {
            return new HomeFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHEADERBANNERVIEW: {
          if ("layout/home_header_banner_view_0".equals(tag)) {
            return new HomeHeaderBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_header_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMNEWS: {
          if ("layout/home_item_news_0".equals(tag)) {
            return new HomeItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMNEWSTITLEVIEWMODEL: {
          if ("layout/home_item_news_title_viewmodel_0".equals(tag)) {
            return new HomeItemNewsTitleViewmodelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_news_title_viewmodel is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMPROVIDERWORKS: {
          if ("layout/home_item_provider_works_0".equals(tag)) {
            return new HomeItemProviderWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_provider_works is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, since every known id either returns a
    // binding or throws.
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
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag with no entry in the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/home_item_news_0" yields R.layout.home_item_news, while
    // "layout/home_item_news" without the suffix yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new mapper instances, and the five entries exactly fill
    // the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    result.add(new com.wildma.idcardcamera.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for variable ids 0, 1 and 2; any id outside these three has no name here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickEvent");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder. Each tag string here is the same one that check
   * expects, mapped to the resource id of its layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/home_activity_hander_input_qr_0", R.layout.home_activity_hander_input_qr);
      sKeys.put("layout/home_activity_news_detail_0", R.layout.home_activity_news_detail);
      sKeys.put("layout/home_activity_scan_0", R.layout.home_activity_scan);
      sKeys.put("layout/home_activity_search_0", R.layout.home_activity_search);
      sKeys.put("layout/home_fragment_followup_recodes_0", R.layout.home_fragment_followup_recodes);
      sKeys.put("layout/home_fragment_home_0", R.layout.home_fragment_home);
      sKeys.put("layout/home_header_banner_view_0", R.layout.home_header_banner_view);
      sKeys.put("layout/home_item_news_0", R.layout.home_item_news);
      sKeys.put("layout/home_item_news_title_viewmodel_0", R.layout.home_item_news_title_viewmodel);
      sKeys.put("layout/home_item_provider_works_0", R.layout.home_item_provider_works);
    }
  }
}
