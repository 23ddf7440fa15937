/*
 * Concrete binding that maps the two views of item_single_text and copies mItem into tvText.
 * Pending work is kept as a bit mask in mDirtyFlags: bit 0x1 means the item changed and bit 0x2,
 * set by invalidateAll, means everything must be rebound. setItem and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the mask under the lock and sets the
 * text when either bit is set.
 */
package com.lanvavia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvavia.app.ui.view.TypeTextView;

public class ItemSingleTextBindingImpl extends ItemSingleTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemSingleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two binding slots: index 0 receives the root LinearLayout and index 1 the text view,
    // matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemSingleTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TypeTextView) bindings[1]
        );
    // The tags that mapBindings used to find the views are cleared so the views no longer carry
    // them.
    this.relRoot.setTag(null);
    this.tvText.setTag(null);
    // Links this binding to the root view so the binding can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier flags are replaced by the full-rebind bit, which
        // the 0x3 test in executeBindings covers.
        mDirtyFlags = 2L;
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
    // Id 1 is the item variable; a non-String value throws ClassCastException, and any other id
    // reports false without changes.
    if (1 == variableId) {
      setItem((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable String Item) {
    this.mItem = Item;
    synchronized(this) {
      // The OR keeps a pending 0x2 bit, so a full rebind that is already queued is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and reset inside the lock, so a setItem during this pass sets a fresh
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String item = mItem;
    // Example: after only setItem, flags are 0x1 and 0x1 & 0x3 is 1, so the text is set; after
    // invalidateAll, 0x2 & 0x3 is 2, so it is set too; a null item is passed straight to setText.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvText, item);
    }
  }
}
