/*
 * Binds three views of a BlackListActivity layout (the toolbar, app bar and list) into the
 * activity's fields by resource id, and clears them again in unbind. bind must run before those
 * fields are read.
 */
package com.selmetec.youla.activities.settings;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.LRV;

public class BlackListActivity$$ViewBinder<T extends BlackListActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The string names the target field for ButterKnife's error when the id is missing from
		// the source.
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.app_bar, "field 'appBarLayout'");
		target.appBarLayout = finder.castView(view, R.id.app_bar, "field 'appBarLayout'");
		view = finder.findRequiredView(source, R.id.lrv, "field 'lrv'");
		target.lrv = finder.castView(view, R.id.lrv, "field 'lrv'");
	}

	@Override
	public void unbind(T target) {
		// Unbind nulls the same three fields that bind set.
		target.toolbar = null;
		target.appBarLayout = null;
		target.lrv = null;
	}
}
