/*
 * Concrete binding for the main plans layout that also routes clicks to the bound listener.
 * mapBindings fills a nine-slot array: the root CoordinatorLayout at 0, three ImageViews and a
 * TextView at 1–4 that are kept privately, and the four id-mapped views at 5–8 that feed the
 * superclass fields. Dirty bit 0x1 marks a listener change and 0x2 a full invalidate.
 * executeBindings attaches the three image callbacks only on a full invalidate, and rewires the
 * TextView's listener whenever either bit is set. Clicks on the images come back through
 * _internalCallbackOnClick with source ids 1–3, which read mClickListener at click time.
 */
package com.dalriza.work.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.work.BR;
import com.dalriza.work.R;
import com.dalriza.work.activity.WorkMainActivity;
import com.dalriza.work.generated.callback.OnClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WorkActivityMainPlansBindingImpl extends WorkActivityMainPlansBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only ids 5–8 appear here; slots 1–4 are read by the private constructor with no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.work_activity_main_srl_plans, 6);
    sViewsWithIds.put(R.id.work_activity_main_rlv_plans, 7);
    sViewsWithIds.put(R.id.work_main_ll_empty, 8);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final ImageView mboundView4;
  /**
   * All bits set until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  /**
   * Holder for the TextView's listener; it is created once on first use and pointed at the current
   * listener on each later pass.
   */
  private OnClickListenerImpl mClickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener;

  public WorkActivityMainPlansBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the array length: root slot 0 plus slots 1–8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private WorkActivityMainPlansBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Toolbar) bindings[5]
        , (RecyclerView) bindings[7]
        , (SmartRefreshLayout) bindings[6]
        , (LinearLayout) bindings[8]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 3);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone triggers attaching the three image callbacks, and because the 0x3 mask
        // includes it, the TextView listener is rebound as well.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Only BR.clickListener is accepted; any other id returns false and changes nothing, and a
        // value of another type fails the cast with ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((WorkMainActivity.WorkMainClickEventListener) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable WorkMainActivity.WorkMainClickEventListener ClickListener) {
    // Store, mark bit 0x1, notify observers of BR.clickListener, then schedule the rebind that
    // applies the new listener to the TextView.
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a flag set while this pass runs survives for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WorkMainActivity.WorkMainClickEventListener clickListener = mClickListener;
    OnClickListenerImpl clickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener = null;

    // After setClickListener(l) the flags are 0x1: 0x1 & 0x3 is non-zero, so the holder is pointed
    // at l, while 0x1 & 0x2 is zero, so the image callbacks are not reattached.
    if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener the local stays null, so the TextView below ends up with no
            // click listener.
            if (clickListener != null) {
                // read clickListener::IClickQueryAllScheme
                clickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener = (((mClickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener == null) ? (mClickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener).setValue(clickListener));
            }
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView2.setOnClickListener(mCallback2);
        this.mboundView4.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // setOnClickListener(null) removes any earlier handler, so the TextView stops responding
        // to clicks when no listener is bound.
        this.mboundView3.setOnClickListener(clickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId is the number given to the OnClickListener instance in the constructor.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        WorkMainActivity.WorkMainClickEventListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener bound, a click on an image view does nothing.
        if (clickListenerJavaLangObjectNull) {
          clickListener.IclickAddScheme(callbackArg_0);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        WorkMainActivity.WorkMainClickEventListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.IclikBack(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        WorkMainActivity.WorkMainClickEventListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.IclickCalendar(callbackArg_0);
        }
        break;
      }
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener{
      private WorkMainActivity.WorkMainClickEventListener value;
      /**
       * Returning null for a null value leads the caller to set no listener at all, rather than
       * one that would dereference null in onClick.
       */
      public OnClickListenerImpl setValue(WorkMainActivity.WorkMainClickEventListener value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
        // executeBindings calls setValue only with a non-null listener, so value is non-null
        // whenever this holder is attached.
        this.value.IClickQueryAllScheme(arg0);
      }
  }
}
