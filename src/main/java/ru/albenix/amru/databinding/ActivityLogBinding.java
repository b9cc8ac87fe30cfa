/*
 * Gives typed access to the activity_log layout: a ListView, a Toolbar and a TextView, plus a
 * bindable item holding a LogMessage. setItem is left to the subclass, which records the change
 * and schedules a rebind, and getItem returns the stored value. The inflate overloads pass the
 * layout id to inflateInternal. The bind overloads wrap a view already inflated from that layout,
 * and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.xelevra.dblog.LogMessage;

import ru.albenix.amru.R;

/**
 * Binding for activity_log with 3 views found by id and the variable item. The subclass constructor supplies the views.
 */
public abstract class ActivityLogBinding extends ViewDataBinding {
  /**
   * Filled from the view mapped for id lv_log.
   */
  @NonNull
  public final ListView lvLog;

  @NonNull
  public final Toolbar tMenu;

  @NonNull
  public final TextView tvMessage;

  /**
   * Written only through setItem; null until the first call and whenever null is passed.
   */
  @Bindable
  protected LogMessage mItem;

  /**
   * Local field count comes from the subclass; views arrive in the order lvLog, tMenu, tvMessage.
   */
  protected ActivityLogBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView lvLog, Toolbar tMenu, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvLog = lvLog;
    this.tMenu = tMenu;
    this.tvMessage = tvMessage;
  }

  /**
   * Implementations store item in mItem, mark it dirty and notify observers of the item property.
   */
  public abstract void setItem(@Nullable LogMessage item);

  /**
   * Returns the reference passed to the last setItem call.
   */
  @Nullable
  public LogMessage getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root itself.
   */
  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogBinding>inflateInternal(inflater, R.layout.activity_log, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogBinding>inflateInternal(inflater, R.layout.activity_log, null, false, component);
  }

  public static ActivityLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of activity_log.
    return (ActivityLogBinding)bind(component, view, R.layout.activity_log);
  }
}
