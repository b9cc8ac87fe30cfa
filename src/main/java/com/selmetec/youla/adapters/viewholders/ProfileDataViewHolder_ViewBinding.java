/*
 * Binds a ProfileDataViewHolder's title, content and arrow views from its row, and releases them
 * in unbind.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfileDataViewHolder_ViewBinding implements Unbinder {
  private ProfileDataViewHolder target;

  @UiThread
  public ProfileDataViewHolder_ViewBinding(ProfileDataViewHolder target, View source) {
    this.target = target;

    // The three ids come from three R classes: butterknife's for title, clearnet.android's for
    // content and the app's own for arrow.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, clearnet.android.R.id.content, "field 'mContent'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, com.selmetec.youla.R.id.arrow, "field 'mArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDataViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mArrow = null;
  }
}
