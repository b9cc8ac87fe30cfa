/*
 * Tracks the user name editor under my_profile/name: a show event when it opens and a click event
 * on save. Both events use an empty element and a source_screen value. The source depends on the
 * isReloadMode flag given at construction.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject
import org.json.JSONObject

class EditUserNameAnalytics @Inject constructor(
    private val isReloadMode: Boolean,
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    companion object {
        private const val EVENT_CATEGORY = "my_profile"
        private const val EVENT_SUBCATEGORY = "name"

        private const val VALUE_PROFILE_EDIT = "profile_edit"
        private const val VALUE_NEW = "new"
    }

    fun openEditUserName() =
        queueYTrackerEvent(
            createYTrackerEvent(EVENT_CATEGORY, EVENT_SUBCATEGORY)
                .actionShow()
                .element(EMPTY_ELEMENT)
                .values(source())
        )

    fun clickSaveButton() =
        queueYTrackerEvent(
            createYTrackerEvent(EVENT_CATEGORY, EVENT_SUBCATEGORY)
                .actionClick()
                .element(EMPTY_ELEMENT)
                .values(source())
        )

    /**
     * When isReloadMode is true the source is new; otherwise it is profile_edit.
     */
    private fun source(): JSONObject =
        JSONObject().withSourceScreen(if (isReloadMode) VALUE_NEW else VALUE_PROFILE_EDIT)
}
