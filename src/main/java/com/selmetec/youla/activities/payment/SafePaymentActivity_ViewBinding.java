/*
 * Binds the activity's root view: the constructor looks up R.id.root in the source view and
 * assigns it to rootView. unbind clears that field and the target, and a second call throws
 * IllegalStateException.
 */
package com.selmetec.youla.activities.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class SafePaymentActivity_ViewBinding<T extends SafePaymentActivity> implements Unbinder {
  protected T target;

  public SafePaymentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;

    this.target = null;
  }
}
