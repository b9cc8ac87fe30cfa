/*
 * Opens PromocodeActivity with up to three optional values: a YAction, a source screen and a
 * promocode string. The class is open so it can be subclassed. Each with-method accepts null.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.PromocodeActivity
import com.selmetec.youla.models.analytics.SourceScreen

open class PromocodeIntent : YIntent() {

    private var action: YAction? = null
    private var sourceScreen: SourceScreen? = null
    private var promocode: String? = null

    /**
     * Each value is written only if it is non-null. Passing null to a setter therefore clears an
     * earlier value instead of storing an empty extra.
     */
    override fun fillUpAndValidateParameters() {
        action?.let { params.putParcelable("yaction", it) }
        sourceScreen?.let { params.putParcelable(ExtraKeys.SOURCE_SCREEN, it) }
        promocode?.let { params.putString(ExtraKeys.PROMOCODE, it)}
    }

    fun withAction(action: YAction?): PromocodeIntent {
        this.action = action
        return this
    }

    fun withSourceScreen(sourceScreen: SourceScreen?):PromocodeIntent {
        this.sourceScreen = sourceScreen
        return this
    }

    fun withPromocode(promocode: String?) : PromocodeIntent {
        this.promocode = promocode
        return this
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, PromocodeActivity::class.java)
    }
}
