/*
 * Maps the user module's layout resource ids and view tags to their binding classes, and
 * bindable-property ids to their names, for the androidx data-binding runtime. A binding request
 * first turns an R.layout id into a local number from 1 to 19 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then switches on that number and checks the root view's tag before it builds the matching
 * binding. getLayoutId works the other way, from tag string to R.layout id, and
 * convertBrIdToString turns a BR id into its field name. collectDependencies names further mappers
 * from other modules and libraries to be consulted alongside this one.
 */
package com.dalriza.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.user.databinding.UserActivityAboutUsBindingImpl;
import com.dalriza.user.databinding.UserActivityAddressAddBindingImpl;
import com.dalriza.user.databinding.UserActivityAddressBookBindingImpl;
import com.dalriza.user.databinding.UserActivityApiBindingImpl;
import com.dalriza.user.databinding.UserActivityBindLoginBindingImpl;
import com.dalriza.user.databinding.UserActivityCollectionBindingImpl;
import com.dalriza.user.databinding.UserActivityCommonToggleControlBindingImpl;
import com.dalriza.user.databinding.UserActivityComplaintBindingImpl;
import com.dalriza.user.databinding.UserActivityDetailEducationPrescriptionBindingImpl;
import com.dalriza.user.databinding.UserActivityEducationPrescriptionBindingImpl;
import com.dalriza.user.databinding.UserActivityEducationPrescriptionCreateBindingImpl;
import com.dalriza.user.databinding.UserActivityLoginBindingImpl;
import com.dalriza.user.databinding.UserActivityPhysicalExamBindingImpl;
import com.dalriza.user.databinding.UserActivityRecommendBindingImpl;
import com.dalriza.user.databinding.UserActivityRelativesBindingImpl;
import com.dalriza.user.databinding.UserActivityRingBindingImpl;
import com.dalriza.user.databinding.UserActivitySignBoardBindingImpl;
import com.dalriza.user.databinding.UserFragmentUserBindingImpl;
import com.dalriza.user.databinding.UserLayoutHeadViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, which keeps them apart from 0, the value SparseIntArray.get returns
   * for an id not in the table; getDataBinder treats 0 as a layout outside this module.
   */
  private static final int LAYOUT_USERACTIVITYABOUTUS = 1;

  private static final int LAYOUT_USERACTIVITYADDRESSADD = 2;

  private static final int LAYOUT_USERACTIVITYADDRESSBOOK = 3;

  private static final int LAYOUT_USERACTIVITYAPI = 4;

  private static final int LAYOUT_USERACTIVITYBINDLOGIN = 5;

  private static final int LAYOUT_USERACTIVITYCOLLECTION = 6;

  private static final int LAYOUT_USERACTIVITYCOMMONTOGGLECONTROL = 7;

  private static final int LAYOUT_USERACTIVITYCOMPLAINT = 8;

  private static final int LAYOUT_USERACTIVITYDETAILEDUCATIONPRESCRIPTION = 9;

  private static final int LAYOUT_USERACTIVITYEDUCATIONPRESCRIPTION = 10;

  private static final int LAYOUT_USERACTIVITYEDUCATIONPRESCRIPTIONCREATE = 11;

  private static final int LAYOUT_USERACTIVITYLOGIN = 12;

  private static final int LAYOUT_USERACTIVITYPHYSICALEXAM = 13;

  private static final int LAYOUT_USERACTIVITYRECOMMEND = 14;

  private static final int LAYOUT_USERACTIVITYRELATIVES = 15;

  private static final int LAYOUT_USERACTIVITYRING = 16;

  private static final int LAYOUT_USERACTIVITYSIGNBOARD = 17;

  private static final int LAYOUT_USERFRAGMENTUSER = 18;

  private static final int LAYOUT_USERLAYOUTHEADVIEW = 19;

  /**
   * Capacity 19 matches the nineteen puts below; keys are R.layout resource ids and values are the
   * local numbers above. The table is filled once in the static block when the class loads and is
   * only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each R.layout id gets exactly one local number, and the switch in getDataBinder needs a case
    // for every number put here; a number with no case falls out of the switch and the lookup
    // returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_about_us, LAYOUT_USERACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_address_add, LAYOUT_USERACTIVITYADDRESSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_address_book, LAYOUT_USERACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_api, LAYOUT_USERACTIVITYAPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_bind_login, LAYOUT_USERACTIVITYBINDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_collection, LAYOUT_USERACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_common_toggle_control, LAYOUT_USERACTIVITYCOMMONTOGGLECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_complaint, LAYOUT_USERACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_detail_education_prescription, LAYOUT_USERACTIVITYDETAILEDUCATIONPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_education_prescription, LAYOUT_USERACTIVITYEDUCATIONPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_education_prescription_create, LAYOUT_USERACTIVITYEDUCATIONPRESCRIPTIONCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_login, LAYOUT_USERACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_physical_exam, LAYOUT_USERACTIVITYPHYSICALEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_recommend, LAYOUT_USERACTIVITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_relatives, LAYOUT_USERACTIVITYRELATIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_ring, LAYOUT_USERACTIVITYRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_sign_board, LAYOUT_USERACTIVITYSIGNBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_user, LAYOUT_USERFRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_head_view, LAYOUT_USERLAYOUTHEADVIEW);
  }

  /**
   * Builds the binding for a single inflated root view. For example, R.layout.user_activity_login
   * maps to 12, the view's tag must then be exactly "layout/user_activity_login_0", and a
   * UserActivityLoginBindingImpl over the component and view is returned. An id not in the table
   * returns null without the tag being read at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A local number of 0 means the id is not one of the nineteen layouts of this module, so the
    // method skips straight to returning null.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag is rejected with a RuntimeException
      // before any per-layout comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYABOUTUS: {
          // equals is called on the string literal, so a tag of any type can be passed in; it
          // fails the check unless it is a String with exactly this text.
          if ("layout/user_activity_about_us_0".equals(tag)) {
            return new UserActivityAboutUsBindingImpl(component, view);
          }
          // A non-null tag that does not match the layout's expected string ends in
          // IllegalArgumentException naming the layout and the tag received; every case below
          // follows the same pattern.
          throw new IllegalArgumentException("The tag for user_activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYADDRESSADD: {
          if ("layout/user_activity_address_add_0".equals(tag)) {
            return new UserActivityAddressAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_address_add is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYADDRESSBOOK: {
          if ("layout/user_activity_address_book_0".equals(tag)) {
            return new UserActivityAddressBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYAPI: {
          if ("layout/user_activity_api_0".equals(tag)) {
            return new UserActivityApiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_api is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYBINDLOGIN: {
          if ("layout/user_activity_bind_login_0".equals(tag)) {
            return new UserActivityBindLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_bind_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCOLLECTION: {
          if ("layout/user_activity_collection_0".equals(tag)) {
            return new UserActivityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCOMMONTOGGLECONTROL: {
          if ("layout/user_activity_common_toggle_control_0".equals(tag)) {
            return new UserActivityCommonToggleControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_common_toggle_control is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCOMPLAINT: {
          if ("layout/user_activity_complaint_0".equals(tag)) {
            return new UserActivityComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYDETAILEDUCATIONPRESCRIPTION: {
          if ("layout/user_activity_detail_education_prescription_0".equals(tag)) {
            return new UserActivityDetailEducationPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_detail_education_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYEDUCATIONPRESCRIPTION: {
          if ("layout/user_activity_education_prescription_0".equals(tag)) {
            return new UserActivityEducationPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_education_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYEDUCATIONPRESCRIPTIONCREATE: {
          if ("layout/user_activity_education_prescription_create_0".equals(tag)) {
            return new UserActivityEducationPrescriptionCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_education_prescription_create is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGIN: {
          if ("layout/user_activity_login_0".equals(tag)) {
            return new UserActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPHYSICALEXAM: {
          if ("layout/user_activity_physical_exam_0".equals(tag)) {
            return new UserActivityPhysicalExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_physical_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYRECOMMEND: {
          if ("layout/user_activity_recommend_0".equals(tag)) {
            return new UserActivityRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYRELATIVES: {
          if ("layout/user_activity_relatives_0".equals(tag)) {
            return new UserActivityRelativesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_relatives is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYRING: {
          if ("layout/user_activity_ring_0".equals(tag)) {
            return new UserActivityRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSIGNBOARD: {
          if ("layout/user_activity_sign_board_0".equals(tag)) {
            return new UserActivitySignBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_sign_board is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTUSER: {
          if ("layout/user_fragment_user_0".equals(tag)) {
            return new UserFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLAYOUTHEADVIEW: {
          if ("layout/user_layout_head_view_0".equals(tag)) {
            return new UserLayoutHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_layout_head_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown here, because each known layout either returns a
    // binding or throws.
    return null;
  }

  /**
   * Multi-view form: a null or empty array returns null before any lookup, and only the first
   * view's tag is checked.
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
      // No layout is matched in this switch, so for a known layout whose first view has a tag the
      // result still falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: turns a tag such as "layout/user_activity_ring_0" into
   * R.layout.user_activity_ring. Both a null tag and a tag with no entry give 0, the same value
   * the layout table uses for not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null test, so an unknown tag yields 0 instead of a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a BR id's name; for example 9 gives "userLoginSmsCode", while an id outside 0 to 11
   * gets null from SparseArray.get. The first call triggers InnerBrLookup's static initializer.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list of five new mapper instances in this order: the androidx base
   * adapters, the com.chad library, then the dalriza base, common and main modules. The capacity
   * of 5 matches that count.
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
   * As a nested static class, it is initialized and its table filled only on first access to
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Twelve entries, ids 0 through 11, numbered as in BR. An id outside this range has no name
     * here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Ids and names here must stay in step with the constants in BR; for example, loginBean is 7
      // in both.
      sKeys.put(0, "_all");
      sKeys.put(1, "WorkMainClickEventListener");
      sKeys.put(2, "clickEvent");
      sKeys.put(3, "clickEventListener");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "doctorInfo");
      sKeys.put(6, "eventListener");
      sKeys.put(7, "loginBean");
      sKeys.put(8, "userIsCheckProtocol");
      sKeys.put(9, "userLoginSmsCode");
      sKeys.put(10, "userPhone");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId; like InnerBrLookup, it is filled on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are R.layout
     * ids rather than the local numbers 1 to 19. A layout added to the switch without an entry
     * here makes getLayoutId return 0 for its tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/user_activity_about_us_0", R.layout.user_activity_about_us);
      sKeys.put("layout/user_activity_address_add_0", R.layout.user_activity_address_add);
      sKeys.put("layout/user_activity_address_book_0", R.layout.user_activity_address_book);
      sKeys.put("layout/user_activity_api_0", R.layout.user_activity_api);
      sKeys.put("layout/user_activity_bind_login_0", R.layout.user_activity_bind_login);
      sKeys.put("layout/user_activity_collection_0", R.layout.user_activity_collection);
      sKeys.put("layout/user_activity_common_toggle_control_0", R.layout.user_activity_common_toggle_control);
      sKeys.put("layout/user_activity_complaint_0", R.layout.user_activity_complaint);
      sKeys.put("layout/user_activity_detail_education_prescription_0", R.layout.user_activity_detail_education_prescription);
      sKeys.put("layout/user_activity_education_prescription_0", R.layout.user_activity_education_prescription);
      sKeys.put("layout/user_activity_education_prescription_create_0", R.layout.user_activity_education_prescription_create);
      sKeys.put("layout/user_activity_login_0", R.layout.user_activity_login);
      sKeys.put("layout/user_activity_physical_exam_0", R.layout.user_activity_physical_exam);
      sKeys.put("layout/user_activity_recommend_0", R.layout.user_activity_recommend);
      sKeys.put("layout/user_activity_relatives_0", R.layout.user_activity_relatives);
      sKeys.put("layout/user_activity_ring_0", R.layout.user_activity_ring);
      sKeys.put("layout/user_activity_sign_board_0", R.layout.user_activity_sign_board);
      sKeys.put("layout/user_fragment_user_0", R.layout.user_fragment_user);
      sKeys.put("layout/user_layout_head_view_0", R.layout.user_layout_head_view);
    }
  }
}
