/*
 * Hosts the tariff landing fragment as the whole content view. It reads TariffLandingInitData from
 * the launching intent under the class's simple-name key, which
 * createAddProductTariffLandingIntent writes. Finishing plays a slide-down exit animation.
 */
package com.selmetec.youla.product.add_product_tariff_landing.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.selmetec.youla.R
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.di.feature.payments.SpreadingFeature
import dagger.android.HasAndroidInjector

/**
 * Activity for add product with tariff feature.
 */
class AddProductTariffLandingActivity : BaseActivity(), HasAndroidInjector, SpreadingFeature {
	override fun finish() {
		super.finish()
		// The enter animation is 0, so only this screen animates out.
		overridePendingTransition(0, R.anim.product_slide_out_down_360)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This runs only on first creation. After recreation the fragment manager restores the
		// existing fragment and its state instead of having it replaced.
		if (savedInstanceState == null) {
			// API 33+ uses the typed getter. Older versions use the deprecated untyped one. Either
			// way, a missing extra fails the non-null cast with an exception.
			val args = (if (Build.VERSION.SDK_INT >= 33) {
				intent.getParcelableExtra(TariffLandingInitData::class.simpleName, TariffLandingInitData::class.java)
			} else {
				@Suppress("DEPRECATION")
				intent.getParcelableExtra<TariffLandingInitData>(TariffLandingInitData::class.simpleName)
			}) as TariffLandingInitData
			// commitNow applies the transaction synchronously before onCreate returns.
			supportFragmentManager
				.beginTransaction()
				.replace(
					android.R.id.content,
					createAddProductTariffLandingFragment(args)
				)
				.commitNow()
		}
	}
}

fun createAddProductTariffLandingIntent(
	context: Context,
	initData: TariffLandingInitData
): Intent {
	return Intent(context, AddProductTariffLandingActivity::class.java).apply {
		// This key must match the one onCreate reads back.
		putExtra(TariffLandingInitData::class.simpleName, initData)
	}
}
