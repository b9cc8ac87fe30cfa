/*
 * Gives typed access to the fragment_paid_publish layout, whose only view found by id is the
 * publish text. The static inflate methods create the layout together with its binding, and bind
 * wraps a root that was already inflated from this layout. A subclass constructor supplies the
 * text view. Overloads without a component fall through to the ones that take one, using
 * DataBindingUtil's default component.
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

import ru.albenix.amru.R;

/**
 * Binding for fragment_paid_publish with 1 view found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentPaidPublishBinding extends ViewDataBinding {
  /**
   * Final, and fixed by the constructor from slot 1 of the subclass's bindings array.
   */
  @NonNull
  public final TextView tvPublish;

  protected FragmentPaidPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPublish = tvPublish;
  }

  @NonNull
  public static FragmentPaidPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaidPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // unattached.
    return ViewDataBinding.<FragmentPaidPublishBinding>inflateInternal(inflater, R.layout.fragment_paid_publish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaidPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaidPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentPaidPublishBinding>inflateInternal(inflater, R.layout.fragment_paid_publish, null, false, component);
  }

  public static FragmentPaidPublishBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaidPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_paid_publish.
    return (FragmentPaidPublishBinding)bind(component, view, R.layout.fragment_paid_publish);
  }
}
