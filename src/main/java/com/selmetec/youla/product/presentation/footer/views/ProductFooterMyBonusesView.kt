/*
 * Renders a clickable footer card from a ProductFooterMyBonusesItem, showing a price, a label and
 * an optional bonuses line, and reports a tap as a button-click UI event. The constructor inflates
 * the layout into this view, caches the three text views, and applies a ripple background with
 * 12dp padding on every side. Call update afterwards to bind data. Each update replaces the click
 * listener, so a tap always sends the slug of the most recently bound item.
 */
package com.selmetec.youla.product.presentation.footer.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.footer.items.ProductFooterMyBonusesItem
import io.reactivex.functions.Consumer

class ProductFooterMyBonusesView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		@AttrRes defStyleAttr: Int = 0,
		@StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

	private val priceView: TextView
	private val labelView: TextView
	private val bonusesView: TextView
	private val padding = 12.getDpToPx()

	init {
		// Passing this as the root attaches the layout's children to this view, so the lookups
		// below search those children.
		val view = inflate(context, R.layout.product_footer_my_bonuses_view, this)
		priceView = view.findViewById(R.id.price_tv)
		bonusesView = view.findViewById(R.id.bonuses_tv)
		labelView = view.findViewById(R.id.label_tv)

		background = context.getDrawableCompat(
				com.selmetec.youla.base.design_resources.R.drawable.ripple_highlight_on_ui_reverse_contrast
		)

		setPadding(padding, padding, padding, padding)
	}

	fun update(item: ProductFooterMyBonusesItem, uiEventConsumer: Consumer<UIEvent>) {
		// This replaces any earlier listener, and the lambda captures the current item, so a tap
		// never reports an item bound earlier.
		setOnClickListener { emitButtonClick(uiEventConsumer, item, it) }

		priceView.updateText(item.price)
		labelView.updateText(item.label)

		// GONE rather than INVISIBLE, so a missing bonuses line takes up no space in the
		// constraint layout.
		bonusesView.visibility = if (item.bonuses.isNotNullAndNotEmpty()) View.VISIBLE else View.GONE
		bonusesView.updateText(item.bonuses)
	}

	private fun emitButtonClick(
			uiEventConsumer: Consumer<UIEvent>,
			item: ProductFooterMyBonusesItem,
			view: View?
	) {
		uiEventConsumer.accept(
				ProductUiEvent.Click.Button(
						item.clickSlug
				)
		)
	}
}
