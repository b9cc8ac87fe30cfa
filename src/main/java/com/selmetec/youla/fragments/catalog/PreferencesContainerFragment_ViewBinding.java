/*
 * Sets PreferencesContainerFragment's wrapper layout, pager and tab fields from an inflated view,
 * and clears them on unbind. Each lookup throws when its id is missing or the view has another
 * type.
 */
package com.selmetec.youla.fragments.catalog;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class PreferencesContainerFragment_ViewBinding<T extends PreferencesContainerFragment> implements Unbinder {
  protected T target;

  public PreferencesContainerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.wrapperLayout = Utils.findRequiredViewAsType(source, R.id.wrapper_layout, "field 'wrapperLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrapperLayout = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Dropping the target is what makes a repeated unbind throw.
    this.target = null;
  }
}
