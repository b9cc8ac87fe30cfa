/*
 * Binds a RangeIntViewHolder's range row, input container, editable from and to values and their
 * prefix labels from its row, and releases them all in unbind. Unlike the date range binding, it
 * attaches no click listeners, so unbind only has to clear fields.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.ItemRowView;

public class RangeIntViewHolder_ViewBinding implements Unbinder {
  private RangeIntViewHolder target;

  @UiThread
  public RangeIntViewHolder_ViewBinding(RangeIntViewHolder target, View source) {
    this.target = target;

    target.rangeItem = Utils.findRequiredViewAsType(source, R.id.range_item, "field 'rangeItem'", ItemRowView.class);
    target.inputContainer = Utils.findRequiredView(source, R.id.input_container, "field 'inputContainer'");
    // The from and to values must be EditText views; a plain TextView at these ids would be
    // rejected by the type check.
    target.valueFromET = Utils.findRequiredViewAsType(source, R.id.etValueFrom, "field 'valueFromET'", EditText.class);
    target.valueToET = Utils.findRequiredViewAsType(source, R.id.etValueTo, "field 'valueToET'", EditText.class);
    target.fromPrefixTV = Utils.findRequiredViewAsType(source, R.id.label_from, "field 'fromPrefixTV'", TextView.class);
    target.toPrefixTV = Utils.findRequiredViewAsType(source, R.id.label_to, "field 'toPrefixTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RangeIntViewHolder target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangeItem = null;
    target.inputContainer = null;
    target.valueFromET = null;
    target.valueToET = null;
    target.fromPrefixTV = null;
    target.toPrefixTV = null;
  }
}
