/*
 * Holds the toolbar, guide text and category list views of a create-apartment screen, each field
 * filled by resource id through view binding.
 */
package com.selmetec.youla.createapartment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

class BaseCreateApartmentFragment$CreateApartmentViewHolder {
	@BindView(R.id.toolbar)
	TintToolbar mToolbar;

	@BindView(R.id.guide)
	TextView mGuideTextView;

	@BindView(R.id.rv_category)
	RecyclerView mCategory;
}
