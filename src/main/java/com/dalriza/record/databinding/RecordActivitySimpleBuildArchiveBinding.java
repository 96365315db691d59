/*
 * Holds typed references to the views of the record_activity_simple_build_archive layout, so an
 * activity can reach its input fields, avatar image, address and photo rows, list, refresh
 * container and toolbar without looking them up by id. The static inflate overloads build a new
 * view tree from that layout, while the bind overloads attach to a tree that already exists. Both
 * routes end in library code that returns the concrete subclass for the layout id. The protected
 * constructor is the only place the view fields are set, so every field is fixed once the binding
 * exists.
 */
package com.dalriza.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.record.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract so that instances come from the inflate and bind factories, which choose the concrete
 * subclass for this layout.
 */
public abstract class RecordActivitySimpleBuildArchiveBinding extends ViewDataBinding {
  /**
   * Each public field is final and assigned once in the constructor, so a reference read from a
   * binding always points at a view of that same inflated tree.
   */
  public final TextView deviceTvInspetTime;

  public final TextView deviceTvStarFlag;

  public final CustomMultipleButton recordBntAdd;

  public final EditText recordEtArchiveAddress;

  public final EditText recordEtArchiveHeight;

  public final TextView recordEtArchiveHeightHint;

  public final EditText recordEtArchiveIdCard;

  public final EditText recordEtArchiveName;

  public final EditText recordEtArchivePhone;

  public final EditText recordEtArchiveSpecialPlane;

  public final EditText recordEtArchiveWeight;

  public final TextView recordEtArchiveWeightHint;

  public final ImageView recordIvAvatar;

  public final LinearLayout recordLlChoiceAddress;

  public final LinearLayout recordLlChoicePhoto;

  public final RecyclerView recordRlvSwipe;

  public final SmartRefreshLayout recordSrfSwipe;

  public final TextView recordTvAddressCount;

  public final TextView recordTvArchiveArea;

  public final TextView recordTvArchiveBmi;

  public final TextView recordTvPhotoUrl;

  public final TopToolBarLayout toolbar;

  protected RecordActivitySimpleBuildArchiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceTvInspetTime, TextView deviceTvStarFlag,
      CustomMultipleButton recordBntAdd, EditText recordEtArchiveAddress,
      EditText recordEtArchiveHeight, TextView recordEtArchiveHeightHint,
      EditText recordEtArchiveIdCard, EditText recordEtArchiveName, EditText recordEtArchivePhone,
      EditText recordEtArchiveSpecialPlane, EditText recordEtArchiveWeight,
      TextView recordEtArchiveWeightHint, ImageView recordIvAvatar, LinearLayout recordLlChoiceAddress,
      LinearLayout recordLlChoicePhoto, RecyclerView recordRlvSwipe,
      SmartRefreshLayout recordSrfSwipe, TextView recordTvAddressCount, TextView recordTvArchiveArea,
      TextView recordTvArchiveBmi, TextView recordTvPhotoUrl, TopToolBarLayout toolbar) {
    // The base class records the root view and the count of observed local fields before any view
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceTvInspetTime = deviceTvInspetTime;
    this.deviceTvStarFlag = deviceTvStarFlag;
    this.recordBntAdd = recordBntAdd;
    this.recordEtArchiveAddress = recordEtArchiveAddress;
    this.recordEtArchiveHeight = recordEtArchiveHeight;
    this.recordEtArchiveHeightHint = recordEtArchiveHeightHint;
    this.recordEtArchiveIdCard = recordEtArchiveIdCard;
    this.recordEtArchiveName = recordEtArchiveName;
    this.recordEtArchivePhone = recordEtArchivePhone;
    this.recordEtArchiveSpecialPlane = recordEtArchiveSpecialPlane;
    this.recordEtArchiveWeight = recordEtArchiveWeight;
    this.recordEtArchiveWeightHint = recordEtArchiveWeightHint;
    this.recordIvAvatar = recordIvAvatar;
    this.recordLlChoiceAddress = recordLlChoiceAddress;
    this.recordLlChoicePhoto = recordLlChoicePhoto;
    this.recordRlvSwipe = recordRlvSwipe;
    this.recordSrfSwipe = recordSrfSwipe;
    this.recordTvAddressCount = recordTvAddressCount;
    this.recordTvArchiveArea = recordTvArchiveArea;
    this.recordTvArchiveBmi = recordTvArchiveBmi;
    this.recordTvPhotoUrl = recordTvPhotoUrl;
    this.toolbar = toolbar;
  }

  /**
   * Uses the library's default binding component. With attachToRoot true the new tree is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static RecordActivitySimpleBuildArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivitySimpleBuildArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource, and the type argument makes the result this binding
    // type.
    return ViewDataBinding.<RecordActivitySimpleBuildArchiveBinding>inflateInternal(inflater, R.layout.record_activity_simple_build_archive, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static RecordActivitySimpleBuildArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivitySimpleBuildArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, the same as the three-argument form called
    // with no container.
    return ViewDataBinding.<RecordActivitySimpleBuildArchiveBinding>inflateInternal(inflater, R.layout.record_activity_simple_build_archive, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static RecordActivitySimpleBuildArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivitySimpleBuildArchiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding from the view and the layout id; the cast holds only when
    // view came from this layout.
    return (RecordActivitySimpleBuildArchiveBinding)bind(component, view, R.layout.record_activity_simple_build_archive);
  }
}
