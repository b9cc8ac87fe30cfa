/*
 * Binds GetViralBonusActivity's four view fields and the help button's click to views found in the
 * source view, and clears them again on unbind. Each lookup is required, so a missing id or a
 * wrong view type fails during construction.
 */
package com.selmetec.youla.activities.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class GetViralBonusActivity_ViewBinding<T extends GetViralBonusActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it added.
   */
  private View helpButtonView;

  public GetViralBonusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.get_bonus_toolbar, "field 'toolbar'", TintToolbar.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.get_bonus_header_iv, "field 'headerIv'", ImageView.class);
    target.promoCodeTv = Utils.findRequiredViewAsType(source, R.id.get_bonus_promo_code_tv, "field 'promoCodeTv'", TextView.class);
    target.promoInfoTv = Utils.findRequiredViewAsType(source, R.id.get_bonus_promo_info_tv, "field 'promoInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_bonus_header_help_btn, "method 'openPromoHelpPage'");
    helpButtonView = view;
    // The debouncing listener drops rapid repeat clicks before openPromoHelpPage runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openPromoHelpPage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.headerIv = null;
    target.promoCodeTv = null;
    target.promoInfoTv = null;

    helpButtonView.setOnClickListener(null);
    helpButtonView = null;

    this.target = null;
  }
}
