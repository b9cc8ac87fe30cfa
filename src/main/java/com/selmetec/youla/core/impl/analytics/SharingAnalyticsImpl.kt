/*
 * Reports sharing clicks on product and profile screens to the tracker through BaseAnalytics. Each
 * method builds a click event whose category is the screen and whose subcategory is sharing or
 * sharing_icon, tags the pressed element, and queues it at once. The methods share no state, so
 * they may be called in any order. Screen, subcategory and element names are the file-private
 * constants at the bottom.
 */
package com.selmetec.youla.core.impl.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analytics.SharingAnalytics
import org.json.JSONObject
import javax.inject.Inject

internal class SharingAnalyticsImpl @Inject constructor(
	analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), SharingAnalytics {

	/**
	 * Unlike the toolbar variant, the element name comes from the caller and is passed through
	 * unchanged.
	 */
	override fun clickMyProductShare(element: String, productId: String) {
		queueYTrackerEvent(
			createYTrackerEvent(
							category = SCREEN_MY_PRODUCT,
							subCategory = NORMALIZED_SCREEN_SHARING
						).actionClick().element(element).productId(productId)
		)
	}

	override fun clickProductShareInToolbar(productId: String) {
		queueYTrackerEvent(
			createYTrackerEvent(
							category = SCREEN_PRODUCT,
							subCategory = NORMALIZED_SCREEN_SHARING_ICON
						).actionClick().element(ELEMENT_SHARE).productId(productId)
		)
	}

	/**
	 * Copy-link and generic share on the own profile differ only in the element, copy versus
	 * other, and neither carries an id.
	 */
	override fun clickMyProfileCopyLink() {
		queueYTrackerEvent(
			createYTrackerEvent(
						category = SCREEN_MY_PROFILE,
						subCategory = NORMALIZED_SCREEN_SHARING_ICON
					).actionClick().element(ELEMENT_COPY_LINK)
		)
	}

	override fun clickMyProfileShare() {
		queueYTrackerEvent(
			createYTrackerEvent(
						category = SCREEN_MY_PROFILE,
						subCategory = NORMALIZED_SCREEN_SHARING_ICON
					).actionClick().element(ELEMENT_OTHER)
		)
	}

	override fun clickProductShare(element: String, productId: String) {
		queueYTrackerEvent(
			createYTrackerEvent(
							category = SCREEN_PRODUCT,
							subCategory = NORMALIZED_SCREEN_SHARING
						).actionClick().element(element).productId(productId)
		)
	}

	/**
	 * The viewed user's id travels in the values payload under event_subject_id rather than as a
	 * productId.
	 */
	override fun clickProfileShare(userId: String) {
		queueYTrackerEvent(
			createYTrackerEvent(
							category = SCREEN_PROFILE,
							subCategory = NORMALIZED_SCREEN_SHARING_ICON
						).actionClick().element(ELEMENT_OTHER).values(buildEventSubject(userId))
		)
	}

	private fun buildEventSubject(userId: String): JSONObject = JSONObject()
		.putOpt(EVENT_SUBJECT_ID, userId)
}

private const val SCREEN_MY_PRODUCT = "my_product"
private const val SCREEN_PRODUCT = "product"
private const val SCREEN_PROFILE = "profile"
private const val SCREEN_MY_PROFILE = "my_profile"

private const val NORMALIZED_SCREEN_SHARING = "sharing"
private const val NORMALIZED_SCREEN_SHARING_ICON = "sharing_icon"

private const val ELEMENT_SHARE = "share"
private const val ELEMENT_COPY_LINK = "copy"
private const val ELEMENT_OTHER = "other"

private const val EVENT_SUBJECT_ID = "event_subject_id"
