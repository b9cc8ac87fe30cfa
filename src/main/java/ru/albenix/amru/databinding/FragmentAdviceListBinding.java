/*
 * Holds the RecyclerView and send text view of fragment_advice_list and provides static factories
 * that inflate that layout or bind to an existing root of it. Each factory passes this layout's id
 * to ViewDataBinding's inflateInternal or bind. The concrete subclass the library creates looks
 * the views up and passes them in through the protected constructor. Overloads without a component
 * fill it from DataBindingUtil.getDefaultComponent().
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.albenix.amru.R;

/**
 * Binding for fragment_advice_list with 2 views found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentAdviceListBinding extends ViewDataBinding {
  /**
   * The androidx RecyclerView; the layout must use the same class, or the subclass cast fails.
   */
  @NonNull
  public final RecyclerView rvAdviceList;

  @NonNull
  public final TextView tvSend;

  /**
   * Reached only from a subclass once the views are found; both fields are final.
   */
  protected FragmentAdviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAdviceList, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAdviceList = rvAdviceList;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentAdviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides layout parameters and, with attachToRoot true, becomes the parent of the new
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdviceListBinding>inflateInternal(inflater, R.layout.fragment_advice_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is returned unattached, without layout parameters resolved
    // against a container.
    return ViewDataBinding.<FragmentAdviceListBinding>inflateInternal(inflater, R.layout.fragment_advice_list, null, false, component);
  }

  /**
   * Uses the default component, the same as the inflate overloads without one.
   */
  public static FragmentAdviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_advice_list.
    return (FragmentAdviceListBinding)bind(component, view, R.layout.fragment_advice_list);
  }
}
