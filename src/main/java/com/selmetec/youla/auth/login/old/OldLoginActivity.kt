/*
 * Hosts the old login screen as an activity that puts one OldAuthFragment into the content area,
 * built from an Action and SourceScreen read from the launch intent. Activity results go to that
 * fragment first.
 */
package com.selmetec.youla.auth.login.old

import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.auth.data.analytics.toAuthAction
import com.selmetec.youla.auth.data.analytics.toLabel
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.di.feature.AppStartFeature
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector

class OldLoginActivity : BaseActivity(), HasAndroidInjector, AppStartFeature {

    /**
     * Results go to the fragment in android.R.id.content, so it receives results of what it
     * started; default handling runs only when no fragment is there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data)
        else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no action extra, IgnoreAction is passed, so the fragment always receives a non-null
        // action.
        val action = intent.getParcelableExtra<Action>(EXTRA_ACTION) ?: IgnoreAction()
        // This may be null when the extra is absent; the label and auth action are still derived
        // from it.
        val sourceScreen = intent.getParcelableExtra<SourceScreen>(EXTRA_SOURCE_SCREEN)
        val label = sourceScreen.toLabel()
        val authAction = sourceScreen.toAuthAction()
        // On recreation the fragment manager restores the fragment, so replacing it again would
        // discard its state; commitNow adds it synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(android.R.id.content, OldAuthFragment.getInstance(action, label, authAction))
                    .commitNow()
        }
    }
}
