/*
 * Hosts a single profile fragment in the mount_frame container and refreshes counters whenever the
 * screen starts. On first creation, the fragment comes from intent extras: AnonUserProfileFragment
 * when screen data is present, otherwise MyUserProfileFragment. After recreation, the fragment
 * already in the container is reused.
 */
package com.selmetec.youla.features.own_profile.presentation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.R
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.feature.payments.ChargedServiceFeature
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.features.counter.presentation.CountersVm
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector
import javax.inject.Inject

internal class MyProfileActivity :
    BaseActivity(), HasAndroidInjector, ChargedServiceFeature {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var appAlertManager: AppAlertManager

    @Inject
    lateinit var countersVmFactory: ViewModelFactory<CountersVm>

    lateinit var countersVm: CountersVm

    private fun findCurrentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.mount_frame)

    private fun createInitialFragment(from: Intent): Fragment {
        // Both branches read the required "yaction" extra; the typed overload is used from API 33
        // on, and a missing extra throws.
        val action = if (Build.VERSION.SDK_INT >= 33) {
            from.getParcelableExtra("yaction", YAction::class.java)!!
        } else {
            from.getParcelableExtra<YAction>("yaction")!!
        }

        val screenData = from.getParcelableExtra<MyProfileScreenData>("y_extra_key_screen_date")

        // The presence of screen data alone picks the anonymous profile fragment; screenData and
        // the action are both passed to it.
        return if (screenData != null) {
            AnonUserProfileFragment.getInstance(screenData, action)
        } else {
            MyUserProfileFragment.getInstance(action)!!
        }
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mount_frame, fragment)
            .commit()
    }

    /**
     * Names ChargedServiceFeature's implementation explicitly, so its feature component list is
     * the one returned.
     */
    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
        super<ChargedServiceFeature>.getFeatureComponents()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_frame)

        // Obtained through the activity's viewModelStore, so the same CountersVm instance is
        // returned after a configuration change.
        countersVm = ViewModelProvider(viewModelStore, countersVmFactory)[CountersVm::class.java]

        val fragment = findCurrentFragment()
        // A fragment restored into mount_frame after recreation is committed again instead of
        // being built anew from the intent.
        if (fragment != null) {
            showFragment(fragment)
        } else {
            showFragment(createInitialFragment(intent))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so counters refresh each time the screen comes back into view.
        countersVm.updateCounters()
    }
}
