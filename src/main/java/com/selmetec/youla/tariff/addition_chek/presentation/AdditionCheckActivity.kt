/*
 * Hosts the addition-check screen by taking an AdditionCheckInitData parcel from the launching
 * intent and rebuilding an AdditionCheckFragment from it. The fragment fills the window's content
 * area. A back press closes the activity directly, and the feature component list comes from
 * SpreadingFeature.
 */
package com.selmetec.youla.tariff.addition_chek.presentation

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.feature.payments.SpreadingFeature
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.tariff.addition_chek.presentation.model.AdditionCheckInitData
import dagger.android.HasAndroidInjector

class AdditionCheckActivity :
    BaseActivity(),
    HasAndroidInjector,
    SpreadingFeature {
    /**
     * Uses the list from SpreadingFeature's own implementation of this member.
     */
    override fun getFeatureComponents(): List<Class<out FeatureComponent>> = super<SpreadingFeature>.getFeatureComponents()

    override fun onBackPressed() {
        // Super is not called, so the activity always finishes at once. The fragment's Back route
        // event also lands here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on the first creation. After recreation the fragment manager restores the
        // fragment, and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            val key = AdditionCheckInitData::class.simpleName
            // The typed getParcelableExtra overload exists only from API 33. Older devices use the
            // deprecated untyped call.
            val data: AdditionCheckInitData = if (Build.VERSION.SDK_INT >= 33) {
                // The key must match the one used in createAdditionCheckActivityIntent. The !!
                // throws if the intent has no such extra.
                intent.getParcelableExtra(key, AdditionCheckInitData::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<AdditionCheckInitData>(key)!!
            }
            val fragment = createAdditionCheckFragment(
                productId = data.productId,
                tariffId = data.tariffId,
                alias = data.alias,
                isAutoRenewalChecked = data.isAutoRenewalChecked,
                addSize = data.addSize,
                isTrial = data.isTrial,
                categorySlugId =  data.categorySlugId,
                location = data.location,
                paymentMethod = data.paymentMethod,
            )
            // commitNow runs the replace synchronously, so the fragment is attached before
            // onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, fragment::class.simpleName)
                .commitNow()
        }
    }
}
