/*
 * Binds SettingsActivity's profile header, settings rows, follower counters and footer views from
 * its layout, and hooks three click handlers on the version label, bonus link and exit text. Views
 * are found by id under source, and a missing one or one of the wrong type throws during
 * construction. The three clickable views are kept here so unbind can clear their listeners after
 * nulling the activity's fields. The class is final, and unbind carries no @CallSuper since
 * nothing can extend it.
 */
package com.selmetec.youla.activities.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    /**
     * The three views with click listeners. versionTextView is also an activity field, while the
     * bonus link and exit views are held only here.
     */
    private View view7f090921;
    private View view7f0900d8;
    private View view7f090453;

    /**
     * Runs on the UI thread; target is final so the three anonymous listeners can capture it and
     * call the activity directly.
     */
    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // Untyped lookup: root_view may be any View. The same holds for the other fields bound
        // with findRequiredView, such as the follower wrappers, bottomSeparator and
        // toolbarOverlay.
        target.rootLayout = Utils.findRequiredView(source, R.id.root_view, "field 'rootLayout'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
        // Each row from here through profilePaymentsWrapper must be an ItemRowView; a plain layout
        // under one of these ids makes the constructor throw with that field named in the message.
        target.userAddressWrapper = Utils.findRequiredViewAsType(source, R.id.address_wrapper, "field 'userAddressWrapper'", ItemRowView.class);
        target.userPhoneWrapper = Utils.findRequiredViewAsType(source, R.id.phone_wrapper, "field 'userPhoneWrapper'", ItemRowView.class);
        target.userEmailWrapper = Utils.findRequiredViewAsType(source, R.id.email_wrapper, "field 'userEmailWrapper'", ItemRowView.class);
        target.userPortfolioWrapper = Utils.findRequiredViewAsType(source, R.id.portfolio_wrapper, "field 'userPortfolioWrapper'", ItemRowView.class);
        target.productLimitsWrapper = Utils.findRequiredViewAsType(source, R.id.limits_wrapper, "field 'productLimitsWrapper'", ItemRowView.class);
        target.tariffWrapper = Utils.findRequiredViewAsType(source, R.id.tariff_wrapper, "field 'tariffWrapper'", ItemRowView.class);
        target.safePaymentWrapper = Utils.findRequiredViewAsType(source, R.id.safe_payment_wrapper, "field 'safePaymentWrapper'", ItemRowView.class);
        target.paymentCardsWrapper = Utils.findRequiredViewAsType(source, R.id.payment_cards_wrapper, "field 'paymentCardsWrapper'", ItemRowView.class);
        target.deliveryWrapper = Utils.findRequiredViewAsType(source, R.id.delivery_wrapper, "field 'deliveryWrapper'", ItemRowView.class);
        target.notificationWrapper = Utils.findRequiredViewAsType(source, R.id.notification_wrapper, "field 'notificationWrapper'", ItemRowView.class);
        target.blackListWrapper = Utils.findRequiredViewAsType(source, R.id.black_list_wrapper, "field 'blackListWrapper'", ItemRowView.class);
        target.bonusWrapper = Utils.findRequiredViewAsType(source, R.id.bonus_wrapper, "field 'bonusWrapper'", ItemRowView.class);
        target.feedbackWrapper = Utils.findRequiredViewAsType(source, R.id.feedback_wrapper, "field 'feedbackWrapper'", ItemRowView.class);
        target.licenseWrapper = Utils.findRequiredViewAsType(source, R.id.license_wrapper, "field 'licenseWrapper'", ItemRowView.class);
        target.privacyWrapper = Utils.findRequiredViewAsType(source, R.id.privacy_wrapper, "field 'privacyWrapper'", ItemRowView.class);
        target.profilePaymentsWrapper = Utils.findRequiredViewAsType(source, R.id.profilePayments, "field 'profilePaymentsWrapper'", ItemRowView.class);
        target.avatarNetworkImageView = Utils.findRequiredViewAsType(source, R.id.avatar_network_image_view, "field 'avatarNetworkImageView'", NetworkImageView.class);
        target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'userNameTextView'", TextView.class);
        target.alertIv = Utils.findRequiredViewAsType(source, R.id.alert_small_iv, "field 'alertIv'", ImageView.class);
        target.userRatingView = Utils.findRequiredViewAsType(source, R.id.user_rating_view, "field 'userRatingView'", RatingBar.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
        // bonusCountButton must be a Button, so a plain TextView under bonus_count_btn fails the
        // type check even though Button extends TextView.
        target.bonusCountButton = Utils.findRequiredViewAsType(source, R.id.bonus_count_btn, "field 'bonusCountButton'", Button.class);
        target.followersCountTextView = Utils.findRequiredViewAsType(source, R.id.followers_count_text_view, "field 'followersCountTextView'", TextView.class);
        target.followingsCountTextView = Utils.findRequiredViewAsType(source, R.id.followings_count_text_view, "field 'followingsCountTextView'", TextView.class);
        target.followersCountDescTextView = Utils.findRequiredViewAsType(source, R.id.followers_count_desc_text_view, "field 'followersCountDescTextView'", TextView.class);
        target.followingsCountDescTextView = Utils.findRequiredViewAsType(source, R.id.followings_count_desc_text_view, "field 'followingsCountDescTextView'", TextView.class);
        target.followersCountWrapper = Utils.findRequiredView(source, R.id.followers_count_wrapper, "field 'followersCountWrapper'");
        target.followingsCountWrapper = Utils.findRequiredView(source, R.id.followings_count_wrapper, "field 'followingsCountWrapper'");
        // One lookup serves both the versionTextView field and the showAmRuVersion handler, so the
        // message names both if version_textView is missing.
        view = Utils.findRequiredView(source, R.id.version_textView, "field 'versionTextView' and method 'showAmRuVersion'");
        // castView then checks that the found view is a TextView. If it is not, it throws before
        // the listener is attached, leaving view7f090921 unset.
        target.versionTextView = Utils.castView(view, R.id.version_textView, "field 'versionTextView'", TextView.class);
        view7f090921 = view;
        // Debounced click: further clicks on debounced views are ignored until the main thread has
        // run the posted reset, so a rapid double tap calls showAmRuVersion once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
          View p0) {
                target.showAmRuVersion();
            }
        });
        // Typed as ViewGroup, so content_exit_btn must be a layout container; a Button under that
        // id fails because Button is not a ViewGroup.
        target.contentExitBtn = Utils.findRequiredViewAsType(source, R.id.content_exit_btn, "field 'contentExitBtn'", ViewGroup.class);
        target.bottomSeparator = Utils.findRequiredView(source, R.id.bottom_separator, "field 'bottomSeparator'");
        target.userIdTextView = Utils.findRequiredViewAsType(source, R.id.user_id_text_view, "field 'userIdTextView'", TextView.class);
        // contentSV and contentLL get no type check, so these fields accept whatever view sits
        // under content_sv and content_ll.
        target.contentSV = Utils.findRequiredView(source, R.id.content_sv, "field 'contentSV'");
        target.contentLL = Utils.findRequiredView(source, R.id.content_ll, "field 'contentLL'");
        target.toolbarOverlay = Utils.findRequiredView(source, R.id.toolbar_overlay, "field 'toolbarOverlay'");
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBar'", AppBarLayout.class);
        target.verifiedImageView = Utils.findRequiredViewAsType(source, R.id.verified_image_view, "field 'verifiedImageView'", ImageView.class);
        // bonus_link_text_view is bound for its click only. The activity has no field for it, so
        // the reference kept in view7f0900d8 is the one unbind uses.
        view = Utils.findRequiredView(source, R.id.bonus_link_text_view, "method 'onBonusLinkClick'");
        view7f0900d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
          View p0) {
                target.onBonusLinkClick();
            }
        });
        // exit_text_view must be present or the whole binding fails here, after all the fields
        // above have already been assigned.
        view = Utils.findRequiredView(source, R.id.exit_text_view, "method 'exitFromApp'");
        view7f090453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
          View p0) {
                // Unlike the other handlers, exitFromApp receives the clicked view, passed on from
                // the listener.
                target.exitFromApp(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // Single-use check: target is nulled right after, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the activity stops holding views from its old
        // layout.
        target.rootLayout = null;
        target.toolbar = null;
        target.userAddressWrapper = null;
        target.userPhoneWrapper = null;
        target.userEmailWrapper = null;
        target.userPortfolioWrapper = null;
        target.productLimitsWrapper = null;
        target.tariffWrapper = null;
        target.safePaymentWrapper = null;
        target.paymentCardsWrapper = null;
        target.deliveryWrapper = null;
        target.notificationWrapper = null;
        target.blackListWrapper = null;
        target.bonusWrapper = null;
        target.feedbackWrapper = null;
        target.licenseWrapper = null;
        target.privacyWrapper = null;
        target.profilePaymentsWrapper = null;
        target.avatarNetworkImageView = null;
        target.userNameTextView = null;
        target.alertIv = null;
        target.userRatingView = null;
        target.locationTv = null;
        target.bonusCountButton = null;
        target.followersCountTextView = null;
        target.followingsCountTextView = null;
        target.followersCountDescTextView = null;
        target.followingsCountDescTextView = null;
        target.followersCountWrapper = null;
        target.followingsCountWrapper = null;
        target.versionTextView = null;
        target.contentExitBtn = null;
        target.bottomSeparator = null;
        target.userIdTextView = null;
        target.contentSV = null;
        target.contentLL = null;
        target.toolbarOverlay = null;
        target.appBar = null;
        target.verifiedImageView = null;

        // Each listener captures target, so removing them stops the views from keeping the
        // activity reachable; the fields are then nulled so this binding holds no views either.
        view7f090921.setOnClickListener(null);
        view7f090921 = null;
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
        view7f090453.setOnClickListener(null);
        view7f090453 = null;
    }
}
