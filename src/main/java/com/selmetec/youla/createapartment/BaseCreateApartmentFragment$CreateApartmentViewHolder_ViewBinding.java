/*
 * Fills the holder's three view fields from a root view when constructed and clears them again on
 * unbind. Each binding can be unbound only once, since a second call finds the target already gone
 * and throws.
 */
package com.selmetec.youla.createapartment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class BaseCreateApartmentFragment$CreateApartmentViewHolder_ViewBinding implements Unbinder {
	private BaseCreateApartmentFragment$CreateApartmentViewHolder target;

	@UiThread
	public BaseCreateApartmentFragment$CreateApartmentViewHolder_ViewBinding(BaseCreateApartmentFragment$CreateApartmentViewHolder target, View source) {
		this.target = target;

		// Each lookup throws, naming the field, if the id is missing from the source view or the
		// view found there has another type.
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TintToolbar.class);
		target.mGuideTextView = Utils.findRequiredViewAsType(source, R.id.guide, "field 'mGuideTextView'", TextView.class);
		target.mCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mCategory'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BaseCreateApartmentFragment$CreateApartmentViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target before nulling the fields is what makes any later unbind call fail
		// the check above.
		this.target = null;

		target.mToolbar = null;
		target.mGuideTextView = null;
		target.mCategory = null;
	}
}
