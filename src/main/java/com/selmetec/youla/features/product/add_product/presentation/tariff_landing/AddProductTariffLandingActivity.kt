/*
 * Hosts the tariff landing screen for the add-product flow. On first creation it reads
 * TariffLandingInitData from the launching intent and shows the fragment built from it. The
 * fragment sets the result and calls finish, which this activity animates as a slide to the right.
 */
package com.selmetec.youla.features.product.add_product.presentation.tariff_landing

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.R
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.feature.payments.SpreadingFeature
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector

class AddProductTariffLandingActivity : BaseActivity(), HasAndroidInjector, SpreadingFeature {

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> = super<SpreadingFeature>.getFeatureComponents()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment, and adding it again would make a duplicate.
        if (savedInstanceState == null) {
            // The key is the class simple name, as written by createAddProductTariffLandingIntent;
            // the !! throws if the extra is absent.
            val data: TariffLandingInitData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(TariffLandingInitData::class.simpleName, TariffLandingInitData::class.java)!!
            } else {
                intent.getParcelableExtra<TariffLandingInitData>(TariffLandingInitData::class.simpleName)!!
            }
            // commitNow attaches the fragment synchronously, before onCreate returns.
            supportFragmentManager.beginTransaction().replace(
                android.R.id.content,
                createAddProductTariffLandingFragment(data)
            ).commitNow()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.exit_to_right)
    }

}
