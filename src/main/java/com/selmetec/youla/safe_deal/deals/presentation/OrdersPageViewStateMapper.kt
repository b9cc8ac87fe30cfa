/*
 * Turns OrdersPageState into OrdersPageViewState. Each order becomes an OrderAdapterItem with a
 * formatted price, relative date and discount text. An empty order list becomes an EmptyDummyItem
 * in place of the list, while an error alongside orders is appended to the list as its last item.
 */
package com.selmetec.youla.safe_deal.deals.presentation

import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageState
import com.selmetec.youla.safe_deal.deals.presentation.adapter.OrderAdapterItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import javax.inject.Inject

class OrdersPageViewStateMapper @Inject constructor(
	private val resourceProvider: ResourceProvider,
	private val emptyFactory: YAdapterItemFactory,
	private val costFormatter: CostFormatter,
	var formatter: Formatter
) {
	fun map(state: OrdersPageState) : OrdersPageViewState {
		val dataItemsList = state.orders.map(::createOrderItem).toMutableList<com.selmetec.youla.presentation.model.AdapterItem>()

		// Three cases: no orders and no error gives the tab-specific empty dummy; no orders with
		// an error gives the factory's error dummy; with orders there is no dummy, and any error
		// is added after the order items.
		val noDataItem : EmptyDummyItem? = when {
			state.orders.isEmpty() && state.error == null -> createEmptyItem(state.isSalesList)
			state.orders.isEmpty() && state.error != null -> emptyFactory.getEmptyItem(state.error)
			else -> {
				if(state.error != null)
					dataItemsList.add(emptyFactory.getEmptyItem(state.error, false))

				null
			}
		}

		return OrdersPageViewState(dataItemsList, noDataItem, state.isLoading)
	}

	private fun createEmptyItem(salesList: Boolean): EmptyDummyItem =
		with(resourceProvider) {
			// Sales and purchases use different title and description strings.
			val (titleRes, descriptionRes) = if (salesList) {
				R.string.nothing_sold to com.selmetec.youla.safe_deal.R.string.safe_deal_empty_sold_description
			} else {
				com.selmetec.youla.safe_deal.R.string.safe_deal_empty_purchases_title to com.selmetec.youla.safe_deal.R.string.safe_deal_empty_purchases_description
			}

			EmptyDummyItem(
				imageRes = com.selmetec.youla.base.design_resources.R.drawable.pic_items,
				title = getString(titleRes),
				description = getString(descriptionRes)
			)
		}

	private fun createOrderItem(order: OrdersPageState.Order): OrderAdapterItem {
		// For categories that allow an agreed price, this flag is passed to every price format
		// call for the order.
		val priceComesFromPcRecommendation = CategoryUtils.isAgreementPriceAllowedCategory(order.productCategory)
		var priceString: String = costFormatter.priceFormatter.format(order.discountedPrice, priceComesFromPcRecommendation)
		val dateString: String = formatter.simpleShortRelativeTime(order.orderStatusDate)
		var oldPriceString: String?

		if (order.isSale) {
			// For sales, a positive bonus count is joined to the price with a plural string, and
			// no old price is shown.
			if (order.bonuses > 0) {
				priceString = resourceProvider.getString(
					com.selmetec.youla.safe_deal.R.string.safe_deal_s_and_s,
					priceString,
					resourceProvider.getQuantityString(R.plurals.bonus_count, -1, order.bonuses, order.bonuses)
				)
			}
			oldPriceString = null
		} else {
			// Purchases show the old price only when it differs from the discounted price: price
			// 1000 with discountedPrice 800 formats 1000 as the old price, and equal prices give
			// null.
			oldPriceString = if (order.discountedPrice != order.price) {
				costFormatter.priceFormatter.format(order.price, priceComesFromPcRecommendation)
			} else null
		}
		// A discount of 0 or below gives no discount text.
		val discountString =
			if (order.discountPercent > 0) resourceProvider.getString(R.string.discount_percent, order.discountPercent)
			else null

		return OrderAdapterItem(
			orderId = order.orderId,
			productImage = order.productImage,
			nameText = order.productName,
			priceText = priceString,
			discountText = discountString,
			oldPriceText = oldPriceString,
			statusText = order.orderStatus,
			dateText = dateString,
			unread = order.unread
		)
	}
}
