/*
 * Binds the photo screen's toolbar and pager fields to views found under a given root view. unbind
 * clears them again, and the binding can be used only once.
 */
package com.selmetec.youla.activities.photo;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.R;

public final class PhotoWatchActivity_ViewBinding implements Unbinder {
  private PhotoWatchActivity target;

  public PhotoWatchActivity_ViewBinding(PhotoWatchActivity target, View source) {
    this.target = target;

    // Fails with an exception that quotes the field description when the view is missing or is not
    // of the requested type.
    target.tintToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'tintToolbar'", TintToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoWatchActivity target = this.target;
    // A second unbind finds the target already cleared and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tintToolbar = null;
    target.viewPager = null;
    this.target = null;
  }
}
