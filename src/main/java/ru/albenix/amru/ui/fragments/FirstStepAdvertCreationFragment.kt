/*
 * Runs the first step of creating a new advert. onCreate logs step-1 analytics and binds
 * advertOptions to the registry's shared subject. afterView fetches an external id when none is
 * set and refreshes the form unless state is being restored. The same advertOptions object is
 * handed on to the second step.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import ru.am.kutils.sugar.Action
import ru.albenix.amru.model.AdvertExternalId
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.analytics.AnalyticsAdAddingFormOld

class FirstStepAdvertCreationFragment : BaseFirstStepAdvertCreationFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsAdAddingFormOld.adAddingFormStep1()

        advertOptions.setSubject(Registry.registry().advertOptionsSubject)
    }

    override fun afterView() {
        // The request is asynchronous; its callback later writes both externalId and check onto
        // advertOptions.
        if (advertOptions.externalId == null) getExternalId()
        if (!isRestoreState) onAdvertOptionChanged(advertOptions)
    }

    private fun getExternalId() {
        serverApi.getExternalIdForNewAdvert(ExtendedRequestCallback.callback(object : Action<AdvertExternalId> {
            override fun apply(id: AdvertExternalId) {
                advertOptions.also { o -> o.externalId = id.externalId; o.check = id.check }
            }
        }))
    }

    override fun createNextStepFragment(): SecondStepAdvertCreationFragment =
            SecondStepAdvertCreationFragment()
                    .apply { advertOptions = this@FirstStepAdvertCreationFragment.advertOptions }
}
