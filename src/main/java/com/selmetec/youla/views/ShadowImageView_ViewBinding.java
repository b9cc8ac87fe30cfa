/*
 * Fills a ShadowImageView's single NetworkImageView field from its layout and clears it in
 * unbind(), which throws if the bindings were already cleared.
 */
package com.selmetec.youla.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class ShadowImageView_ViewBinding implements Unbinder {
  private ShadowImageView target;

  @UiThread
  public ShadowImageView_ViewBinding(ShadowImageView target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or is not a NetworkImageView.
    target.networkImageView = Utils.findRequiredViewAsType(source, R.id.network_image_view, "field 'networkImageView'", NetworkImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShadowImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkImageView = null;
  }
}
