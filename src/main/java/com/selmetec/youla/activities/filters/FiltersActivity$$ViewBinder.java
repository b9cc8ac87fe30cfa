/*
 * Wires the activity's view fields to views found in a layout source through a ButterKnife Finder,
 * and clears them again. bind must run before any of these fields are read, since each stays null
 * until then. unbind sets every field bound here back to null, so the activity no longer holds
 * those views after teardown. Every lookup is required, so a missing view makes binding fail
 * instead of leaving a field null.
 */
package com.selmetec.youla.activities.filters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FiltersActivity$$ViewBinder<T extends FiltersActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in source, and puts the field description in its
    // error message. castView then turns the found View into the field's declared type.
    view = finder.findRequiredView(source, 2131689707, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, 2131689707, "field 'rootLayout'");
    view = finder.findRequiredView(source, 2131689709, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131689709, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131689712, "field 'categoryIconIv'");
    target.categoryIconIv = finder.castView(view, 2131689712, "field 'categoryIconIv'");
    view = finder.findRequiredView(source, 2131689713, "field 'categoryTv'");
    target.categoryTv = finder.castView(view, 2131689713, "field 'categoryTv'");
    view = finder.findRequiredView(source, 2131689714, "field 'subcategoryTv'");
    target.subcategoryTv = finder.castView(view, 2131689714, "field 'subcategoryTv'");
    // radiusOverlayView gets the raw View with no castView, as do the two cost wrappers below, so
    // those fields are plain View types.
    view = finder.findRequiredView(source, 2131689724, "field 'radiusOverlayView'");
    target.radiusOverlayView = view;
    view = finder.findRequiredView(source, 2131689718, "field 'locationNameTv'");
    target.locationNameTv = finder.castView(view, 2131689718, "field 'locationNameTv'");
    view = finder.findRequiredView(source, 2131689722, "field 'radiusTv'");
    target.radiusTv = finder.castView(view, 2131689722, "field 'radiusTv'");
    view = finder.findRequiredView(source, 2131689723, "field 'radiusSeekBar'");
    target.radiusSeekBar = finder.castView(view, 2131689723, "field 'radiusSeekBar'");
    view = finder.findRequiredView(source, 2131689735, "field 'orderByTv'");
    target.orderByTv = finder.castView(view, 2131689735, "field 'orderByTv'");
    view = finder.findRequiredView(source, 2131689737, "field 'orderByPublishDateTv'");
    target.orderByPublishDateTv = finder.castView(view, 2131689737, "field 'orderByPublishDateTv'");
    // The cost edit texts and their wrappers are bound in separate lookups, so each must have its
    // own id in the layout.
    view = finder.findRequiredView(source, 2131689728, "field 'afterCostEditText'");
    target.afterCostEditText = finder.castView(view, 2131689728, "field 'afterCostEditText'");
    view = finder.findRequiredView(source, 2131689730, "field 'beforeCostEditText'");
    target.beforeCostEditText = finder.castView(view, 2131689730, "field 'beforeCostEditText'");
    view = finder.findRequiredView(source, 2131689727, "field 'afterCostWrapper'");
    target.afterCostWrapper = view;
    view = finder.findRequiredView(source, 2131689729, "field 'beforeCostWrapper'");
    target.beforeCostWrapper = view;
  }

  /**
   * Must match bind field for field. A field bound above but missing here would keep its view
   * reachable after unbind.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.toolbar = null;
    target.categoryIconIv = null;
    target.categoryTv = null;
    target.subcategoryTv = null;
    target.radiusOverlayView = null;
    target.locationNameTv = null;
    target.radiusTv = null;
    target.radiusSeekBar = null;
    target.orderByTv = null;
    target.orderByPublishDateTv = null;
    target.afterCostEditText = null;
    target.beforeCostEditText = null;
    target.afterCostWrapper = null;
    target.beforeCostWrapper = null;
  }
}
