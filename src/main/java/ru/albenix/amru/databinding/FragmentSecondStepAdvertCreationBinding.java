/*
 * Holds typed references to three views of R.layout.fragment_second_step_advert_creation: a plain
 * View, a LinearLayout and a RecyclerView for the photo grid. inflate builds the tree from that
 * layout, and bind wraps a tree already built from it. ViewDataBinding creates the concrete
 * subclass, whose constructor passes in the views found by id. No data variables are declared, so
 * callers use only the public view fields.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.albenix.amru.R;

/**
 * Binding for fragment_second_step_advert_creation with 3 views found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentSecondStepAdvertCreationBinding extends ViewDataBinding {
  @NonNull
  public final View addFirstPhotoLayout;

  @NonNull
  public final LinearLayout llAddFirstPhoto;

  @NonNull
  public final RecyclerView photoGridView;

  /**
   * addFirstPhotoLayout is typed only as View, so callers that need a specific layout type must
   * cast it themselves.
   */
  protected FragmentSecondStepAdvertCreationBinding(Object _bindingComponent, View _root, int _localFieldCount, View addFirstPhotoLayout, LinearLayout llAddFirstPhoto, RecyclerView photoGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFirstPhotoLayout = addFirstPhotoLayout;
    this.llAddFirstPhoto = llAddFirstPhoto;
    this.photoGridView = photoGridView;
  }

  @NonNull
  public static FragmentSecondStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers never choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is only the parent for layout params unless attachToRoot is true, in which case the
    // inflated tree is also added to it.
    return ViewDataBinding.<FragmentSecondStepAdvertCreationBinding>inflateInternal(inflater, R.layout.fragment_second_step_advert_creation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecondStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondStepAdvertCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached root view whose layout params are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentSecondStepAdvertCreationBinding>inflateInternal(inflater, R.layout.fragment_second_step_advert_creation, null, false, component);
  }

  public static FragmentSecondStepAdvertCreationBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondStepAdvertCreationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_second_step_advert_creation.
    return (FragmentSecondStepAdvertCreationBinding)bind(component, view, R.layout.fragment_second_step_advert_creation);
  }
}
