/*
 * Gives typed access to the fragment_docs_send layout and its three views found by id: an email
 * field, a description text and a send text. The static inflate methods create the layout along
 * with its binding, and bind wraps a root that was already inflated from this layout. A subclass
 * constructor supplies the three final view fields. The layout declares no variables, so callers
 * only read the view fields. Overloads without a component use DataBindingUtil's default one.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.am.design.fieldviews.EditFieldView;

/**
 * Binding for fragment_docs_send with 3 views found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentDocsSendBinding extends ViewDataBinding {
  /**
   * The email input field; it is final and fixed by the constructor.
   */
  @NonNull
  public final EditFieldView pvweEmail;

  @NonNull
  public final TextView tvEmailDescription;

  @NonNull
  public final TextView tvSend;

  /**
   * The view arguments arrive in the order the subclass reads them from its bindings array, slots
   * 1 to 3.
   */
  protected FragmentDocsSendBinding(Object _bindingComponent, View _root, int _localFieldCount, EditFieldView pvweEmail, TextView tvEmailDescription, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvweEmail = pvweEmail;
    this.tvEmailDescription = tvEmailDescription;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentDocsSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocsSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // unattached.
    return ViewDataBinding.<FragmentDocsSendBinding>inflateInternal(inflater, R.layout.fragment_docs_send, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocsSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentDocsSendBinding>inflateInternal(inflater, R.layout.fragment_docs_send, null, false, component);
  }

  public static FragmentDocsSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocsSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_docs_send.
    return (FragmentDocsSendBinding)bind(component, view, R.layout.fragment_docs_send);
  }
}
