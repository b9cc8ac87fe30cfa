/*
 * Connects a SupportActivity to its layout: the constructor finds the toolbar and the version
 * label in the source view and stores them in the activity's fields. It also puts click listeners
 * on four rows, and each listener calls one of the activity's click handlers. unbind undoes both
 * steps and may run only once, because a cleared target marks the binding as spent. Each clickable
 * view is kept in a field of its own so that unbind can still reach it and remove its listener.
 */
package com.selmetec.youla;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.views.TintToolbar;

public final class SupportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private SupportActivity target;

  private View openSupportView;

  private View openHelpView;

  private View openTermsOfUseView;

  private View openPrivacyView;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is not under source or the view is not a TintToolbar, so a
    // layout mismatch fails at bind time rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.versionTextView, "field 'versionTextView'", TextView.class);
    // The description string names what the view is bound for and goes into the exception message
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.openSupportView, "method 'onOpenSupportClick'");
    openSupportView = view;
    // The listener captures target, so the row keeps a path to the activity until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenSupportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.openHelpView, "method 'onOpenHelpClick'");
    openHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.openTermsOfUseView, "method 'onOpenTermsOfUseClick'");
    openTermsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenTermsOfUseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.openPrivacyView, "method 'onOpenPrivacyClick'");
    openPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenPrivacyClick();
      }
    });
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // A second unbind stops here, before it reaches the listener fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.versionTextView = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so a later
    // tap on a view that is still alive does not call into it.
    openSupportView.setOnClickListener(null);
    openSupportView = null;
    openHelpView.setOnClickListener(null);
    openHelpView = null;
    openTermsOfUseView.setOnClickListener(null);
    openTermsOfUseView = null;
    openPrivacyView.setOnClickListener(null);
    openPrivacyView = null;
  }
}
