/*
 * Looks up three views in a source view by id and stores each in the matching field of the target
 * activity; unbind later nulls those fields and drops the target, so binding and unbinding happen
 * once per instance.
 */
package com.selmetec.youla.activities.user;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.LRV;

public class UserListActivity_ViewBinding<T extends UserListActivity> implements Unbinder {
	protected T target;

	public UserListActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails if the id is absent or the view is not of the requested type.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
		target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
		target.userListLRV = Utils.findRequiredViewAsType(source, R.id.userListLRV, "field 'userListLRV'", LRV.class);
	}

	@Override public void unbind() {
		T target = this.target;
		// A second unbind call throws here, because the target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.toolbar = null;
		target.appBarLayout = null;
		target.userListLRV = null;

		this.target = null;
	}
}
