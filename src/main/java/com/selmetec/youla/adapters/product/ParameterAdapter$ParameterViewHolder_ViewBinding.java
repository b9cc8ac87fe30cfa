/*
 * Fills a parameter row holder's key and value text views from a source view, and nulls them again
 * on unbind. The library lookup fails with an exception when either view is missing or has the
 * wrong type.
 */
package com.selmetec.youla.adapters.product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.selmetec.youla.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ParameterAdapter$ParameterViewHolder_ViewBinding implements Unbinder {
  private ParameterAdapter$ParameterViewHolder target;

  @UiThread
  public ParameterAdapter$ParameterViewHolder_ViewBinding(ParameterAdapter$ParameterViewHolder target,
      View source) {
    this.target = target;

    target.mKey = Utils.findRequiredViewAsType(source, R.id.parameter_key, "field 'mKey'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.parameter_value, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParameterAdapter$ParameterViewHolder target = this.target;
    // The target is cleared before its fields, so any later unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKey = null;
    target.mValue = null;
  }
}
