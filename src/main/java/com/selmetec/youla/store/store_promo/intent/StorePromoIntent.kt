/*
 * Wraps a StorePromoEntity in an Intent that starts StorePromoActivity, storing the entity as a
 * parcelable extra.
 */
package com.selmetec.youla.store.store_promo.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.store.store_promo.domain.StorePromoEntity
import com.selmetec.youla.store.store_promo.presentation.activity.StorePromoActivity

class StorePromoIntent(
    private val initData: StorePromoEntity
) : YIntent() {

    override fun fillUpAndValidateParameters() {}

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, StorePromoActivity::class.java).apply {
            // The key is the entity's simple class name, and StorePromoActivity reads with that
            // same key, so both sides must change together.
            putExtra(StorePromoEntity::class.simpleName, initData)
        }
    }
}
