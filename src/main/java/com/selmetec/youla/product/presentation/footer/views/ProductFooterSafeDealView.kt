/*
 * Shows a safe-deal footer card from a ProductFooterSafeDealItem: a price, a struck-through old
 * price, a label with an optional start icon, and a buy button. A tap on the card sends a
 * SafeDealInfo event with the item's dialog data, and a tap on the button sends a Button event
 * with its slug. Both listeners are replaced on every update. While the button is not yet visible,
 * update sets its text and puts off showing it until a posted check runs after layout.
 */
package com.selmetec.youla.product.presentation.footer.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.isEllipsized
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.ktx.setDrawableStart
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.footer.items.ProductFooterSafeDealItem
import io.reactivex.functions.Consumer

class ProductFooterSafeDealView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		@AttrRes defStyleAttr: Int = 0,
		@StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

	private val priceView: TextView
	private val oldPriceView: TextView
	private val labelView: TextView
	private val buyButton: TextView
	private val padding = 12.getDpToPx()

	init {
		val view = inflate(context, R.layout.product_footer_safe_deal_view, this)
		priceView = view.findViewById(R.id.safe_deal_price_tv)
		oldPriceView = view.findViewById(R.id.safe_deal_old_price_tv)
		labelView = view.findViewById(R.id.safe_deal_label_tv)
		buyButton = view.findViewById(R.id.safe_deal_buy_btn)

		background = context.getDrawableCompat(
				com.selmetec.youla.base.design_resources.R.drawable.ripple_highlight_on_ui_reverse_contrast
		)

		setPadding(padding, padding, padding, padding)

		// OR keeps the flags the text view already has and only adds strike-through.
		oldPriceView.paintFlags = (oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
	}

	fun update(item: ProductFooterSafeDealItem, uiEventConsumer: Consumer<UIEvent>) {
		setOnClickListener { emitSafeDealInfoClick(uiEventConsumer, item, it) }
		buyButton.setOnClickListener { emitBuyButtonClick(item, uiEventConsumer, it) }

		priceView.updateText(item.price)
		labelView.updateText(item.label)
		// With a null icon no drawable is set, so an icon from an earlier bind stays on the label.
		item.icon?.let { labelView.setDrawableStart(it) }

		oldPriceView.visibility = if (item.oldPrice.isNotNullAndNotEmpty()) View.VISIBLE else View.GONE
		oldPriceView.updateText(item.oldPrice)

		// Once the button is visible this branch is skipped, so later updates keep its current
		// text and never change it to the new btnText or defaultBtnText.
		if (buyButton.visibility != View.VISIBLE) {
			buyButton.updateText(item.btnText)

			post {
				// После разметки проверяем, обрезан ли текст, и только затем показываем кнопку.
				if (priceView.isEllipsized() || labelView.isEllipsized()) {
					buyButton.updateText(item.defaultBtnText)
				}

				// The button is shown whichever text was chosen, and this is what stops later
				// updates from entering the branch above.
				buyButton.visibility = View.VISIBLE
			}
		}
	}

	private fun emitSafeDealInfoClick(
			uiEventConsumer: Consumer<UIEvent>,
			item: ProductFooterSafeDealItem,
			view: View?
	) {
		uiEventConsumer.accept(ProductUiEvent.Click.SafeDealInfo(item.dialogData))
	}

	private fun emitBuyButtonClick(
			item: ProductFooterSafeDealItem,
			uiEventConsumer: Consumer<UIEvent>,
			view: View?
	) {
		uiEventConsumer.accept(ProductUiEvent.Click.Button(item.buttonClickSlug))
	}
}
