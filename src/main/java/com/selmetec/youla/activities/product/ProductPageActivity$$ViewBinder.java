/*
 * Binds the views of a product page layout to fields of a ProductPageActivity, and later clears
 * those fields. The bind method walks a fixed list of integer view ids. For each id it asks the
 * Finder to look the view up in the given source, then casts it to the field's declared type and
 * stores it on the target. The unbind method nulls the same fields, so an activity that has been
 * bound can drop its view references in one call.
 */
package com.selmetec.youla.activities.product;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * The type bound lets bind and unbind write the activity's fields directly. Because this is a
 * separate top-level class, those fields must be non-private for this to compile.
 */
public class ProductPageActivity$$ViewBinder<T extends com.selmetec.youla.activities.product.ProductPageActivity> implements ViewBinder<T> {
  /**
   * The same source is passed to every lookup, and the Finder decides how to search it. Binding
   * stops at the first view that cannot be found, because findRequiredView throws an
   * IllegalStateException that names the field through the description text. When that happens,
   * the fields assigned before it stay set and the fields after it are left untouched.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The id and description given here are passed again to castView on the next line, so both
    // failure messages report the same view and field.
    view = finder.findRequiredView(source, 2131689803, "field 'toolbarFrameLayout'");
    // castView's generic return type is inferred from the field's type. A view whose class does
    // not match the field therefore fails here with an IllegalStateException rather than later,
    // when the field is first used.
    target.toolbarFrameLayout = finder.castView(view, 2131689803, "field 'toolbarFrameLayout'");
    view = finder.findRequiredView(source, 2131689769, "field 'notifyingScrollView'");
    target.notifyingScrollView = finder.castView(view, 2131689769, "field 'notifyingScrollView'");
    view = finder.findRequiredView(source, 2131689770, "field 'headerSquareFrameLayout'");
    target.headerSquareFrameLayout = finder.castView(view, 2131689770, "field 'headerSquareFrameLayout'");
    view = finder.findRequiredView(source, 2131689607, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131689607, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131689771, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131689771, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131689673, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, 2131689673, "field 'priceTextView'");
    view = finder.findRequiredView(source, 2131689781, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, 2131689781, "field 'addressTextView'");
    view = finder.findRequiredView(source, 2131689773, "field 'productBadgeView'");
    target.productBadgeView = finder.castView(view, 2131689773, "field 'productBadgeView'");
    view = finder.findRequiredView(source, 2131689784, "field 'userAvatarImageView'");
    target.userAvatarImageView = finder.castView(view, 2131689784, "field 'userAvatarImageView'");
    view = finder.findRequiredView(source, 2131689786, "field 'userNickNameTextView'");
    target.userNickNameTextView = finder.castView(view, 2131689786, "field 'userNickNameTextView'");
    view = finder.findRequiredView(source, 2131689780, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, 2131689780, "field 'dateTextView'");
    view = finder.findRequiredView(source, 2131689684, "field 'productTitleTextView'");
    target.productTitleTextView = finder.castView(view, 2131689684, "field 'productTitleTextView'");
    view = finder.findRequiredView(source, 2131689649, "field 'productDescriptionTextView'");
    target.productDescriptionTextView = finder.castView(view, 2131689649, "field 'productDescriptionTextView'");
    // Unlike its neighbours, this view is stored without castView, so no type check or cast
    // message applies to it. The assignment on the next line only compiles if the field is
    // declared as View or one of its supertypes.
    view = finder.findRequiredView(source, 2131689804, "field 'topShadow'");
    target.topShadow = view;
    view = finder.findRequiredView(source, 2131689778, "field 'viewsCountTextView'");
    target.viewsCountTextView = finder.castView(view, 2131689778, "field 'viewsCountTextView'");
    view = finder.findRequiredView(source, 2131689779, "field 'favCountTextView'");
    target.favCountTextView = finder.castView(view, 2131689779, "field 'favCountTextView'");
    view = finder.findRequiredView(source, 2131689783, "field 'mapImageView'");
    target.mapImageView = finder.castView(view, 2131689783, "field 'mapImageView'");
    view = finder.findRequiredView(source, 2131689782, "field 'locationFrameLayout'");
    target.locationFrameLayout = finder.castView(view, 2131689782, "field 'locationFrameLayout'");
    view = finder.findRequiredView(source, 2131689775, "field 'serverDescriptionFrameLayout'");
    target.serverDescriptionFrameLayout = finder.castView(view, 2131689775, "field 'serverDescriptionFrameLayout'");
    view = finder.findRequiredView(source, 2131689776, "field 'serverDescriptionTextView'");
    target.serverDescriptionTextView = finder.castView(view, 2131689776, "field 'serverDescriptionTextView'");
    view = finder.findRequiredView(source, 2131689787, "field 'shareLinearLayout'");
    target.shareLinearLayout = finder.castView(view, 2131689787, "field 'shareLinearLayout'");
    view = finder.findRequiredView(source, 2131689798, "field 'writeOrCallLinearLayout'");
    target.writeOrCallLinearLayout = finder.castView(view, 2131689798, "field 'writeOrCallLinearLayout'");
    view = finder.findRequiredView(source, 2131689800, "field 'callButton'");
    target.callButton = finder.castView(view, 2131689800, "field 'callButton'");
    view = finder.findRequiredView(source, 2131689774, "field 'favButton'");
    target.favButton = finder.castView(view, 2131689774, "field 'favButton'");
    view = finder.findRequiredView(source, 2131689777, "field 'writeToTechButton'");
    target.writeToTechButton = finder.castView(view, 2131689777, "field 'writeToTechButton'");
    view = finder.findRequiredView(source, 2131689802, "field 'publishButton'");
    target.publishButton = finder.castView(view, 2131689802, "field 'publishButton'");
    view = finder.findRequiredView(source, 2131689801, "field 'soldButton'");
    target.soldButton = finder.castView(view, 2131689801, "field 'soldButton'");
    // This is the last lookup; a successful bind sets all 28 fields listed in unbind.
    view = finder.findRequiredView(source, 2131689772, "field 'pagerIndicator'");
    target.pagerIndicator = finder.castView(view, 2131689772, "field 'pagerIndicator'");
  }

  /**
   * Every field that bind assigns is set to null here, so the activity stops holding references to
   * its views. The views themselves are not touched. Any later code that reads these fields will
   * see null until bind runs again. This method only writes nulls, so it also runs without error
   * after a bind that threw partway through.
   */
  @Override public void unbind(T target) {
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
    target.dateTextView = null;
    target.productTitleTextView = null;
    target.productDescriptionTextView = null;
    target.topShadow = null;
    target.viewsCountTextView = null;
    target.favCountTextView = null;
    target.mapImageView = null;
    target.locationFrameLayout = null;
    target.serverDescriptionFrameLayout = null;
    target.serverDescriptionTextView = null;
    target.shareLinearLayout = null;
    target.writeOrCallLinearLayout = null;
    target.callButton = null;
    target.favButton = null;
    target.writeToTechButton = null;
    target.publishButton = null;
    target.soldButton = null;
    target.pagerIndicator = null;
  }
}
