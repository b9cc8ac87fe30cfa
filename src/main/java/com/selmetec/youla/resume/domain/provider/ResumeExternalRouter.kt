/*
 * Navigation that leaves the resume module: it opens a web page or starts a location picker from a
 * given activity. ResumeRouter calls these methods with its host activity and only while that
 * activity is alive.
 */
package com.selmetec.youla.resume.domain.provider

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem

interface ResumeExternalRouter {

    fun showWebView(activity: BaseActivity, url: String)

    /**
     * The arguments mirror ResumeRouteEvent.ShowChooseLocation, plus a request code that the
     * caller supplies for the returned result.
     */
    fun showChooseLocation(
        activity: BaseActivity,
        requestCode: Int,
        title: String,
        applyButtonText: String,
        showSearchCounter: Boolean,
        radiusList: List<SelectableBubbleItem>,
        addNewAddress: Boolean,
        startLocation: ExtendedLocation,
        isDialog: Boolean
    )
}
