/*
 * Shows the current user's profile screen inside a single fragment container and keeps counters
 * and cash-back alerts current while it is visible. onCreate sets the layout, obtains the counters
 * view model from the injected factory and fills the container. onStart asks the view model to
 * refresh counters on every return to the foreground. onResume subscribes to the alert stream and
 * shows only cash-back alerts.
 */
package com.selmetec.youla.activities.user

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.R
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.app_alert.wrapper.CashBackAlertWrapper
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.payments.ChargedServiceFeature
import com.selmetec.youla.fragments.user.AnonUserProfileFragment
import com.selmetec.youla.fragments.user.MyUserProfileFragment
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.utils.ktx.classTag
import com.selmetec.youla.utils.rx.SchedulersTransformer
import com.selmetec.youla.vm.CountersVm
import com.selmetec.youla.vm.MyProfileScreenData
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class MyProfileActivity : YActivity(), HasAndroidInjector, ChargedServiceFeature {
    @Inject
    lateinit var appAlertManager: AppAlertManager

    @Inject
    lateinit var countersVmFactory: ViewModelFactory<CountersVm>
    /**
     * Assigned in onCreate, which always runs before onStart reads it, so the lateinit access
     * there cannot fail.
     */
    lateinit var countersVm: CountersVm

    /**
     * Key under which the cash-back alert subscription is registered with addDisposable.
     */
    private val alertDisposableKey: String by classTag(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_frame)
        countersVm = ViewModelProvider(viewModelStore, countersVmFactory).get(CountersVm::class.java)

        // A fragment already in the container, as after recreation, is committed again instead of
        // building a new one from the intent extras.
        getLastFragment()?.let { replaceFragment(it) } ?: replaceFragment(getProfileFragment(intent))
    }

    override fun onStart() {
        super.onStart()
        countersVm.updateCounters()
    }

    override fun onResume() {
        super.onResume()
        addDisposable(
            alertDisposableKey,
            appAlertManager.alert()
                .filter { it is CashBackAlertWrapper }
                .compose(SchedulersTransformer.maybe2())
                .subscribe { it.showWithContext(this@MyProfileActivity) }
        )
    }

    private fun getProfileFragment(intent: Intent): androidx.fragment.app.Fragment {
        val action = intent.getParcelableExtra<YAction>("yaction")
        val data = intent.getParcelableExtra<MyProfileScreenData?>(YIntent.ExtraKeys.SCREEN_DATA)
        // Screen data in the extras selects the anonymous profile fragment with that data; without
        // it the user's own profile fragment is used. The action, which may be null, goes to both.
        return if (data != null) {
            AnonUserProfileFragment.Companion.getInstance(data, action)
        } else {
            MyUserProfileFragment.getInstance(action)
        }
    }

    private fun replaceFragment(f: androidx.fragment.app.Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, f).commit()
    }

    private fun getLastFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.container)
    }
}
