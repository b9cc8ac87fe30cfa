/*
 * Gives typed access to the views of the view_seller_dealer layout through the Android data
 * binding library. The inflate overloads create the layout together with its binding, and bind
 * attaches a binding to a view that was already inflated from this layout. The final fields hold
 * the child views found there. The layout declares no bindable variables, so the fields are filled
 * once by the concrete subclass's constructor, and callers then use them directly. Each
 * non-deprecated overload supplies the library's default component and forwards to its deprecated
 * twin.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.design.fieldviews.EditFieldView;
import ru.albenix.amru.R;

/**
 * Subclasses must pass the eleven views to the constructor in the parameter order below, because
 * the fields are assigned by position.
 */
public abstract class ViewSellerDealerBinding extends ViewDataBinding {
  @NonNull
  public final EditFieldView efvFeedbackCall;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCarsCount;

  @NonNull
  public final LinearLayout llSellerDealerContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarsCount;

  @NonNull
  public final TextView tvFeedbackCall;

  @NonNull
  public final TextView tvFeedbackCallTitle;

  @NonNull
  public final View vFeatureEndDivider;

  @NonNull
  public final View vFeedbackCallButtonDivider;

  @NonNull
  public final View vFeedbackCallDivider;

  /**
   * _localFieldCount is the number of observable objects the binding watches. The parameters after
   * it are the views, already cast by the subclass.
   */
  protected ViewSellerDealerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditFieldView efvFeedbackCall, LinearLayout llAddress, LinearLayout llCarsCount,
      LinearLayout llSellerDealerContainer, TextView tvAddress, TextView tvCarsCount,
      TextView tvFeedbackCall, TextView tvFeedbackCallTitle, View vFeatureEndDivider,
      View vFeedbackCallButtonDivider, View vFeedbackCallDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.efvFeedbackCall = efvFeedbackCall;
    this.llAddress = llAddress;
    this.llCarsCount = llCarsCount;
    this.llSellerDealerContainer = llSellerDealerContainer;
    this.tvAddress = tvAddress;
    this.tvCarsCount = tvCarsCount;
    this.tvFeedbackCall = tvFeedbackCall;
    this.tvFeedbackCallTitle = tvFeedbackCallTitle;
    this.vFeatureEndDivider = vFeatureEndDivider;
    this.vFeedbackCallButtonDivider = vFeedbackCallButtonDivider;
    this.vFeedbackCallDivider = vFeedbackCallDivider;
  }

  @NonNull
  public static ViewSellerDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    // Otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSellerDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. The library then builds the matching concrete
    // binding for the inflated root.
    return ViewDataBinding.<ViewSellerDealerBinding>inflateInternal(inflater, R.layout.view_seller_dealer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSellerDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSellerDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is returned detached and no parent layout parameters
    // are applied.
    return ViewDataBinding.<ViewSellerDealerBinding>inflateInternal(inflater, R.layout.view_seller_dealer, null, false, component);
  }

  public static ViewSellerDealerBinding bind(@NonNull View view) {
    // Use this for a view inflated from view_seller_dealer without this binding, such as one from
    // a plain inflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSellerDealerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view under the view_seller_dealer layout id and narrows the
    // result to this type.
    return (ViewSellerDealerBinding)bind(component, view, R.layout.view_seller_dealer);
  }
}
