/*
 * Connects PromocodeActivity to its layout. The constructor finds each required view in source and
 * stores it in the activity's fields, and it attaches listeners to the two skip buttons that call
 * the activity's handlers. unbind reverses all of this and may run only once.
 */
package com.selmetec.youla.activities.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class PromocodeActivity_ViewBinding<T extends PromocodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so that unbind can still detach the listener after it
   * clears the target field.
   */
  private View skipButtonView;

  private View skipButtonSmallScreenView;

  public PromocodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description text when the id is not in the
    // layout, so every view bound here must exist.
    target.activityRootView = Utils.findRequiredView(source, R.id.activity_root, "field 'activityRootView'");
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'skipButton' and method 'onSkipButtonClick'");
    target.skipButton = view;
    skipButtonView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap calls onSkipButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkipButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip_small, "field 'skipButtonSmallScreen' and method 'onSmallSkipButtonClick'");
    target.skipButtonSmallScreen = view;
    skipButtonSmallScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSmallSkipButtonClick();
      }
    });
    target.closeButton = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton'");
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.root_scroll_view, "field 'rootScrollView'", ScrollView.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'applyButton'", Button.class);
    target.promocodeEditText = Utils.findRequiredViewAsType(source, R.id.promocode, "field 'promocodeEditText'", EditText.class);
    target.focusWrapper = Utils.findRequiredView(source, R.id.focus_wrapper, "field 'focusWrapper'");
    target.promocodeDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.promocode_description_text_view, "field 'promocodeDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, because the first call clears it at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityRootView = null;
    target.skipButton = null;
    target.skipButtonSmallScreen = null;
    target.closeButton = null;
    target.rootScrollView = null;
    target.applyButton = null;
    target.promocodeEditText = null;
    target.focusWrapper = null;
    target.promocodeDescriptionTextView = null;

    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    skipButtonSmallScreenView.setOnClickListener(null);
    skipButtonSmallScreenView = null;

    this.target = null;
  }
}
