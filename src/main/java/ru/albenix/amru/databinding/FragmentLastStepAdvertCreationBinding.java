/*
 * Holds the views with ids in fragment_last_step_advert_creation as final fields: edit, switch and
 * extended field views from ru.am.design, a framework EditText, dividers, a ScrollView, a TextView
 * and the binding of an included view_average_cost layout. The static inflate and bind methods
 * pass R.layout.fragment_last_step_advert_creation to ViewDataBinding so that the concrete
 * subclass is built. The constructor links the included binding to this one, so rebind requests
 * from it are handled through this binding.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.design.fieldviews.EditFieldView;
import ru.am.design.fieldviews.EditIconFieldView;
import ru.am.design.fieldviews.ExtendedFieldView;
import ru.am.design.fieldviews.SwitchFieldView;
import ru.albenix.amru.R;

public abstract class FragmentLastStepAdvertCreationBinding extends ViewDataBinding {
  /**
   * A binding object, not a view: its own fields reach the views of the included layout, and it is
   * tied to this binding by setContainedBinding in the constructor.
   */
  @NonNull
  public final ViewAverageCostBinding averageCostLayout;

  @NonNull
  public final View averageCostLayoutDivider;

  @NonNull
  public final EditFieldView commentView;

  /**
   * The only text input typed as a framework EditText rather than as a field view.
   */
  @NonNull
  public final EditText descriptionView;

  @NonNull
  public final View dummyViewForRetrievingFirstFocus;

  @NonNull
  public final SwitchFieldView haggleView;

  @NonNull
  public final EditFieldView phoneContactView;

  /**
   * The only EditIconFieldView here; commentView and phoneContactView are plain EditFieldView.
   */
  @NonNull
  public final EditIconFieldView priceView;

  @NonNull
  public final SwitchFieldView pwcbvCarPriceTitle;

  @NonNull
  public final ExtendedFieldView regionView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCarPriceDescription;

  @NonNull
  public final View vAutoDescriptionDivider;

  @NonNull
  public final View vCarPriceDescriptionDivider;

  @NonNull
  public final View vCarPriceDivider;

  /**
   * Parameters arrive in alphabetical order of field name; the subclass matches each one to a slot
   * of its bindings array by position.
   */
  protected FragmentLastStepAdvertCreationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewAverageCostBinding averageCostLayout, View averageCostLayoutDivider,
      EditFieldView commentView, EditText descriptionView, View dummyViewForRetrievingFirstFocus,
      SwitchFieldView haggleView, EditFieldView phoneContactView, EditIconFieldView priceView,
      SwitchFieldView pwcbvCarPriceTitle, ExtendedFieldView regionView, ScrollView scrollView,
      TextView tvCarPriceDescription, View vAutoDescriptionDivider,
      View vCarPriceDescriptionDivider, View vCarPriceDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageCostLayout = averageCostLayout;
    // Makes this binding the container of the included one, so the included binding's rebind
    // requests are passed up to this binding instead of being scheduled on their own. The argument
    // is the field assigned just above, so the assignment must come first.
    setContainedBinding(this.averageCostLayout);;
    this.averageCostLayoutDivider = averageCostLayoutDivider;
    this.commentView = commentView;
    this.descriptionView = descriptionView;
    this.dummyViewForRetrievingFirstFocus = dummyViewForRetrievingFirstFocus;
    this.haggleView = haggleView;
    this.phoneContactView = phoneContactView;
    this.priceView = priceView;
    this.pwcbvCarPriceTitle = pwcbvCarPriceTitle;
    this.regionView = regionView;
    this.scrollView = scrollView;
    this.tvCarPriceDescription = tvCarPriceDescription;
    this.vAutoDescriptionDivider = vAutoDescriptionDivider;
    this.vCarPriceDescriptionDivider = vCarPriceDescriptionDivider;
    this.vCarPriceDivider = vCarPriceDivider;
  }

  @NonNull
  public static FragmentLastStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes ViewDataBinding create the matching subclass; attachToRoot true adds the
    // result to root.
    return ViewDataBinding.<FragmentLastStepAdvertCreationBinding>inflateInternal(inflater, R.layout.fragment_last_step_advert_creation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLastStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentLastStepAdvertCreationBinding>inflateInternal(inflater, R.layout.fragment_last_step_advert_creation, null, false, component);
  }

  @NonNull
  public static FragmentLastStepAdvertCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastStepAdvertCreationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated fragment_last_step_advert_creation, because the layout
    // id picks the class built around it.
    return (FragmentLastStepAdvertCreationBinding)bind(component, view, R.layout.fragment_last_step_advert_creation);
  }
}
