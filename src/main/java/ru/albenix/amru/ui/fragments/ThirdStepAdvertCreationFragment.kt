/*
 * Third step of the advert creation flow, which logs the step-3 analytics event in onCreate and
 * passes its advertOptions on to the last creation step.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle

import ru.albenix.amru.utils.analytics.AnalyticsAdAddingFormOld

class ThirdStepAdvertCreationFragment : BaseThirdStepAdvertCreationFragment() {
    override fun createNextStepFragment() = LastStepAdvertCreationFragment().also { it.advertOptions = advertOptions }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsAdAddingFormOld.adAddingFormStep3()
    }

    override fun afterView() {}
}
