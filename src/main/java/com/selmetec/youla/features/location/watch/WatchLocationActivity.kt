package com.selmetec.youla.features.location.watch

import android.os.Bundle
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector

/**
 * Hosts WatchLocationFragment, which reads the WatchLocationData from this activity's intent
 * extras (put by WatchLocationIntent).
 */
class WatchLocationActivity : BaseActivity(), HasAndroidInjector {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, WatchLocationFragment())
                .commitNow()
        }
    }
}
