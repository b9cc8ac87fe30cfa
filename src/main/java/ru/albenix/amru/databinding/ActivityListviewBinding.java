/*
 * Gives typed access to the activity_listview layout: a ListView and the binding of an included
 * toolbar layout. The constructor stores both and links the toolbar binding as contained, so this
 * binding's passes also rebind the toolbar. The inflate overloads pass the layout id to
 * inflateInternal, and the bind overloads wrap a view already inflated from that layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.am.navigation.databinding.LayoutWithToolbarWhiteBinding;

/**
 * Binding for activity_listview with 2 views found by id. The subclass constructor supplies the views.
 */
public abstract class ActivityListviewBinding extends ViewDataBinding {
  /**
   * Filled from the view mapped for id lv_list.
   */
  @NonNull
  public final ListView lvList;

  /**
   * A binding, not a view; the toolbar's root view is reached through its getRoot().
   */
  @NonNull
  public final LayoutWithToolbarWhiteBinding toolbarLayout;

  protected ActivityListviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView lvList, LayoutWithToolbarWhiteBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvList = lvList;
    this.toolbarLayout = toolbarLayout;
    // Links the toolbar binding as a child, so its rebind requests go through this binding and it
    // is bound within this binding's pass.
    setContainedBinding(this.toolbarLayout);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root itself.
   */
  @NonNull
  public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListviewBinding>inflateInternal(inflater, R.layout.activity_listview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListviewBinding>inflateInternal(inflater, R.layout.activity_listview, null, false, component);
  }

  public static ActivityListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of activity_listview.
    return (ActivityListviewBinding)bind(component, view, R.layout.activity_listview);
  }
}
