/*
 * Connects a ProductPagerWizardView to its inflated layout. The constructor finds each required
 * child by id, stores it in the target's fields, and attaches debounced click listeners that call
 * the two close methods. unbind() clears all of it and may be called only once.
 */
package com.selmetec.youla.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class ProductPagerWizardView_ViewBinding implements Unbinder {
  private ProductPagerWizardView target;

  /**
   * This field and the next are kept only so unbind() can detach the click listeners from the root
   * view and the close button.
   */
  private View view2131297972;

  private View view2131296669;

  @UiThread
  public ProductPagerWizardView_ViewBinding(final ProductPagerWizardView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field and method if the id is absent
    // from the layout.
    target.wizardContainerView = Utils.findRequiredView(source, R.id.wizard_container_layout, "field 'wizardContainerView'");
    view = Utils.findRequiredView(source, R.id.root_wizard_view, "field 'rootView' and method 'closeWizardByTouchOutside'");
    target.rootView = view;
    view2131297972 = view;
    // The debouncing listener drops clicks that arrive right after one it has just handled, so a
    // quick double tap calls the close method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeWizardByTouchOutside();
      }
    });
    target.swipeWizardView = Utils.findRequiredView(source, R.id.swipe_wizard_layout, "field 'swipeWizardView'");
    view = Utils.findRequiredView(source, R.id.close_wizard_btn, "field 'closeWizardButton' and method 'closeWizard'");
    target.closeWizardButton = view;
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeWizard();
      }
    });
    target.cardsView = Utils.findRequiredView(source, R.id.cards_layout, "field 'cardsView'");
    target.firstCardView = Utils.findRequiredView(source, R.id.first_card, "field 'firstCardView'");
    target.lastCardView = Utils.findRequiredView(source, R.id.last_card, "field 'lastCardView'");
    target.handView = Utils.findRequiredView(source, R.id.hand, "field 'handView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPagerWizardView target = this.target;
    // A second unbind() throws. The target is nulled first so the check holds on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wizardContainerView = null;
    target.rootView = null;
    target.swipeWizardView = null;
    target.closeWizardButton = null;
    target.cardsView = null;
    target.firstCardView = null;
    target.lastCardView = null;
    target.handView = null;

    view2131297972.setOnClickListener(null);
    view2131297972 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
  }
}
