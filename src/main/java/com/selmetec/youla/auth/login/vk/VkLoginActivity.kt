/*
 * Hosts the VK auth fragment in a translucent activity. createVkLoginIntent packs the action and
 * source screen into extras. onCreate reads them back, derives the source label and auth action,
 * and adds the fragment only when there is no saved state, since after recreation the fragment
 * manager restores it.
 */
package com.selmetec.youla.auth.login.vk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.auth.data.analytics.toAuthAction
import com.selmetec.youla.auth.data.analytics.toLabel
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.di.feature.AppStartFeature
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.activity.TranslucentActivity
import dagger.android.HasAndroidInjector

private const val EXTRA_ACTION = "EXTRA_ACTION"
private const val EXTRA_SOURCE_SCREEN = "EXTRA_SOURCE_SCREEN"

fun Context.createVkLoginIntent(action: Action?, sourceScreen: SourceScreen) : Intent {
    return Intent(this, VkLoginActivity::class.java).apply {
        putExtra(EXTRA_ACTION, action)
        // The cast selects the Parcelable overload of putExtra, which matches the
        // getParcelableExtra read in onCreate.
        putExtra(EXTRA_SOURCE_SCREEN, sourceScreen as Parcelable)
    }
}

class VkLoginActivity : BaseActivity(), HasAndroidInjector, AppStartFeature, TranslucentActivity {
    override fun finish() {
        super.finish()
        // Passing zero for both animation ids turns off the exit transition.
        overridePendingTransition(0, 0)
    }

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
            super<AppStartFeature>.getFeatureComponents()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing action falls back to IgnoreAction, so the fragment always receives a non-null
        // action.
        val action = intent.getParcelableExtra<Action>(EXTRA_ACTION) ?: IgnoreAction()
        // sourceScreen may be null, and toLabel and toAuthAction are called on that nullable
        // value.
        val sourceScreen = intent.getParcelableExtra(EXTRA_SOURCE_SCREEN) as SourceScreen?
        val sourceScreenLabel = sourceScreen.toLabel()
        val authAction = sourceScreen.toAuthAction()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                    android.R.id.content,
                    createVkAuthFragment(action, sourceScreenLabel, authAction)
            ).commitNow()
        }
    }
}
