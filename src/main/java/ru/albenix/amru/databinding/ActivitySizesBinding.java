/*
 * Gives typed access to the activity_sizes layout: a close ImageView, a header LinearLayout, a
 * TabLayout and a ViewPager, with no variables. The constructor stores the four views as passed by
 * the subclass. The inflate overloads pass the layout id to inflateInternal, and the bind
 * overloads wrap a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.albenix.amru.R;

/**
 * Binding for activity_sizes with 4 views found by id. The subclass constructor supplies the views.
 */
public abstract class ActivitySizesBinding extends ViewDataBinding {
  /**
   * Filled from the view mapped for id iv_close.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Filled from the view mapped for id tl_content.
   */
  @NonNull
  public final TabLayout tlContent;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Views arrive in the order ivClose, llHead, tlContent, vpContent, matching slots 1 to 4 in the
   * subclass.
   */
  protected ActivitySizesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout llHead, TabLayout tlContent, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llHead = llHead;
    this.tlContent = tlContent;
    this.vpContent = vpContent;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root itself.
   */
  @NonNull
  public static ActivitySizesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySizesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySizesBinding>inflateInternal(inflater, R.layout.activity_sizes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivitySizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySizesBinding>inflateInternal(inflater, R.layout.activity_sizes, null, false, component);
  }

  public static ActivitySizesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed on to the library's bind; the no-argument overload passes the default
   * one.
   */
  @Deprecated
  public static ActivitySizesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of activity_sizes.
    return (ActivitySizesBinding)bind(component, view, R.layout.activity_sizes);
  }
}
