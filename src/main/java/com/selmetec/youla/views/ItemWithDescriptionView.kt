/*
 * A constraint-layout row with an optional icon, title, description, badge, separators and link,
 * where each setter fills one child and toggles its visibility. Text or URL setters hide their
 * child when the value is null or blank, while the resource-id overloads always show it. Clicks on
 * the item wrapper are forwarded to clickListener, and the link gets its own listener through
 * setLink.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.OnClickListener

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.selmetec.youla.R
import com.selmetec.youla.utils.ViewUtils
import kotlinx.android.synthetic.main.view_item_with_description.view.*

class ItemWithDescriptionView : ConstraintLayout, OnClickListener {

	constructor(context: Context) : super(context) {
		prepare()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		prepare()
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		prepare()
	}

	// Can be replaced at any time; while it is null, clicks on the wrapper do nothing.
	var clickListener: OnClickListener? = null


	private fun prepare() {
		View.inflate(context, R.layout.view_item_with_description, this)
		// The view registers itself once as the wrapper's listener, so changing clickListener
		// later needs no re-registration.
		item_wrapper.setOnClickListener(this)
	}

	fun setItemIcon(url: String?) {
		// Visibility is based only on the URL text, so " " or null hides the icon, but download is
		// still called with that value.
		icon_iv.visibility = ViewUtils.getVisibility(!(url.isNullOrBlank()))
		icon_iv.download(url)
	}

	fun setItemIcon(resId: Int) {
		// The resource id is not checked, so any id makes the icon visible.
		icon_iv.visibility = View.VISIBLE
		icon_iv.setImageResource(resId)
	}

	fun setItemTitle(@StringRes titleRes: Int) {
		title_tv.visibility = View.VISIBLE
		title_tv.setText(titleRes)
	}

	fun setItemTitle(title: CharSequence?) {
		title_tv.visibility = if(!title.isNullOrBlank()) View.VISIBLE else View.GONE
		title_tv.text = title
	}

	fun setItemDescription(@StringRes descriptionRes: Int) {
		description_tv.visibility = View.VISIBLE
		description_tv.setText(descriptionRes)
	}

	fun setItemDescription(description: String?) {
		description_tv.visibility = if(!description.isNullOrBlank()) View.VISIBLE else View.GONE
		description_tv.text = description
	}

	fun showTopSeparator(visible: Boolean) {
		top_separator_view.visibility = if(visible) View.VISIBLE else View.GONE
	}

	fun showBottomSeparator(visible: Boolean) {
		bottom_separator_view.visibility = if(visible) View.VISIBLE else View.GONE
	}

	fun showBadge(visible: Boolean) {
		badge_tv.visibility = if(visible) View.VISIBLE else View.GONE
	}

	fun setLink(text: String?, listener: OnClickListener?) {
		// Passing a null listener removes any click handler on the link; the text only controls
		// whether the link is visible.
		link_tv.visibility = if(text.isNullOrBlank().not()) View.VISIBLE else View.GONE
		link_tv.text = text
		link_tv.setOnClickListener(listener)
	}

	// The argument passed on is the wrapper view, not this row.
	override fun onClick(v: View?) {
		clickListener?.onClick(v)
	}

}
