/*
 * Declares the binding for the advert detail pager layout, exposing the included progress view
 * binding and the ViewPager, along with static inflate and bind entry points. Each short overload
 * supplies the default binding component and delegates to the overload that takes an explicit one.
 * FragmentAdvertDetailPagerBindingImpl fills the two fields.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ru.albenix.amru.R;

public abstract class FragmentAdvertDetailPagerBinding extends ViewDataBinding {
  @NonNull
  public final LayoutProgressViewBinding progressLayout;

  @NonNull
  public final ViewPager vpAdverts;

  /**
   * setContainedBinding links the progress include to this binding so that its rebind requests go
   * through this one; the ViewPager is a plain view with no such link.
   */
  protected FragmentAdvertDetailPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProgressViewBinding progressLayout, ViewPager vpAdverts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLayout = progressLayout;
    setContainedBinding(this.progressLayout);
    this.vpAdverts = vpAdverts;
  }

  @NonNull
  public static FragmentAdvertDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvertDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentAdvertDetailPagerBinding>inflateInternal(inflater, R.layout.fragment_advert_detail_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvertDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvertDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentAdvertDetailPagerBinding>inflateInternal(inflater, R.layout.fragment_advert_detail_pager, null, false, component);
  }

  @NonNull
  public static FragmentAdvertDetailPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvertDetailPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from fragment_advert_detail_pager; the layout id selects which
    // binding class is created for it.
    return (FragmentAdvertDetailPagerBinding)bind(component, view, R.layout.fragment_advert_detail_pager);
  }
}
