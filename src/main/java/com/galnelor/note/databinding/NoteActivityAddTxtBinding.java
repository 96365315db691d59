/*
 * Holds typed references to the views of the note_activity_add_txt layout: title and content
 * inputs, create-time and limit hints, picture count, picture list, create button and toolbar.
 * Screen code reads these fields instead of looking views up by id. Every inflate overload ends in
 * inflateInternal with that layout id, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component. The
 * constructor only stores the views that a concrete subclass resolves and hands to it.
 */
package com.galnelor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.note.R;
import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.DelEditView;
import com.dalriza.base.view.TopToolBarLayout;

public abstract class NoteActivityAddTxtBinding extends ViewDataBinding {
  @NonNull
  public final EditText noteAddEtContent;

  @NonNull
  public final DelEditView noteAddEtNoteTitle;

  @NonNull
  public final LinearLayout noteAddLlHintUpPicture;

  @NonNull
  public final RecyclerView noteAddRlvPictrues;

  @NonNull
  public final CustomMultipleButton noteAddTvCreateNote;

  @NonNull
  public final TextView noteAddTvCreateTime;

  @NonNull
  public final TextView noteAddTvHintLimit;

  @NonNull
  public final TextView noteAddTvPictureCount;

  @NonNull
  public final View noteAddVLine;

  @NonNull
  public final TopToolBarLayout toobar;

  /**
   * Each view arrives already cast by the subclass, and _localFieldCount is passed unchanged to
   * ViewDataBinding along with the component and root.
   */
  protected NoteActivityAddTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText noteAddEtContent, DelEditView noteAddEtNoteTitle, LinearLayout noteAddLlHintUpPicture,
      RecyclerView noteAddRlvPictrues, CustomMultipleButton noteAddTvCreateNote,
      TextView noteAddTvCreateTime, TextView noteAddTvHintLimit, TextView noteAddTvPictureCount,
      View noteAddVLine, TopToolBarLayout toobar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteAddEtContent = noteAddEtContent;
    this.noteAddEtNoteTitle = noteAddEtNoteTitle;
    this.noteAddLlHintUpPicture = noteAddLlHintUpPicture;
    this.noteAddRlvPictrues = noteAddRlvPictrues;
    this.noteAddTvCreateNote = noteAddTvCreateNote;
    this.noteAddTvCreateTime = noteAddTvCreateTime;
    this.noteAddTvHintLimit = noteAddTvHintLimit;
    this.noteAddTvPictureCount = noteAddTvPictureCount;
    this.noteAddVLine = noteAddVLine;
    this.toobar = toobar;
  }

  @NonNull
  public static NoteActivityAddTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers that use no custom component can stay on
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteActivityAddTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding made for it; the cast type must match the layout id given here.
    return ViewDataBinding.<NoteActivityAddTxtBinding>inflateInternal(inflater, R.layout.note_activity_add_txt, root, attachToRoot, component);
  }

  @NonNull
  public static NoteActivityAddTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout is inflated detached, again with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteActivityAddTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates a detached tree, so LayoutInflater does not
    // generate layout params for the top element of the layout.
    return ViewDataBinding.<NoteActivityAddTxtBinding>inflateInternal(inflater, R.layout.note_activity_add_txt, null, false, component);
  }

  public static NoteActivityAddTxtBinding bind(@NonNull View view) {
    // Uses an existing view instead of inflating a new one, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteActivityAddTxtBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from note_activity_add_txt, then narrows it to this
    // type.
    return (NoteActivityAddTxtBinding)bind(component, view, R.layout.note_activity_add_txt);
  }
}
