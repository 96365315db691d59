/*
 * Maps layout resource ids and root-view tags to the generated binding classes of this module's
 * thirteen layouts. A layout id is first turned into a local number from 1 to 13 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That number selects which binding to build, after the view's tag is
 * checked against the expected "layout/<name>_0" string. getLayoutId goes the other way, from tag
 * to layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a property id into its
 * name through InnerBrLookup. The static tables are filled once when their class is first
 * initialized and are only read afterward.
 */
package com.dalriza.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.databinding.BaseDialogCommonSetupBindingImpl;
import com.dalriza.base.databinding.BaseDialogSecretProtocolBindingImpl;
import com.dalriza.base.databinding.BaseDialogSelectorCalendarBindingImpl;
import com.dalriza.base.databinding.BaseDialogSetupNotifyBindingImpl;
import com.dalriza.base.databinding.BaseDialogTranslateClinicFailBindingImpl;
import com.dalriza.base.databinding.BaseDialogUpdateBindingImpl;
import com.dalriza.base.databinding.BaseItemFooterViewNodataBindingImpl;
import com.dalriza.base.databinding.BaseItemPleaseChoiceBindingImpl;
import com.dalriza.base.databinding.BaseItemPleaseChoicePatientBindingImpl;
import com.dalriza.base.databinding.BaseItemProviderEditAttachTitleBindingImpl;
import com.dalriza.base.databinding.BaseViewCustomToolbarBindingImpl;
import com.dalriza.base.databinding.BaseViewTopbarCollectionBindingImpl;
import com.dalriza.base.databinding.DeviceActivityInspectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers only for its own thirteen layouts; any other layout id gets null, and further mappers
 * are supplied through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts" in getDataBinder.
   */
  private static final int LAYOUT_BASEDIALOGCOMMONSETUP = 1;

  private static final int LAYOUT_BASEDIALOGSECRETPROTOCOL = 2;

  private static final int LAYOUT_BASEDIALOGSELECTORCALENDAR = 3;

  private static final int LAYOUT_BASEDIALOGSETUPNOTIFY = 4;

  private static final int LAYOUT_BASEDIALOGTRANSLATECLINICFAIL = 5;

  private static final int LAYOUT_BASEDIALOGUPDATE = 6;

  private static final int LAYOUT_BASEITEMFOOTERVIEWNODATA = 7;

  private static final int LAYOUT_BASEITEMPLEASECHOICE = 8;

  private static final int LAYOUT_BASEITEMPLEASECHOICEPATIENT = 9;

  private static final int LAYOUT_BASEITEMPROVIDEREDITATTACHTITLE = 10;

  private static final int LAYOUT_BASEVIEWCUSTOMTOOLBAR = 11;

  private static final int LAYOUT_BASEVIEWTOPBARCOLLECTION = 12;

  private static final int LAYOUT_DEVICEACTIVITYINSPECTION = 13;

  /**
   * Keyed by R.layout id and valued by the local numbers above; it holds exactly the thirteen
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each layout here needs a matching case in the getDataBinder switch, so a new layout has to
    // be added in both places and in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_common_setup, LAYOUT_BASEDIALOGCOMMONSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_secret_protocol, LAYOUT_BASEDIALOGSECRETPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_selector_calendar, LAYOUT_BASEDIALOGSELECTORCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_setup_notify, LAYOUT_BASEDIALOGSETUPNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_translate_clinic_fail, LAYOUT_BASEDIALOGTRANSLATECLINICFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_update, LAYOUT_BASEDIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_footer_view_nodata, LAYOUT_BASEITEMFOOTERVIEWNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_please_choice, LAYOUT_BASEITEMPLEASECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_please_choice_patient, LAYOUT_BASEITEMPLEASECHOICEPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_provider_edit_attach_title, LAYOUT_BASEITEMPROVIDEREDITATTACHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_view_custom_toolbar, LAYOUT_BASEVIEWCUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_view_topbar_collection, LAYOUT_BASEVIEWTOPBARCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_inspection, LAYOUT_DEVICEACTIVITYINSPECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, fails the check below and leads straight to the null return at
    // the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view really comes from the layout named by layoutId,
      // and a view without one is rejected before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEDIALOGCOMMONSETUP: {
          // Tags are compared by exact string equality, prefix and _0 suffix included; for
          // example, a view tagged "layout/base_dialog_common_setup_0" gets
          // BaseDialogCommonSetupBindingImpl, while any other tag falls through to the exception
          // below.
          if ("layout/base_dialog_common_setup_0".equals(tag)) {
            return new BaseDialogCommonSetupBindingImpl(component, view);
          }
          // A mismatched tag throws rather than returning null, and the message includes the tag
          // that was actually found.
          throw new IllegalArgumentException("The tag for base_dialog_common_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGSECRETPROTOCOL: {
          if ("layout/base_dialog_secret_protocol_0".equals(tag)) {
            return new BaseDialogSecretProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_secret_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGSELECTORCALENDAR: {
          if ("layout/base_dialog_selector_calendar_0".equals(tag)) {
            return new BaseDialogSelectorCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_selector_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGSETUPNOTIFY: {
          if ("layout/base_dialog_setup_notify_0".equals(tag)) {
            return new BaseDialogSetupNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_setup_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGTRANSLATECLINICFAIL: {
          if ("layout/base_dialog_translate_clinic_fail_0".equals(tag)) {
            return new BaseDialogTranslateClinicFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_translate_clinic_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGUPDATE: {
          if ("layout/base_dialog_update_0".equals(tag)) {
            return new BaseDialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMFOOTERVIEWNODATA: {
          if ("layout/base_item_footer_view_nodata_0".equals(tag)) {
            return new BaseItemFooterViewNodataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_footer_view_nodata is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMPLEASECHOICE: {
          if ("layout/base_item_please_choice_0".equals(tag)) {
            return new BaseItemPleaseChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_please_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMPLEASECHOICEPATIENT: {
          if ("layout/base_item_please_choice_patient_0".equals(tag)) {
            return new BaseItemPleaseChoicePatientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_please_choice_patient is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMPROVIDEREDITATTACHTITLE: {
          if ("layout/base_item_provider_edit_attach_title_0".equals(tag)) {
            return new BaseItemProviderEditAttachTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_provider_edit_attach_title is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEVIEWCUSTOMTOOLBAR: {
          if ("layout/base_view_custom_toolbar_0".equals(tag)) {
            return new BaseViewCustomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_view_custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEVIEWTOPBARCOLLECTION: {
          if ("layout/base_view_topbar_collection_0".equals(tag)) {
            return new BaseViewTopbarCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_view_topbar_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYINSPECTION: {
          if ("layout/device_activity_inspection_0".equals(tag)) {
            return new DeviceActivityInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_inspection is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked, and a missing tag throws;
      // otherwise the method still returns null, so no layout in this table gets a binding through
      // this overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers only need to test one
    // value for "not found".
    if (tag == null) {
      return 0;
    }
    // The lookup uses the full tag string; "layout/base_dialog_update_0" yields
    // R.layout.base_dialog_update, while "layout/base_dialog_update_1" is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids that are not in the table; for example, 2 gives
    // "viewModel" but 5 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The data binding library's base adapters mapper comes first, then the mapper in
    // com.chad.library, and the returned list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, its table is built on the first call to convertBrIdToString, not when
   * DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Only ids 0, 1 and 2 resolve to names; any other id returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickEvent");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table, built on the first getLayoutId call; its keys are the same
   * strings getDataBinder compares tags against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is that layout's
      // R.layout id, the reverse of the tag checks in getDataBinder.
      sKeys.put("layout/base_dialog_common_setup_0", com.dalriza.base.R.layout.base_dialog_common_setup);
      sKeys.put("layout/base_dialog_secret_protocol_0", com.dalriza.base.R.layout.base_dialog_secret_protocol);
      sKeys.put("layout/base_dialog_selector_calendar_0", com.dalriza.base.R.layout.base_dialog_selector_calendar);
      sKeys.put("layout/base_dialog_setup_notify_0", com.dalriza.base.R.layout.base_dialog_setup_notify);
      sKeys.put("layout/base_dialog_translate_clinic_fail_0", com.dalriza.base.R.layout.base_dialog_translate_clinic_fail);
      sKeys.put("layout/base_dialog_update_0", com.dalriza.base.R.layout.base_dialog_update);
      sKeys.put("layout/base_item_footer_view_nodata_0", com.dalriza.base.R.layout.base_item_footer_view_nodata);
      sKeys.put("layout/base_item_please_choice_0", com.dalriza.base.R.layout.base_item_please_choice);
      sKeys.put("layout/base_item_please_choice_patient_0", com.dalriza.base.R.layout.base_item_please_choice_patient);
      sKeys.put("layout/base_item_provider_edit_attach_title_0", com.dalriza.base.R.layout.base_item_provider_edit_attach_title);
      sKeys.put("layout/base_view_custom_toolbar_0", com.dalriza.base.R.layout.base_view_custom_toolbar);
      sKeys.put("layout/base_view_topbar_collection_0", com.dalriza.base.R.layout.base_view_topbar_collection);
      sKeys.put("layout/device_activity_inspection_0", com.dalriza.base.R.layout.device_activity_inspection);
    }
  }
}
