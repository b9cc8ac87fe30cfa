/*
 * Gives typed access to the fragment_feedback_call layout: a circular progress view, an edit
 * field, a frame layout and a text view found by id, plus a salePoint variable. The static inflate
 * methods create the layout with its binding, and bind wraps a root that was already inflated from
 * this layout. A subclass constructor fills the four final view fields. The salePoint value lives
 * in the shared mSalePoint field: getSalePoint reads it directly, while writes go through the
 * subclass's setSalePoint so that observers are told and the views are rebound.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.model.SalePoint;
import ru.albenix.amru.ui.widgets.CircularProgressView;
import ru.am.design.fieldviews.EditFieldView;

/**
 * Binding for fragment_feedback_call with 4 views found by id and the variable salePoint. The subclass constructor supplies the views.
 */
public abstract class FragmentFeedbackCallBinding extends ViewDataBinding {
  /**
   * Fixed by the constructor from slot 1 of the subclass's bindings array.
   */
  @NonNull
  public final CircularProgressView cpvFeedbackCall;

  @NonNull
  public final EditFieldView efvFeedbackCall;

  @NonNull
  public final FrameLayout flFeedbackCall;

  @NonNull
  public final TextView tvFeedbackCall;

  /**
   * Bindable backing field for salePoint; it is read by getSalePoint, written by the subclass
   * setter, and null until a value is set.
   */
  @Bindable
  protected SalePoint mSalePoint;

  /**
   * The view arguments follow the slot order 1 to 4 that the subclass reads from its bindings
   * array.
   */
  protected FragmentFeedbackCallBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularProgressView cpvFeedbackCall, EditFieldView efvFeedbackCall, FrameLayout flFeedbackCall, TextView tvFeedbackCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpvFeedbackCall = cpvFeedbackCall;
    this.efvFeedbackCall = efvFeedbackCall;
    this.flFeedbackCall = flFeedbackCall;
    this.tvFeedbackCall = tvFeedbackCall;
  }

  /**
   * The subclass stores the value in mSalePoint, sets its dirty bit, notifies observers and
   * schedules a rebind.
   */
  public abstract void setSalePoint(@Nullable SalePoint salePoint);

  @Nullable
  public SalePoint getSalePoint() {
    return mSalePoint;
  }

  @NonNull
  public static FragmentFeedbackCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentFeedbackCallBinding>inflateInternal(inflater, R.layout.fragment_feedback_call, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentFeedbackCallBinding>inflateInternal(inflater, R.layout.fragment_feedback_call, null, false, component);
  }

  public static FragmentFeedbackCallBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_feedback_call.
    return (FragmentFeedbackCallBinding)bind(component, view, R.layout.fragment_feedback_call);
  }
}
