/*
 * Binds the fragment_web_form layout: one WebView, wvContent, plus a bindable result variable of
 * type WebFormFragment.Result that the concrete subclass turns into view state. Callers set the
 * variable through the abstract setResult and read it back with getResult. The static inflate and
 * bind overloads create or attach the binding, using DataBindingUtil's default component unless
 * one is given.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.fragments.cetelem.WebFormFragment;

public abstract class FragmentWebFormBinding extends ViewDataBinding {
  @Bindable
  protected WebFormFragment.Result mResult;

  @NonNull
  public final WebView wvContent;

  protected FragmentWebFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvContent = wvContent;
  }

  /**
   * Abstract so the subclass can mark the binding dirty and request a rebind whenever the result
   * changes.
   */
  public abstract void setResult(@Nullable WebFormFragment.Result result);

  @Nullable
  public WebFormFragment.Result getResult() {
    // Returns whatever was last set, which is null until setResult is called.
    return mResult;
  }

  @NonNull
  public static FragmentWebFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, via the (inflater, component) overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebFormBinding>inflateInternal(inflater, R.layout.fragment_web_form, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebFormBinding>inflateInternal(inflater, R.layout.fragment_web_form, null, false, component);
  }

  public static FragmentWebFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of fragment_web_form through the inherited ViewDataBinding.bind.
    return (FragmentWebFormBinding)bind(component, view, R.layout.fragment_web_form);
  }
}
