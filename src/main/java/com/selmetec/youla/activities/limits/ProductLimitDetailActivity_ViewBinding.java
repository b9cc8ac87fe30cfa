/*
 * Connects ProductLimitDetailActivity's view fields to views in a root view, wires the
 * buy-another-package button to buyAnotherPackage, and undoes both on unbind. Each lookup is
 * required, so a layout lacking any of these ids, or holding a view of the wrong type, throws
 * while binding. The button view is held in its own field because the activity keeps no field for
 * it, and unbind needs it to remove the click listener. Unbind runs once; a second call throws.
 */
package com.selmetec.youla.activities.limits;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.ItemRowView;

public class ProductLimitDetailActivity_ViewBinding implements Unbinder {
  private ProductLimitDetailActivity target;

  private View view2131296545;

  @UiThread
  public ProductLimitDetailActivity_ViewBinding(final ProductLimitDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.limitNameTextView = Utils.findRequiredViewAsType(source, R.id.limitNameTextView, "field 'limitNameTextView'", TextView.class);
    target.limitStatusTextView = Utils.findRequiredViewAsType(source, R.id.limitStatusTextView, "field 'limitStatusTextView'", TextView.class);
    target.limitProgressWrapper = Utils.findRequiredViewAsType(source, R.id.limitProgressWrapper, "field 'limitProgressWrapper'", LinearLayout.class);
    // The progress bar field is a plain View, so it is looked up without a type check or cast.
    target.limitProgressBarView = Utils.findRequiredView(source, R.id.limitProgressBarView, "field 'limitProgressBarView'");
    target.limitRegionWrapper = Utils.findRequiredViewAsType(source, R.id.limitRegionWrapper, "field 'limitRegionWrapper'", ItemRowView.class);
    target.limitCategoryWrapper = Utils.findRequiredViewAsType(source, R.id.limitCategoryWrapper, "field 'limitCategoryWrapper'", ItemRowView.class);
    target.limitUsedWrapper = Utils.findRequiredViewAsType(source, R.id.limitUsedWrapper, "field 'limitUsedWrapper'", ItemRowView.class);
    target.limitPayedWrapper = Utils.findRequiredViewAsType(source, R.id.limitPayedWrapper, "field 'limitPayedWrapper'", ItemRowView.class);
    target.limitFinishedWrapper = Utils.findRequiredViewAsType(source, R.id.limitFinishedWrapper, "field 'limitFinishedWrapper'", ItemRowView.class);
    // Only a click method is bound for this button; no activity field receives the view, which is
    // why it is stored here.
    view = Utils.findRequiredView(source, R.id.buyAnotherPackageButton, "method 'buyAnotherPackage'");
    view2131296545 = view;
    // Repeat taps in quick succession are filtered before reaching buyAnotherPackage, which shows
    // a loading overlay and starts two requests each time it runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyAnotherPackage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductLimitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above and throws rather than
    // nulling twice.
    this.target = null;

    target.toolbar = null;
    target.limitNameTextView = null;
    target.limitStatusTextView = null;
    target.limitProgressWrapper = null;
    target.limitProgressBarView = null;
    target.limitRegionWrapper = null;
    target.limitCategoryWrapper = null;
    target.limitUsedWrapper = null;
    target.limitPayedWrapper = null;
    target.limitFinishedWrapper = null;

    // Detaching the listener releases its captured reference to the activity, so the button no
    // longer triggers buyAnotherPackage after unbind.
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
