/*
 * Hosts the call settings fragment as the whole content of an activity. On first creation it reads
 * CallsSettingsScreenParams from the launching intent, keyed by that class's simple name. It then
 * adds the fragment built from those params, and commitNow applies the change right away.
 */
package com.selmetec.youla.features.callssettings.presentation

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector

class CallsSettingsActivity : BaseActivity(), HasAndroidInjector {

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val key = CallsSettingsScreenParams::class.simpleName
            // API 33 added the typed overload. In both branches the !! throws if the extra is
            // missing.
            val params: CallsSettingsScreenParams = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(key, CallsSettingsScreenParams::class.java)!!
            } else {
                intent.getParcelableExtra<CallsSettingsScreenParams>(key)!!
            }
            transaction
                .add(
                    android.R.id.content,
                    createCallsSettingsFragment(params)
                )
                .commitNow()
        }
    }
}
