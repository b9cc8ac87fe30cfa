/*
 * Holds the two text views of the dialog_advert_restore layout and offers static factories that
 * either inflate that layout or attach to an already inflated root. Every factory ends in
 * ViewDataBinding's inflateInternal or bind, called with this layout's id. The library then builds
 * the concrete subclass, whose constructor passes the views it found into the protected
 * constructor here. Overloads without a component argument fill it from
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for dialog_advert_restore with 2 views found by id. The subclass constructor supplies the views.
 */
public abstract class DialogAdvertRestoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNewAdvert;

  @NonNull
  public final TextView tvRestoreAdvert;

  /**
   * Reached only through a subclass constructor; the views arrive already looked up, so each final
   * field is set once here.
   */
  protected DialogAdvertRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNewAdvert, TextView tvRestoreAdvert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNewAdvert = tvNewAdvert;
    this.tvRestoreAdvert = tvRestoreAdvert;
  }

  @NonNull
  public static DialogAdvertRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; either way root supplies the
    // layout parameters, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdvertRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdvertRestoreBinding>inflateInternal(inflater, R.layout.dialog_advert_restore, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdvertRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdvertRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root's layout parameters are not resolved against any
    // container, so the caller must attach the view itself.
    return ViewDataBinding.<DialogAdvertRestoreBinding>inflateInternal(inflater, R.layout.dialog_advert_restore, null, false, component);
  }

  /**
   * Uses the default component, so the result matches a binding made by the one-argument inflate.
   */
  public static DialogAdvertRestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdvertRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of dialog_advert_restore.
    return (DialogAdvertRestoreBinding)bind(component, view, R.layout.dialog_advert_restore);
  }
}
