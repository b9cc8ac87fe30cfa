/*
 * Abstract binding for the view_certification layout. It holds the three bindable variables and
 * the static inflate and bind entry points, while the subclass implements the setters that store a
 * value, mark it dirty and ask for a rebind. Each overload without a component passes
 * DataBindingUtil's default component to a deprecated overload. The deprecated overloads do the
 * work through ViewDataBinding.inflateInternal or bind, keyed by R.layout.view_certification.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Certificate;

/**
 * Binding for view_certification with the variables certificate, click, full. The subclass constructor supplies the views.
 */
public abstract class ViewCertificationBinding extends ViewDataBinding {
  /**
   * Read back by getCertificate and written through the subclass setter, which also marks it dirty
   * and schedules a rebind.
   */
  @Bindable
  protected Certificate mCertificate;

  @Bindable
  protected OnClickListener mClick;

  /**
   * A boxed Boolean, so null is a third state next to true and false.
   */
  @Bindable
  protected Boolean mFull;

  protected ViewCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCertificate(@Nullable Certificate certificate);

  @Nullable
  public Certificate getCertificate() {
    return mCertificate;
  }

  public abstract void setClick(@Nullable OnClickListener click);

  @Nullable
  public OnClickListener getClick() {
    return mClick;
  }

  public abstract void setFull(@Nullable Boolean full);

  @Nullable
  public Boolean getFull() {
    return mFull;
  }

  @NonNull
  public static ViewCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root at once; with false the caller
    // adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCertificationBinding>inflateInternal(inflater, R.layout.view_certification, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ViewCertificationBinding>inflateInternal(inflater, R.layout.view_certification, null, false, component);
  }

  public static ViewCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of view_certification.
    return (ViewCertificationBinding)bind(component, view, R.layout.view_certification);
  }
}
