/*
 * Public binding type for the call history layout. It holds the empty-state message view, the
 * list, and the bindings of two included layouts (progress and white toolbar), and offers inflate
 * and bind entry points for fragment_call_history. The constructor registers each included binding
 * as contained, so it is bound along with this one. Inflate overloads without a component use
 * DataBindingUtil's default one.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.albenix.amru.R;
import ru.am.design.ActionMessageView;
import ru.am.navigation.databinding.LayoutWithToolbarWhiteBinding;

/**
 * Binding for fragment_call_history with 4 views found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentCallHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ActionMessageView amvEmpty;

  /**
   * This is the child binding of the included progress layout, not a view; its views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutProgressViewBinding progressLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LayoutWithToolbarWhiteBinding toolbarLayout;

  protected FragmentCallHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionMessageView amvEmpty, LayoutProgressViewBinding progressLayout, RecyclerView rvList, LayoutWithToolbarWhiteBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amvEmpty = amvEmpty;
    this.progressLayout = progressLayout;
    // setContainedBinding makes this binding the child's parent; it reads the field, so it must
    // come after the assignment above it.
    setContainedBinding(this.progressLayout);
    this.rvList = rvList;
    this.toolbarLayout = toolbarLayout;
    // The toolbar child is registered the same way, right after its own assignment.
    setContainedBinding(this.toolbarLayout);
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallHistoryBinding>inflateInternal(inflater, R.layout.fragment_call_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and nothing is attached.
    return ViewDataBinding.<FragmentCallHistoryBinding>inflateInternal(inflater, R.layout.fragment_call_history, null, false, component);
  }

  public static FragmentCallHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed on to bind, which resolves the binding class from the layout id.
   */
  @Deprecated
  public static FragmentCallHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_call_history.
    return (FragmentCallHistoryBinding)bind(component, view, R.layout.fragment_call_history);
  }
}
