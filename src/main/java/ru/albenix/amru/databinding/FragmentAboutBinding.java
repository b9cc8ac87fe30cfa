/*
 * Exposes the two text views of fragment_about as public fields and provides static factories that
 * inflate that layout or wrap a root already inflated from it. Each factory passes this layout's
 * id to ViewDataBinding's inflateInternal or bind. The library instantiates the concrete subclass,
 * which looks the views up and sends them into the protected constructor. Component-less overloads
 * substitute DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_about with 2 views found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Called only by a subclass once the views are found; the fields are final and are never
   * reassigned.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRate, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRate = tvRate;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives the inflated view its layout parameters and, if attachToRoot is true, also
    // becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached, and its XML layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  /**
   * Delegates with the default component so both bind overloads produce the same kind of binding.
   */
  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_about.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
