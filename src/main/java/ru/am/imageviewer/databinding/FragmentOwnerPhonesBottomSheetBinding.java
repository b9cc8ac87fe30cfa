/*
 * Abstract binding for fragment_owner_phones_bottom_sheet that exposes the phones RecyclerView and
 * a PhotosInfo variable named model. Callers obtain it through inflate or bind, which pass this
 * layout id to the data binding runtime, then set the model through the abstract setter the
 * subclass implements. getModel returns whatever was last stored in mModel, or null before any
 * set.
 */
package ru.am.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.am.imageviewer.R;
import ru.am.imageviewer.model.PhotosInfo;

/**
 * Binding for fragment_owner_phones_bottom_sheet with 1 view found by id and the variable model. The subclass constructor supplies the views.
 */
public abstract class FragmentOwnerPhonesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPhones;

  @Bindable
  protected PhotosInfo mModel;

  /**
   * Holds only the resolved RecyclerView; mModel stays null until setModel runs.
   */
  protected FragmentOwnerPhonesBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPhones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPhones = rvPhones;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; null is allowed.
   */
  public abstract void setModel(@Nullable PhotosInfo model);

  @Nullable
  public PhotosInfo getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentOwnerPhonesBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout id lets inflateInternal pick the matching binding class for the inflated
   * view.
   */
  @NonNull
  @Deprecated
  public static FragmentOwnerPhonesBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOwnerPhonesBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_owner_phones_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOwnerPhonesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentOwnerPhonesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOwnerPhonesBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_owner_phones_bottom_sheet, null, false, component);
  }

  public static FragmentOwnerPhonesBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOwnerPhonesBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_owner_phones_bottom_sheet.
    return (FragmentOwnerPhonesBottomSheetBinding)bind(component, view, R.layout.fragment_owner_phones_bottom_sheet);
  }
}
