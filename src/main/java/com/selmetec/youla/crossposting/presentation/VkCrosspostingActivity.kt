/*
 * Hosts the crossposting flow: on creation it reads its init data from the launching intent and
 * hands it to the injected router as an open event.
 */
package com.selmetec.youla.crossposting.presentation

import android.os.Bundle

import com.selmetec.youla.crossposting.domain.model.VkCrosspostingInitData
import com.selmetec.youla.crossposting.presentation.event.VkCrosspostingRouteEvent
import com.selmetec.youla.presentation.activity.BaseActivity

import dagger.android.HasAndroidInjector

import javax.inject.Inject

class VkCrosspostingActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var router: VkCrosspostingRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed by the class simple name, as in createVkCrosspostingIntent; the !! throws when the
        // extra is absent.
        val initData: VkCrosspostingInitData =
            intent.getParcelableExtra(VkCrosspostingInitData::class.simpleName)!!

        // Runs on every creation, including recreation; the router skips this when the content
        // container already holds a fragment.
        router.handleEvent(VkCrosspostingRouteEvent.OpenVkCrossposting(initData))
    }
}
