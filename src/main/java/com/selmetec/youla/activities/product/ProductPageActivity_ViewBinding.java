/*
 * Connects the product page activity to its layout. The constructor looks up every required view
 * under the source root and stores it in the activity's fields. For six views it also attaches
 * debounced click listeners that call back into the activity; two of these views also back
 * activity fields. unbind reverses this work: it nulls the activity fields, detaches each
 * listener, drops the views this binding kept for itself, and then clears the target. Construction
 * must come before unbind. A second unbind throws, because the target reference has been cleared.
 */
package com.selmetec.youla.activities.product;

import android.support.design.widget.FloatingActionButton;
import android.support.percent.PercentFrameLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.views.MapsImageView;
import com.selmetec.youla.views.MultiColorTintToolbar;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.NotifyingScrollView;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.R;

public final class ProductPageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared only at the end of unbind, so a null here means unbind has
   * already run.
   */
  private ProductPageActivity target;

  /**
   * These six views carry click listeners and are kept here so unbind can detach them. The call
   * and write-to-tech views also back activity fields, while the other four exist only as click
   * sources and never reach the activity.
   */
  private View callButtonView;
  private View writeToTechButtonView;
  private View openHelpView;
  private View writeToSellerView;
  private View buyView;
  private View showOrderView;

  /**
   * Lookups run in order, and the first missing or mistyped view throws, so fields assigned before
   * that point stay set on the target. target is final because each anonymous listener below
   * captures it.
   */
  public ProductPageActivity_ViewBinding(final ProductPageActivity target, View source) {
    this.target = target;

    // findRequiredView returns a plain View with no type check, so the target field must be
    // declared as View.
    target.tapTargetDummy = Utils.findRequiredView(source, R.id.tab_target_dummy, "field 'tapTargetDummy'");
    target.toolbarFrameLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_frame_layout, "field 'toolbarFrameLayout'", FrameLayout.class);
    target.notifyingScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'notifyingScrollView'", NotifyingScrollView.class);
    target.headerSquareFrameLayout = Utils.findRequiredViewAsType(source, R.id.square_frame_layout, "field 'headerSquareFrameLayout'", PercentFrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MultiColorTintToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.productBadgeView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'productBadgeView'", YBadgeView.class);
    target.userAvatarImageView = Utils.findRequiredViewAsType(source, R.id.avatar_image_view, "field 'userAvatarImageView'", NetworkImageView.class);
    target.userNickNameTextView = Utils.findRequiredViewAsType(source, R.id.nickname_text_view, "field 'userNickNameTextView'", TextView.class);
    target.onlineIv = Utils.findRequiredViewAsType(source, R.id.online_iv, "field 'onlineIv'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
    target.dateTitleTextView = Utils.findRequiredViewAsType(source, R.id.date_title_text_view, "field 'dateTitleTextView'", TextView.class);
    target.productTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'productTitleTextView'", TextView.class);
    target.productDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_view, "field 'productDescriptionTextView'", TextView.class);
    target.topShadow = Utils.findRequiredView(source, R.id.product_swd_top, "field 'topShadow'");
    target.viewsCountTextView = Utils.findRequiredViewAsType(source, R.id.views_text_view, "field 'viewsCountTextView'", TextView.class);
    target.favCountTextView = Utils.findRequiredViewAsType(source, R.id.fav_text_view, "field 'favCountTextView'", TextView.class);
    target.mapImageView = Utils.findRequiredViewAsType(source, R.id.map_image_view, "field 'mapImageView'", MapsImageView.class);
    target.locationFrameLayout = Utils.findRequiredViewAsType(source, R.id.location_frame, "field 'locationFrameLayout'", FrameLayout.class);
    target.serverDescriptionFrameLayout = Utils.findRequiredViewAsType(source, R.id.server_description_frame_layout, "field 'serverDescriptionFrameLayout'", LinearLayout.class);
    target.serverDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.server_description_text_view, "field 'serverDescriptionTextView'", TextView.class);
    target.serverDescriptionSeparator = Utils.findRequiredView(source, R.id.separator, "field 'serverDescriptionSeparator'");
    target.shareLinearLayout = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareLinearLayout'", LinearLayout.class);
    target.writeOrCallLinearLayout = Utils.findRequiredViewAsType(source, R.id.write_call_ll, "field 'writeOrCallLinearLayout'", LinearLayout.class);
    // The description names both the field and the click method, so a missing-view error points at
    // both uses of this id.
    callButtonView = Utils.findRequiredView(source,
        R.id.call_button, "field 'callButton' and method 'showCallDialog'");
    // castView checks that the view already found is a Button. callButtonView and
    // target.callButton then refer to the same object.
    target.callButton = Utils.castView(callButtonView, R.id.call_button, "field 'callButton'", Button.class);
    // Debouncing drops a click that arrives before the previous one has been released, so a quick
    // double tap opens the call dialog once. The clicked view is passed through to the handler.
    callButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showCallDialog(clickedView);
      }
    });
    target.favButton = Utils.findRequiredViewAsType(source, R.id.fav_button, "field 'favButton'", FloatingActionButton.class);
    writeToTechButtonView = Utils.findRequiredView(source,
        R.id.write_to_tech_tv, "field 'writeToTechButton' and method 'onWriteToTechClick'");
    target.writeToTechButton = Utils.castView(writeToTechButtonView, R.id.write_to_tech_tv, "field 'writeToTechButton'", TextView.class);
    writeToTechButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onWriteToTechClick takes no argument, so the clicked view is dropped here.
        target.onWriteToTechClick();
      }
    });
    target.getHelpRl = Utils.findRequiredViewAsType(source, R.id.get_help_rl, "field 'getHelpRl'", RelativeLayout.class);
    target.fieldsRv = Utils.findRequiredViewAsType(source, R.id.fields_rv, "field 'fieldsRv'", RecyclerView.class);
    target.productUpButton = Utils.findRequiredViewAsType(source, R.id.product_up_btn, "field 'productUpButton'", Button.class);
    target.upButtonSeparator = Utils.findRequiredView(source, R.id.up_button_separator, "field 'upButtonSeparator'");
    target.bonusCountTextView = Utils.findRequiredViewAsType(source, R.id.bonus_count_tv, "field 'bonusCountTextView'", TextView.class);
    target.bonusCountWrapper = Utils.findRequiredViewAsType(source, R.id.bonus_count_wrapper, "field 'bonusCountWrapper'", ViewGroup.class);
    target.similarWrapper = Utils.findRequiredViewAsType(source, R.id.similar_layout, "field 'similarWrapper'", ViewGroup.class);
    target.similarRV = Utils.findRequiredViewAsType(source, R.id.similar_rv, "field 'similarRV'", RecyclerView.class);
    target.similarTitleTextView = Utils.findRequiredViewAsType(source, R.id.similar_products_title, "field 'similarTitleTextView'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.buttonsBackgroundView = Utils.findRequiredView(source, R.id.buttons_fl, "field 'buttonsBackgroundView'");
    target.abuseButtonWrapper = Utils.findRequiredView(source, R.id.abuse_wrapper, "field 'abuseButtonWrapper'");
    target.photoCountTextView = Utils.findRequiredViewAsType(source, R.id.photo_count_text_view, "field 'photoCountTextView'", TextView.class);
    target.descriptionSeparatorView = Utils.findRequiredView(source, R.id.id_sep_desc, "field 'descriptionSeparatorView'");
    target.fieldsSeparatorView = Utils.findRequiredView(source, R.id.id_sep_fds, "field 'fieldsSeparatorView'");
    target.buyButtonWrapper = Utils.findRequiredView(source, R.id.buy_button_wrapper, "field 'buyButtonWrapper'");
    target.buyPriceTextView = Utils.findRequiredViewAsType(source, R.id.buy_price_button, "field 'buyPriceTextView'", TextView.class);
    target.secureInfoWrapper = Utils.findRequiredView(source, R.id.secure_info_wrapper, "field 'secureInfoWrapper'");
    target.secureInfoTv = Utils.findRequiredViewAsType(source, R.id.secure_info_tv, "field 'secureInfoTv'", TextView.class);
    target.deliveryInfoWrapper = Utils.findRequiredView(source, R.id.delivery_info_wrapper, "field 'deliveryInfoWrapper'");
    // Bound as plain View under a text-view name. The assignment compiles only if the target field
    // is declared as View.
    target.deliveryInfoTv = Utils.findRequiredView(source, R.id.delivery_info_tv, "field 'deliveryInfoTv'");
    target.skilledSellerInfoWrapper = Utils.findRequiredView(source, R.id.skilled_seller_info_wrapper, "field 'skilledSellerInfoWrapper'");
    // Like deliveryInfoTv, this is fetched without a type check.
    target.skilledSellerInfoTv = Utils.findRequiredView(source, R.id.skilled_seller_info_tv, "field 'skilledSellerInfoTv'");
    target.secureImageView = Utils.findRequiredViewAsType(source, R.id.secure_info_image, "field 'secureImageView'", ImageView.class);
    target.deliveryImageView = Utils.findRequiredViewAsType(source, R.id.delivery_info_image, "field 'deliveryImageView'", ImageView.class);
    target.skilledSellerImageView = Utils.findRequiredViewAsType(source, R.id.skilled_seller_info_image, "field 'skilledSellerImageView'", ImageView.class);
    target.orderSeparatorView = Utils.findRequiredView(source, R.id.order_separator, "field 'orderSeparatorView'");
    target.orderWrapper = Utils.findRequiredView(source, R.id.order_wrapper, "field 'orderWrapper'");
    target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.order_text_view, "field 'orderNumberTextView'", TextView.class);
    target.orderStatusTextView = Utils.findRequiredViewAsType(source, R.id.order_status_text_view, "field 'orderStatusTextView'", TextView.class);
    target.toolbarFab = Utils.findRequiredViewAsType(source, R.id.toolbar_fab, "field 'toolbarFab'", FloatingActionButton.class);
    target.paymentWrapper = Utils.findRequiredView(source, R.id.payment_wrapper, "field 'paymentWrapper'");
    target.paymentWrapperSeparator = Utils.findRequiredView(source, R.id.id_sep_payment, "field 'paymentWrapperSeparator'");
    // Looked up only to attach a listener; no activity field receives this view.
    openHelpView = Utils.findRequiredView(source, R.id.open_help_tv, "method 'onOpenHelpClick'");
    openHelpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenHelpClick();
      }
    });
    // writeToSeller receives the clicked view, unlike the neighbouring handlers, which take no
    // argument.
    writeToSellerView = Utils.findRequiredView(source, R.id.write_button, "method 'writeToSeller'");
    writeToSellerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.writeToSeller(clickedView);
      }
    });
    // The buy button id uses camel case, unlike the other ids. It routes to safeBuy.
    buyView = Utils.findRequiredView(source, R.id.buyButton, "method 'safeBuy'");
    buyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.safeBuy();
      }
    });
    showOrderView = Utils.findRequiredView(source, R.id.show_order_button, "method 'showOrder'");
    showOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showOrder();
      }
    });
  }

  /**
   * Order matters: activity fields are nulled first, then listeners are detached, and this.target
   * is cleared last so a repeated call hits the guard.
   */
  @Override
  public void unbind() {
    ProductPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the view tree once the binding
    // ends.
    target.tapTargetDummy = null;
    target.toolbarFrameLayout = null;
    target.notifyingScrollView = null;
    target.headerSquareFrameLayout = null;
    target.toolbar = null;
    target.viewPager = null;
    target.priceTextView = null;
    target.addressTextView = null;
    target.productBadgeView = null;
    target.userAvatarImageView = null;
    target.userNickNameTextView = null;
    target.onlineIv = null;
    target.ratingBar = null;
    target.dateTextView = null;
    target.dateTitleTextView = null;
    target.productTitleTextView = null;
    target.productDescriptionTextView = null;
    target.topShadow = null;
    target.viewsCountTextView = null;
    target.favCountTextView = null;
    target.mapImageView = null;
    target.locationFrameLayout = null;
    target.serverDescriptionFrameLayout = null;
    target.serverDescriptionTextView = null;
    target.serverDescriptionSeparator = null;
    target.shareLinearLayout = null;
    target.writeOrCallLinearLayout = null;
    target.callButton = null;
    target.favButton = null;
    target.writeToTechButton = null;
    target.getHelpRl = null;
    target.fieldsRv = null;
    target.productUpButton = null;
    target.upButtonSeparator = null;
    target.bonusCountTextView = null;
    target.bonusCountWrapper = null;
    target.similarWrapper = null;
    target.similarRV = null;
    target.similarTitleTextView = null;
    target.progressView = null;
    target.buttonsBackgroundView = null;
    target.abuseButtonWrapper = null;
    target.photoCountTextView = null;
    target.descriptionSeparatorView = null;
    target.fieldsSeparatorView = null;
    target.buyButtonWrapper = null;
    target.buyPriceTextView = null;
    target.secureInfoWrapper = null;
    target.secureInfoTv = null;
    target.deliveryInfoWrapper = null;
    target.deliveryInfoTv = null;
    target.skilledSellerInfoWrapper = null;
    target.skilledSellerInfoTv = null;
    target.secureImageView = null;
    target.deliveryImageView = null;
    target.skilledSellerImageView = null;
    target.orderSeparatorView = null;
    target.orderWrapper = null;
    target.orderNumberTextView = null;
    target.orderStatusTextView = null;
    target.toolbarFab = null;
    target.paymentWrapper = null;
    target.paymentWrapperSeparator = null;

    // Each anonymous listener holds the activity through the captured target. Setting a null
    // listener breaks that link from the view back to the activity, and then the stored view
    // reference is dropped.
    callButtonView.setOnClickListener(null);
    callButtonView = null;
    writeToTechButtonView.setOnClickListener(null);
    writeToTechButtonView = null;
    openHelpView.setOnClickListener(null);
    openHelpView = null;
    writeToSellerView.setOnClickListener(null);
    writeToSellerView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    showOrderView.setOnClickListener(null);
    showOrderView = null;
    // Cleared last so nothing above runs against a half-cleared binding.
    this.target = null;
  }
}
