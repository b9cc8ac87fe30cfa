/*
 * Exposes the 26 views with ids in the fragment_first_step_advert_creation layout as final,
 * non-null fields. Fifteen are FieldView, four EditFieldView and four SwitchFieldView from
 * ru.am.design, and the other three are a plain View, a ScrollView and a TextView. Instances come
 * from the static inflate and bind methods, which pass
 * R.layout.fragment_first_step_advert_creation to ViewDataBinding so that the concrete subclass is
 * built. Callers then read the fields directly, because the class has no variable setters or
 * observables.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.design.fieldviews.EditFieldView;
import ru.am.design.fieldviews.FieldView;
import ru.am.design.fieldviews.SwitchFieldView;
import ru.albenix.amru.R;

public abstract class FragmentFirstStepAdvertCreationBinding extends ViewDataBinding {
  @NonNull
  public final SwitchFieldView aerographyView;

  @NonNull
  public final FieldView bodyTypesView;

  @NonNull
  public final FieldView brandView;

  @NonNull
  public final FieldView carColorEffectView;

  @NonNull
  public final FieldView carColorsView;

  @NonNull
  public final FieldView carStateView;

  @NonNull
  public final SwitchFieldView customsClearedView;

  @NonNull
  public final FieldView doorsNumView;

  @NonNull
  public final FieldView driveTypesView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View dummyViewForRetrievingFirstFocus;

  @NonNull
  public final EditFieldView enginePowerView;

  @NonNull
  public final FieldView engineTypeView;

  @NonNull
  public final EditFieldView engineVolView;

  @NonNull
  public final FieldView gearTypesView;

  @NonNull
  public final EditFieldView mileageView;

  @NonNull
  public final FieldView modelView;

  @NonNull
  public final FieldView modificationView;

  @NonNull
  public final SwitchFieldView onGuaranteeView;

  @NonNull
  public final FieldView ptsView;

  /**
   * The framework ScrollView; unlike the field views around it, it comes from android.widget
   * rather than ru.am.design.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FieldView seatsCountView;

  /**
   * A framework TextView, kept apart from vinCodeView, which is an EditFieldView.
   */
  @NonNull
  public final TextView tvVinHint;

  @NonNull
  public final SwitchFieldView unRunningView;

  @NonNull
  public final EditFieldView vinCodeView;

  @NonNull
  public final FieldView wheelTypeView;

  @NonNull
  public final FieldView yearsView;

  /**
   * Takes the views in alphabetical order of field name, which differs from the slot order of the
   * subclass's id table. The subclass casts each slot to the parameter at the matching position,
   * so reordering these parameters means reordering those casts too.
   */
  protected FragmentFirstStepAdvertCreationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchFieldView aerographyView, FieldView bodyTypesView,
      FieldView brandView, FieldView carColorEffectView, FieldView carColorsView,
      FieldView carStateView, SwitchFieldView customsClearedView, FieldView doorsNumView,
      FieldView driveTypesView, View dummyViewForRetrievingFirstFocus, EditFieldView enginePowerView,
      FieldView engineTypeView, EditFieldView engineVolView, FieldView gearTypesView,
      EditFieldView mileageView, FieldView modelView, FieldView modificationView,
      SwitchFieldView onGuaranteeView, FieldView ptsView, ScrollView scrollView,
      FieldView seatsCountView, TextView tvVinHint, SwitchFieldView unRunningView,
      EditFieldView vinCodeView, FieldView wheelTypeView, FieldView yearsView) {
    // _localFieldCount is how many observed local fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aerographyView = aerographyView;
    this.bodyTypesView = bodyTypesView;
    this.brandView = brandView;
    this.carColorEffectView = carColorEffectView;
    this.carColorsView = carColorsView;
    this.carStateView = carStateView;
    this.customsClearedView = customsClearedView;
    this.doorsNumView = doorsNumView;
    this.driveTypesView = driveTypesView;
    this.dummyViewForRetrievingFirstFocus = dummyViewForRetrievingFirstFocus;
    this.enginePowerView = enginePowerView;
    this.engineTypeView = engineTypeView;
    this.engineVolView = engineVolView;
    this.gearTypesView = gearTypesView;
    this.mileageView = mileageView;
    this.modelView = modelView;
    this.modificationView = modificationView;
    this.onGuaranteeView = onGuaranteeView;
    this.ptsView = ptsView;
    this.scrollView = scrollView;
    this.seatsCountView = seatsCountView;
    this.tvVinHint = tvVinHint;
    this.unRunningView = unRunningView;
    this.vinCodeView = vinCodeView;
    this.wheelTypeView = wheelTypeView;
    this.yearsView = yearsView;
  }

  @NonNull
  public static FragmentFirstStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentFirstStepAdvertCreationBinding>inflateInternal(inflater, R.layout.fragment_first_step_advert_creation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parent-less overload, so the result is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<FragmentFirstStepAdvertCreationBinding>inflateInternal(inflater, R.layout.fragment_first_step_advert_creation, null, false, component);
  }

  @NonNull
  public static FragmentFirstStepAdvertCreationBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstStepAdvertCreationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class built around view, so view must be the root of an
    // inflated fragment_first_step_advert_creation.
    return (FragmentFirstStepAdvertCreationBinding)bind(component, view, R.layout.fragment_first_step_advert_creation);
  }
}
