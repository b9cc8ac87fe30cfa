/*
 * Connects a FieldViewHolder's key and value text views, wrapper layout and bottom divider to the
 * views of its row through ButterKnife, and releases them again in unbind.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class FieldViewHolder_ViewBinding implements Unbinder {
  private FieldViewHolder target;

  @UiThread
  public FieldViewHolder_ViewBinding(FieldViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view is of another type.
    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", AppCompatTextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", AppCompatTextView.class);
    target.mWrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'mWrapper'", LinearLayout.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.divider_full, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldViewHolder target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding keeps no hold on
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKey = null;
    target.mValue = null;
    target.mWrapper = null;
    target.bottomDivider = null;
  }
}
