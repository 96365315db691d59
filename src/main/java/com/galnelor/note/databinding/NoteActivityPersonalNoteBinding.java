/*
 * Gives typed access to the personal-note screen's refresh layout, its list and toolbar, plus a
 * bindable click-listener variable of the activity's ClickEventListener type. Every inflate and
 * bind overload resolves to note_activity_personal_note, using the default binding component when
 * none is given. setClickListener is abstract so the concrete subclass can store the value, mark
 * it dirty and schedule a rebind. getClickListener only reads the stored field.
 */
package com.galnelor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.note.R;
import com.galnelor.note.activity.NoteActivityPersonalNote;
import com.dalriza.base.view.TopToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class NoteActivityPersonalNoteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notePersonalNoteRlvSwiper;

  @NonNull
  public final SmartRefreshLayout notePersonalNoteSrlSwiper;

  @Bindable
  protected NoteActivityPersonalNote.ClickEventListener mClickListener;

  @NonNull
  public final TopToolBarLayout toolbar;

  protected NoteActivityPersonalNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView notePersonalNoteRlvSwiper,
      SmartRefreshLayout notePersonalNoteSrlSwiper, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notePersonalNoteRlvSwiper = notePersonalNoteRlvSwiper;
    this.notePersonalNoteSrlSwiper = notePersonalNoteSrlSwiper;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the listener and trigger rebinding so the layout's click handler
   * follows it; setVariable with BR.clickListener routes here as well.
   */
  public abstract void setClickListener(NoteActivityPersonalNote.ClickEventListener clickListener);

  /**
   * Returns null until a listener has been set.
   */
  public NoteActivityPersonalNote.ClickEventListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static NoteActivityPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteActivityPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates note_activity_personal_note under root, attaching only when attachToRoot is true,
    // and returns its binding cast to this type.
    return ViewDataBinding.<NoteActivityPersonalNoteBinding>inflateInternal(inflater, R.layout.note_activity_personal_note, root, attachToRoot, component);
  }

  @NonNull
  public static NoteActivityPersonalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteActivityPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached tree whose top element gets no layout params from a
    // parent.
    return ViewDataBinding.<NoteActivityPersonalNoteBinding>inflateInternal(inflater, R.layout.note_activity_personal_note, null, false, component);
  }

  public static NoteActivityPersonalNoteBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteActivityPersonalNoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from note_activity_personal_note for the lookup and cast to yield this
    // type.
    return (NoteActivityPersonalNoteBinding)bind(component, view, R.layout.note_activity_personal_note);
  }
}
