/*
 * Screen that shows the store promo: it reads the StorePromoEntity put into its intent by
 * StorePromoIntent and hosts the promo fragment built from it.
 */
package com.selmetec.youla.store.store_promo.presentation.activity

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.di.feature.payments.StoreFeature
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.store.store_promo.domain.StorePromoEntity
import com.selmetec.youla.store.store_promo.presentation.fragment.createStorePromoFragment
import dagger.android.HasAndroidInjector

class StorePromoActivity : BaseActivity(), HasAndroidInjector, StoreFeature {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // API 33 added the typed getParcelableExtra; older versions need the deprecated
            // untyped form.
            val storePromoEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    StorePromoEntity::class.simpleName,
                    StorePromoEntity::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<StorePromoEntity>(StorePromoEntity::class.simpleName)
            }!!
            // The preceding double bang throws if the extra is missing. commitNow attaches the
            // fragment synchronously, before onCreate returns.
            supportFragmentManager
                .beginTransaction()
                .add(
                    android.R.id.content,
                    createStorePromoFragment(storePromoEntity)
                )
                .commitNow()
        }
    }
}
