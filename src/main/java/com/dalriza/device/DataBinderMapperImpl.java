/*
 * Maps inflated layout views to their generated binding classes for this module's 17 layouts, and
 * maps tag strings and property ids back to layout ids and names. A view's layout resource id is
 * first turned into a local id from 1 to 17 through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is
 * then checked against the one expected string for that layout before the matching binding is
 * built. getLayoutId runs the reverse path, from tag to resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads names from InnerBrLookup. All tables are static, filled once in
 * static initializers and only read afterward.
 */
package com.dalriza.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.device.databinding.ActEcg24BindingImpl;
import com.dalriza.device.databinding.ActEcgBindingImpl;
import com.dalriza.device.databinding.ActEcgScanBindingImpl;
import com.dalriza.device.databinding.ActV237EcgDetailBindingImpl;
import com.dalriza.device.databinding.DeviceActivityAddinspectionBindingImpl;
import com.dalriza.device.databinding.DeviceActivityAlicnInspectBloodpressureBindingImpl;
import com.dalriza.device.databinding.DeviceActivityBloodInspectBindingImpl;
import com.dalriza.device.databinding.DeviceActivityBloodInspectResultBindingImpl;
import com.dalriza.device.databinding.DeviceActivityEcgFirmwareGradeBindingImpl;
import com.dalriza.device.databinding.DeviceActivityExceptionManagerBindingImpl;
import com.dalriza.device.databinding.DeviceActivityInspectionReferenceBindingImpl;
import com.dalriza.device.databinding.DeviceActivityMainBindingImpl;
import com.dalriza.device.databinding.DeviceActivityRecordInspectionBindingImpl;
import com.dalriza.device.databinding.DeviceDialogEcgErrorBindingImpl;
import com.dalriza.device.databinding.DeviceDialogExplanationBindingImpl;
import com.dalriza.device.databinding.DeviceEcgDetailBindingImpl;
import com.dalriza.device.databinding.DeviceFragmentInspectionClassifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout added to this module needs a new local id constant, an entry in each lookup table and a
 * case in the single-view getDataBinder, with the same tag string in both the case and
 * InnerLayoutIdLookup; leaving out any one makes lookups return null or 0, or makes binding throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 17 with no gaps. They must stay nonzero, because 0 is the lookup's
   * "not found" value and such a layout would silently return null.
   */
  private static final int LAYOUT_ACTECG = 1;

  private static final int LAYOUT_ACTECG24 = 2;

  private static final int LAYOUT_ACTECGSCAN = 3;

  private static final int LAYOUT_ACTV237ECGDETAIL = 4;

  private static final int LAYOUT_DEVICEACTIVITYADDINSPECTION = 5;

  private static final int LAYOUT_DEVICEACTIVITYALICNINSPECTBLOODPRESSURE = 6;

  private static final int LAYOUT_DEVICEACTIVITYBLOODINSPECT = 7;

  private static final int LAYOUT_DEVICEACTIVITYBLOODINSPECTRESULT = 8;

  private static final int LAYOUT_DEVICEACTIVITYEXCEPTIONMANAGER = 9;

  private static final int LAYOUT_DEVICEACTIVITYINSPECTIONREFERENCE = 10;

  private static final int LAYOUT_DEVICEACTIVITYMAIN = 11;

  private static final int LAYOUT_DEVICEACTIVITYRECORDINSPECTION = 12;

  private static final int LAYOUT_DEVICEDIALOGECGERROR = 13;

  private static final int LAYOUT_DEVICEDIALOGEXPLANATION = 14;

  private static final int LAYOUT_DEVICEECGDETAIL = 15;

  private static final int LAYOUT_DEVICEFRAGMENTINSPECTIONCLASSIFY = 16;

  /**
   * Its id is 17 even though its name does not sort last; the ids only need to be distinct and
   * nonzero, and the switch matches by value, not by position.
   */
  private static final int LAYOUT_DEVICEACTIVITYECGFIRMWAREGRADE = 17;

  /**
   * The initial capacity of 17 equals the number of layouts registered below, so the array does
   * not grow during static setup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keyed by the app-wide resource id and valued by the local id; SparseIntArray.get returns 0
    // for any key not put here, which is how getDataBinder detects layouts it does not own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ecg, LAYOUT_ACTECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ecg24, LAYOUT_ACTECG24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ecg_scan, LAYOUT_ACTECGSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_v237_ecg_detail, LAYOUT_ACTV237ECGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_addinspection, LAYOUT_DEVICEACTIVITYADDINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_alicn_inspect_bloodpressure, LAYOUT_DEVICEACTIVITYALICNINSPECTBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_blood_inspect, LAYOUT_DEVICEACTIVITYBLOODINSPECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_blood_inspect_result, LAYOUT_DEVICEACTIVITYBLOODINSPECTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_exception_manager, LAYOUT_DEVICEACTIVITYEXCEPTIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_inspection_reference, LAYOUT_DEVICEACTIVITYINSPECTIONREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_main, LAYOUT_DEVICEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_record_inspection, LAYOUT_DEVICEACTIVITYRECORDINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_ecg_error, LAYOUT_DEVICEDIALOGECGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_explanation, LAYOUT_DEVICEDIALOGEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_ecg_detail, LAYOUT_DEVICEECGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_inspection_classify, LAYOUT_DEVICEFRAGMENTINSPECTIONCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_ecg_firmware_grade, LAYOUT_DEVICEACTIVITYECGFIRMWAREGRADE);
  }

  /**
   * Builds the binding for a single-root layout view: resource id to local id, then a required tag
   * check, then the constructor for that layout. For example, layoutId
   * R.layout.device_activity_main gives local id 11, and a view tagged
   * "layout/device_activity_main_0" yields a DeviceActivityMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not registered here, so the method skips all tag checks
    // and returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known to belong here; a registered layout
      // whose root view has no tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 17 has a case, and each case ends in a return or a throw, so no
      // case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTECG: {
          // The tag must equal this exact string, including the _0 suffix; a tag naming any other
          // layout reaches the throw below, so a binding is never built over a view tree of a
          // different layout.
          if ("layout/act_ecg_0".equals(tag)) {
            return new ActEcgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_ecg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTECG24: {
          if ("layout/act_ecg24_0".equals(tag)) {
            return new ActEcg24BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_ecg24 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTECGSCAN: {
          if ("layout/act_ecg_scan_0".equals(tag)) {
            return new ActEcgScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_ecg_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTV237ECGDETAIL: {
          if ("layout/act_v237_ecg_detail_0".equals(tag)) {
            return new ActV237EcgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_v237_ecg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYADDINSPECTION: {
          if ("layout/device_activity_addinspection_0".equals(tag)) {
            return new DeviceActivityAddinspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_addinspection is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYALICNINSPECTBLOODPRESSURE: {
          if ("layout/device_activity_alicn_inspect_bloodpressure_0".equals(tag)) {
            return new DeviceActivityAlicnInspectBloodpressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_alicn_inspect_bloodpressure is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYBLOODINSPECT: {
          if ("layout/device_activity_blood_inspect_0".equals(tag)) {
            return new DeviceActivityBloodInspectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_blood_inspect is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYBLOODINSPECTRESULT: {
          if ("layout/device_activity_blood_inspect_result_0".equals(tag)) {
            return new DeviceActivityBloodInspectResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_blood_inspect_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYEXCEPTIONMANAGER: {
          if ("layout/device_activity_exception_manager_0".equals(tag)) {
            return new DeviceActivityExceptionManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_exception_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYINSPECTIONREFERENCE: {
          if ("layout/device_activity_inspection_reference_0".equals(tag)) {
            return new DeviceActivityInspectionReferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_inspection_reference is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYMAIN: {
          if ("layout/device_activity_main_0".equals(tag)) {
            return new DeviceActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYRECORDINSPECTION: {
          if ("layout/device_activity_record_inspection_0".equals(tag)) {
            return new DeviceActivityRecordInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_record_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGECGERROR: {
          if ("layout/device_dialog_ecg_error_0".equals(tag)) {
            return new DeviceDialogEcgErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_ecg_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGEXPLANATION: {
          if ("layout/device_dialog_explanation_0".equals(tag)) {
            return new DeviceDialogExplanationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_explanation is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEECGDETAIL: {
          if ("layout/device_ecg_detail_0".equals(tag)) {
            return new DeviceEcgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_ecg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTINSPECTIONCLASSIFY: {
          if ("layout/device_fragment_inspection_classify_0".equals(tag)) {
            return new DeviceFragmentInspectionClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_inspection_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYECGFIRMWAREGRADE: {
          if ("layout/device_activity_ecg_firmware_grade_0".equals(tag)) {
            return new DeviceActivityEcgFirmwareGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_ecg_firmware_grade is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layouts, since every registered local id is covered by a case
    // that returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views; a null or empty array returns null
   * before any lookup, and only the first view's tag is read.
   */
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
      // No layout has a case in this switch, so a registered layout whose first view is tagged
      // ends at the null return below, while an untagged first view still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag string into this module's layout
   * resource id, with 0 for a null tag or a tag not listed in InnerLayoutIdLookup. For example,
   * "layout/act_ecg_0" yields R.layout.act_ecg.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is null for unknown tags, so it is tested before unboxing; unboxing null
    // directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a BR id, or null when the id is absent from InnerBrLookup. Only 0,
   * clickEvent (2) and viewModel (11) are listed, so 11 yields "viewModel" while doctorInfo (5)
   * yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of freshly created mappers on each call; the capacity of 5 matches the five
   * mappers added, and the list keeps the order of the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    result.add(new com.dalriza.main.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so its table is built only when convertBrIdToString first touches it,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Key 0 is BR._all written as a literal; both have the same value.
      sKeys.put(0, "_all");
      sKeys.put(BR.clickEvent, "clickEvent");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Built lazily like InnerBrLookup, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 17 is rounded up to 32 buckets with a resize threshold of 24, so the
     * 17 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key must match, character for character, the tag string tested for the same layout in
      // getDataBinder, or getLayoutId and view binding will disagree about that layout.
      sKeys.put("layout/act_ecg_0", com.dalriza.device.R.layout.act_ecg);
      sKeys.put("layout/act_ecg24_0", com.dalriza.device.R.layout.act_ecg24);
      sKeys.put("layout/act_ecg_scan_0", com.dalriza.device.R.layout.act_ecg_scan);
      sKeys.put("layout/act_v237_ecg_detail_0", com.dalriza.device.R.layout.act_v237_ecg_detail);
      sKeys.put("layout/device_activity_addinspection_0", com.dalriza.device.R.layout.device_activity_addinspection);
      sKeys.put("layout/device_activity_alicn_inspect_bloodpressure_0", com.dalriza.device.R.layout.device_activity_alicn_inspect_bloodpressure);
      sKeys.put("layout/device_activity_blood_inspect_0", com.dalriza.device.R.layout.device_activity_blood_inspect);
      sKeys.put("layout/device_activity_blood_inspect_result_0", com.dalriza.device.R.layout.device_activity_blood_inspect_result);
      sKeys.put("layout/device_activity_exception_manager_0", com.dalriza.device.R.layout.device_activity_exception_manager);
      sKeys.put("layout/device_activity_inspection_reference_0", com.dalriza.device.R.layout.device_activity_inspection_reference);
      sKeys.put("layout/device_activity_main_0", com.dalriza.device.R.layout.device_activity_main);
      sKeys.put("layout/device_activity_record_inspection_0", com.dalriza.device.R.layout.device_activity_record_inspection);
      sKeys.put("layout/device_dialog_ecg_error_0", com.dalriza.device.R.layout.device_dialog_ecg_error);
      sKeys.put("layout/device_dialog_explanation_0", com.dalriza.device.R.layout.device_dialog_explanation);
      sKeys.put("layout/device_ecg_detail_0", com.dalriza.device.R.layout.device_ecg_detail);
      sKeys.put("layout/device_fragment_inspection_classify_0", com.dalriza.device.R.layout.device_fragment_inspection_classify);
      sKeys.put("layout/device_activity_ecg_firmware_grade_0", com.dalriza.device.R.layout.device_activity_ecg_firmware_grade);
    }
  }
}
