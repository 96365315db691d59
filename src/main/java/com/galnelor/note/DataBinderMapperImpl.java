/*
 * Connects this module's two layouts to their binding classes. getDataBinder turns a resource
 * layout id into a local constant, then checks that the root view's tag names the expected layout
 * variant before it builds the Impl. A layout id that is not listed yields null, which leaves the
 * view to the dependency mappers returned by collectDependencies. getLayoutId runs the other way,
 * from a root tag to a layout id, and convertBrIdToString gives the names of bindable ids.
 */
package com.galnelor.note;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnelor.note.databinding.NoteActivityAddTxtBindingImpl;
import com.galnelor.note.databinding.NoteActivityPersonalNoteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_NOTEACTIVITYADDTXT = 1;

  private static final int LAYOUT_NOTEACTIVITYPERSONALNOTE = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * that the layout is not from this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galnelor.note.R.layout.note_activity_add_txt, LAYOUT_NOTEACTIVITYADDTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galnelor.note.R.layout.note_activity_personal_note, LAYOUT_NOTEACTIVITYPERSONALNOTE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view without a tag cannot be matched to a layout variant, so the lookup fails
        // with an exception instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NOTEACTIVITYADDTXT: {
          // Only the exact tag builds the binding. For example, "layout/note_activity_add_txt_0"
          // gives NoteActivityAddTxtBindingImpl, and any other tag for this layout throws.
          if ("layout/note_activity_add_txt_0".equals(tag)) {
            return new NoteActivityAddTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_activity_add_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEACTIVITYPERSONALNOTE: {
          if ("layout/note_activity_personal_note_0".equals(tag)) {
            return new NoteActivityPersonalNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_activity_personal_note is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // A null or empty array has no first root whose tag could be read.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. Apart from the exception for a missing tag, this
      // overload returns null for every input.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0, the same value as a tag that is not in the table.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. For example, id 2 has none here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Only ids 0, 1 and 4 are named, so convertBrIdToString returns null for every other id.
      sKeys.put(0, "_all");
      sKeys.put(1, "WorkMainClickEventListener");
      sKeys.put(4, "clickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same root tags that getDataBinder checks, and each maps back to its
     * resource layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/note_activity_add_txt_0", com.galnelor.note.R.layout.note_activity_add_txt);
      sKeys.put("layout/note_activity_personal_note_0", com.galnelor.note.R.layout.note_activity_personal_note);
    }
  }
}
