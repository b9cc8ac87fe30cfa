/*
 * Opens screens outside the resume feature on its behalf. The location picker is configured from
 * the caller's arguments and started through ChooseLocationDelegate with the given request code,
 * and a web page is opened with WebViewIntent.
 */
package com.selmetec.youla.resume

import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.data.RadiusBubbleItem
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.resume.domain.provider.ResumeExternalRouter
import javax.inject.Inject

class ResumeExternalRouterImpl @Inject constructor(
    private val chooseLocationDelegate: ChooseLocationDelegate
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
        val chooseLocationConfig = ChooseLocationConfig(
            title = title,
            applyButtonText = applyButtonText,
            showSearchCounter = showSearchCounter,
            radiusList = radiusList.map {
                // Each bubble's data is cast to Int for the radius, so every item passed in must
                // hold an Int there or the cast throws ClassCastException. Text and selection are
                // copied as they are.
                RadiusBubbleItem(
                    radius = it.data as Int,
                    text = it.text,
                    isSelected = it.selected
                )
            },
            addNewAddress = addNewAddress,
            startLocation = startLocation,
            isDialog = isDialog
        )

        // openAsActivity is called whatever isDialog says; isDialog is only passed along inside
        // the config.
        chooseLocationDelegate.openAsActivity(
            context = activity,
            config = chooseLocationConfig,
            requestCode = requestCode
        )
    }

    override fun showWebView(activity: BaseActivity, url: String) {
        WebViewIntent().withURL(url).execute(activity)
    }

}
