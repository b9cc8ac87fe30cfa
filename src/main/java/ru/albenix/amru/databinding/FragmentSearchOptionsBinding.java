/*
 * Declares typed view handles for the search-options layout fragment_search_options, plus static
 * entry points that inflate that layout or attach to an already inflated one. Each inflate or bind
 * variant without a component argument forwards to the deprecated variant with DataBindingUtil's
 * default component. That variant asks ViewDataBinding to inflate or look up the layout by id and
 * returns an instance of a concrete subclass. Two fields hold bindings of included layouts rather
 * than views, and the constructor registers both as contained bindings. Every handle is final and
 * set once during construction.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ru.am.design.fieldviews.FieldView;
import ru.am.design.fieldviews.SeekBarFieldView;
import ru.am.design.fieldviews.SwitchFieldView;
import ru.am.design.fieldviews.VerticalEditFieldView;
import ru.am.design.fieldviews.VerticalFieldView;
import ru.albenix.amru.R;

/**
 * Abstract so that only a subclass constructor, which knows where each view sits in the inflated
 * tree, can supply the handles; callers obtain instances through inflate or bind.
 */
public abstract class FragmentSearchOptionsBinding extends ViewDataBinding {
  @NonNull
  public final FieldView bodyTypesView;

  @NonNull
  public final FieldView brandView;

  @NonNull
  public final FieldView carColorsView;

  @NonNull
  public final FieldView carStateView;

  @NonNull
  public final FieldView certificationView;

