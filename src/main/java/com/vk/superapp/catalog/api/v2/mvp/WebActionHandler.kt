/*
 * Because the defaulted title comes before the required sectionTrackCode, callers that omit title
 * must use named arguments.
 */
package com.vk.superapp.catalog.api.v2.mvp

import com.vk.superapp.api.dto.widgets.actions.WebAction

interface WebActionHandler {
    fun handleAction(webAction: WebAction?, title: String? = null, sectionTrackCode: String, innerIndex: Int? = null)
    fun handleShowHint(sectionId: String)
}
