package com.selmetec.youla.choose_location.presentation

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector

/**
 * Hosts ChooseLocationFragment for ChooseLocationActivityContract. The fragment's router sets the
 * result and finishes; the first fragment is the first back stack entry, so the router's back
 * closes the screen once only it is left.
 */
class ChooseLocationActivity : BaseActivity(), HasAndroidInjector {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragments and the back stack.
        if (savedInstanceState == null) {
            // The contract puts the config under the class's simple name; a missing extra throws.
            val config: ChooseLocationConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    ChooseLocationConfig::class.simpleName,
                    ChooseLocationConfig::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(ChooseLocationConfig::class.simpleName)!!
            }

            supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, createChooseLocationFragment(config))
                .addToBackStack(null)
                .commit()
        }
    }
}
