/*
 * Holds the review-quotations screen's one typed view, a RecyclerView, and offers inflate and bind
 * factories that resolve through ViewDataBinding with the fragment_review_quotations layout id. A
 * concrete subclass supplies the view through the protected constructor.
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

public abstract class FragmentReviewQuotationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView quotationsList;

  /**
   * The local field count goes straight to ViewDataBinding; the list is stored as found, with no
   * adapter or layout manager set here.
   */
  protected FragmentReviewQuotationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView quotationsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quotationsList = quotationsList;
  }

  @NonNull
  public static FragmentReviewQuotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReviewQuotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params; the caller attaches the
    // view.
    return ViewDataBinding.<FragmentReviewQuotationsBinding>inflateInternal(inflater, R.layout.fragment_review_quotations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewQuotationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReviewQuotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return ViewDataBinding.<FragmentReviewQuotationsBinding>inflateInternal(inflater, R.layout.fragment_review_quotations, null, false, component);
  }

  public static FragmentReviewQuotationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewQuotationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_review_quotations layout; the binding
    // found for it is cast to this type.
    return (FragmentReviewQuotationsBinding)bind(component, view, R.layout.fragment_review_quotations);
  }
}
