// Stand-in for the maker's sign-up funnel SDK field store (com.vk.registration.funnels.RegistrationScreenFieldsHolder):
// fields sent with every registration event, and fields sent with the events of one screen.
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal class RegistrationScreenFieldsHolder {

    private val commonFields = ArrayList<SchemeStatSak.RegistrationFieldItem>()
    private val screenFields = HashMap<EventScreen, ArrayList<SchemeStatSak.RegistrationFieldItem>>()

    fun clearCommonFields() {
        commonFields.clear()
    }

    /** Replaces the common fields. */
    fun addCommonFields(fields: List<SchemeStatSak.RegistrationFieldItem>) {
        commonFields.clear()
        commonFields.addAll(fields)
    }

    /** The screen's stored list itself, so callers may clear or edit it. */
    fun getFieldsForScreen(screen: EventScreen): ArrayList<SchemeStatSak.RegistrationFieldItem> =
        screenFields.getOrPut(screen) { ArrayList() }

    /** Replaces the screen's fields. */
    fun addFieldsForScreen(screen: EventScreen, fields: List<SchemeStatSak.RegistrationFieldItem>) {
        screenFields[screen] = ArrayList(fields)
    }

    /**
     * A new list: the explicit fields, then those of [current], of [to] and the common ones. A field
     * name already present is not added again, so the earlier source wins.
     */
    fun getFieldsForScreens(
        current: EventScreen?,
        to: EventScreen? = null,
        fields: List<SchemeStatSak.RegistrationFieldItem>? = null
    ): ArrayList<SchemeStatSak.RegistrationFieldItem> {
        val result = ArrayList<SchemeStatSak.RegistrationFieldItem>()
        val sources = listOfNotNull(
            fields,
            current?.let { screenFields[it] },
            to?.takeIf { it != current }?.let { screenFields[it] },
            commonFields
        )
        for (source in sources) {
            for (item in source) {
                if (result.none { it.name == item.name }) result.add(item)
            }
        }
        return result
    }
}