  /**
   * A binding of an included layout, not a view; the views inside that layout are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutAdvertListDisplayTypeBinding displayType;

  @NonNull
  public final FieldView doorsNumView;

  @NonNull
  public final FieldView driveTypesView;

  @NonNull
  public final View dummyViewForRetrievingFirstFocus;

  @NonNull
  public final FieldView enginePowerView;

  @NonNull
  public final FieldView engineTypeView;

  @NonNull
  public final FieldView engineVolView;

  @NonNull
  public final FrameLayout flAdvertCategory;

  @NonNull
  public final FrameLayout flAdvertDisplayType;

  @NonNull
  public final FrameLayout flLocation;

  @NonNull
  public final FrameLayout flResetFilter;

  @NonNull
  public final FieldView gearTypesView;

  @NonNull
  public final FieldView generationView;

  @NonNull
  public final ImageView ivFilterPrice;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final FieldView mileageView;

  @NonNull
  public final FieldView modelView;

  @NonNull
  public final SwitchFieldView onlyCustomsView;

  @NonNull
  public final SwitchFieldView onlyDealerHasCarView;

  @NonNull
  public final SwitchFieldView onlyWithPhotoView;

  @NonNull
  public final SwitchFieldView onlyWithVinChecked;

  @NonNull
  public final VerticalEditFieldView priceMaxView;

  @NonNull
  public final VerticalEditFieldView priceMinView;

  @NonNull
  public final FieldView ptsView;

  @NonNull
  public final VerticalFieldView publicationView;

  @NonNull
  public final ViewFilterLocationBinding regionView;

  @NonNull
  public final SeekBarFieldView sbfvDistance;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final VerticalFieldView searchOrderView;

  @NonNull
  public final FieldView seatsCountView;

  @NonNull
  public final FieldView sellersView;

  @NonNull
  public final SwitchFieldView sfvCreditable;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View vDistanceDivider;

  @NonNull
  public final FieldView wheelTypeView;

  @NonNull
  public final FieldView yearsView;

  @NonNull
  public final View yearsViewDivider;

  /**
   * Takes the handles in alphabetical field order, and a subclass must match it argument for
   * argument. Most neighbours share the type FieldView, so a swap would still compile.
   * _localFieldCount sizes the parent's table of observed fields.
   */
  protected FragmentSearchOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FieldView bodyTypesView, FieldView brandView, FieldView carColorsView,
      FieldView carStateView, FieldView certificationView,
      LayoutAdvertListDisplayTypeBinding displayType, FieldView doorsNumView,
      FieldView driveTypesView, View dummyViewForRetrievingFirstFocus, FieldView enginePowerView,
      FieldView engineTypeView, FieldView engineVolView, FrameLayout flAdvertCategory,
      FrameLayout flAdvertDisplayType, FrameLayout flLocation, FrameLayout flResetFilter,
      FieldView gearTypesView, FieldView generationView, ImageView ivFilterPrice,
      LinearLayout llPrice, FieldView mileageView, FieldView modelView,
      SwitchFieldView onlyCustomsView, SwitchFieldView onlyDealerHasCarView,
      SwitchFieldView onlyWithPhotoView, SwitchFieldView onlyWithVinChecked,
      VerticalEditFieldView priceMaxView, VerticalEditFieldView priceMinView, FieldView ptsView,
      VerticalFieldView publicationView, ViewFilterLocationBinding regionView,
      SeekBarFieldView sbfvDistance, ScrollView scrollView, VerticalFieldView searchOrderView,
      FieldView seatsCountView, FieldView sellersView, SwitchFieldView sfvCreditable,
      TabLayout tabLayout, View vDistanceDivider, FieldView wheelTypeView, FieldView yearsView,
      View yearsViewDivider) {
    // The parent constructor must run first; it stores the component and root before any handle is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTypesView = bodyTypesView;
    this.brandView = brandView;
    this.carColorsView = carColorsView;
    this.carStateView = carStateView;
    this.certificationView = certificationView;
    this.displayType = displayType;
    // Links the included binding to this one so its rebind requests go through this binding. It
    // has to follow the assignment because it is passed the field's value.
    setContainedBinding(this.displayType);
    this.doorsNumView = doorsNumView;
    this.driveTypesView = driveTypesView;
    this.dummyViewForRetrievingFirstFocus = dummyViewForRetrievingFirstFocus;
    this.enginePowerView = enginePowerView;
    this.engineTypeView = engineTypeView;
    this.engineVolView = engineVolView;
    this.flAdvertCategory = flAdvertCategory;
    this.flAdvertDisplayType = flAdvertDisplayType;
    this.flLocation = flLocation;
    this.flResetFilter = flResetFilter;
    this.gearTypesView = gearTypesView;
    this.generationView = generationView;
    this.ivFilterPrice = ivFilterPrice;
    this.llPrice = llPrice;
    this.mileageView = mileageView;
    this.modelView = modelView;
    this.onlyCustomsView = onlyCustomsView;
    this.onlyDealerHasCarView = onlyDealerHasCarView;
    this.onlyWithPhotoView = onlyWithPhotoView;
    this.onlyWithVinChecked = onlyWithVinChecked;
    this.priceMaxView = priceMaxView;
    this.priceMinView = priceMinView;
    this.ptsView = ptsView;
    this.publicationView = publicationView;
    this.regionView = regionView;
    // The same link for the location include, which is typed ViewFilterLocationBinding rather than
    // a view.
    setContainedBinding(this.regionView);
    this.sbfvDistance = sbfvDistance;
    this.scrollView = scrollView;
    this.searchOrderView = searchOrderView;
    this.seatsCountView = seatsCountView;
    this.sellersView = sellersView;
    this.sfvCreditable = sfvCreditable;
    this.tabLayout = tabLayout;
    this.vDistanceDivider = vDistanceDivider;
    this.wheelTypeView = wheelTypeView;
    this.yearsView = yearsView;
    this.yearsViewDivider = yearsViewDivider;
  }

  @NonNull
  public static FragmentSearchOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root and attachToRoot keep their LayoutInflater meaning: root
    // supplies layout params, and true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the binding happen in ViewDataBinding.inflateInternal, keyed by
    // the layout id; the component may be null.
    return ViewDataBinding.<FragmentSearchOptionsBinding>inflateInternal(inflater, R.layout.fragment_search_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and has no parent layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<FragmentSearchOptionsBinding>inflateInternal(inflater, R.layout.fragment_search_options, null, false, component);
  }

  public static FragmentSearchOptionsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_search_options; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view by layout id; the cast assumes that layout id
    // yields a FragmentSearchOptionsBinding.
    return (FragmentSearchOptionsBinding)bind(component, view, R.layout.fragment_search_options);
  }
}
