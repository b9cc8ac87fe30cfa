/*
 * Connects the resume feature to shared screens without holding any state of its own.
 * showChooseLocation packs its arguments into a ChooseLocationConfig and opens the location picker
 * as an activity through the injected delegate. showWebView builds a web view intent for a URL and
 * runs it from the given activity.
 */
package com.selmetec.youla.features.resume

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.data.RadiusBubbleItem
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.resume.domain.provider.ResumeExternalRouter
import com.selmetec.youla.webview.WebViewIntent

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ResumeExternalRouterImpl @Inject constructor(
    private val chooseLocationDelegate: ChooseLocationDelegate,
) : ResumeExternalRouter {

    override fun showChooseLocation(
        activity: BaseActivity,
        requestCode: Int,
        title: String,
        applyButtonText: String,
        showSearchCounter: Boolean,
        radiusList: List<SelectableBubbleItem>,
        addNewAddress: Boolean,
        startLocation: ExtendedLocation,
        isDialog: Boolean
    ) {
        chooseLocationDelegate.openAsActivity(
            context = activity,
            config = ChooseLocationConfig(
                title = title,
                applyButtonText = applyButtonText,
                showSearchCounter = showSearchCounter,
                radiusList = radiusList.map { RadiusBubbleItem(it.data as Int, it.text, it.selected) },
                addNewAddress = addNewAddress,
                startLocation = startLocation,
                isDialog = isDialog
            ),
            requestCode = requestCode
        )
    }

    override fun showWebView(activity: BaseActivity, url: String) {
        // A new WebViewIntent is built on every call, and the URL is passed on as given with no
        // checks here.
        WebViewIntent()
            .withURL(url)
            .execute(activity)
    }
}
