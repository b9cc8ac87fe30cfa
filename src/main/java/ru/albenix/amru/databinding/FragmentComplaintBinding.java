/*
 * Exposes the complaint layout's EditText and a bindable Complaint variable, with static inflate
 * and bind overloads tied to R.layout.fragment_complaint. The setter is abstract, so the concrete
 * binding decides what storing a complaint does. The getter only returns the stored field, which
 * is null until something is set.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Complaint;

public abstract class FragmentComplaintBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComplaint;

  /**
   * Written by the subclass's setComplaint and read by getComplaint.
   */
  @Bindable
  protected Complaint mComplaint;

  /**
   * etComplaint is the only view passed up; the subclass takes it from its bindings array.
   */
  protected FragmentComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComplaint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComplaint = etComplaint;
  }

  public abstract void setComplaint(@Nullable Complaint complaint);

  @Nullable
  public Complaint getComplaint() {
    // Returns whatever the last setComplaint stored, or null if it was never called.
    return mComplaint;
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentComplaintBinding>inflateInternal(inflater, R.layout.fragment_complaint, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is not attached to any container.
    return ViewDataBinding.<FragmentComplaintBinding>inflateInternal(inflater, R.layout.fragment_complaint, null, false, component);
  }

  @NonNull
  public static FragmentComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view under the fragment_complaint layout id and casts
    // it to this type.
    return (FragmentComplaintBinding)bind(component, view, R.layout.fragment_complaint);
  }
}
