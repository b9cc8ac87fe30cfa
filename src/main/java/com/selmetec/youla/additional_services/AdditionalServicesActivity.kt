package com.selmetec.youla.additional_services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment
import com.selmetec.youla.di.feature.payments.TariffFeature
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector

/**
 * Hosts AdditionalServicesFragment, which routes on its own; the fragment is added once, and after
 * a recreation the fragment manager restores it.
 */
class AdditionalServicesActivity : BaseActivity(), HasAndroidInjector, TariffFeature {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AdditionalServicesFragment())
                .commit()
        }
    }
}

/**
 * Builds an explicit intent for the screen with no extras or flags.
 */
internal fun createAdditionalServicesActivity(context: Context): Intent {
    return Intent(context, AdditionalServicesActivity::class.java)
}
