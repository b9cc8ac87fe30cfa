/*
 * Queues one system start event when the app comes to the foreground, reporting three permission
 * states passed in by the caller and the login state read from the account manager.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.utils.ktx.toInt
import org.json.JSONObject
import javax.inject.Inject

class SystemAnalytics @Inject constructor(
	private val am: YAccountManager,
	analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

	private val CATEGORY_SYSTEM = "system"
	private val SUBCATEGORY_START = "start"

	private val VALUE_GEO_PERMISSION = "geo_permission"
	private val VALUE_MIC_PERMISSION = "mic_permission"
	private val VALUE_PUSH_PERMISSION = "push_permission"
	private val VALUE_IS_AUTH = "is_auth"

	fun becomeForeground(
		hasGeoPermission: Boolean, hasMicPermission: Boolean, hasPushPermission: Boolean
	) {

		// Element is an empty string; the permissions go as enable or disable strings, while
		// is_auth goes through toInt.
		queueYTrackerEvent(
			values(
				element(
					actionOpen(
						createYTrackerEvent(CATEGORY_SYSTEM, SUBCATEGORY_START)
					), ""
				),
				JSONObject()
					.put(VALUE_GEO_PERMISSION, hasGeoPermission.toStringValue())
					.put(VALUE_MIC_PERMISSION, hasMicPermission.toStringValue())
					.put(VALUE_PUSH_PERMISSION, hasPushPermission.toStringValue())
					.put(VALUE_IS_AUTH, am.isAuthorised().toInt())
			)
		)
	}

	/**
	 * true gives enable, false gives disable.
	 */
	private fun Boolean.toStringValue() = if (this) "enable" else "disable"
}
