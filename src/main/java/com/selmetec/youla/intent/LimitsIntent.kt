/*
 * Builds the Android Intent that opens LimitsActivity, carrying a product, publish type, optional
 * finish action, modal flag and source screen as extras. Callers chain the with* setters, each
 * returning this same instance, and then call getTargetIntent, which copies the field values at
 * that moment into the extras.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.presentation.activities.LimitsActivity
import com.selmetec.youla.presentation.intent.YIntent

class LimitsIntent : YIntent() {

    /**
     * Must be set through withProduct before getTargetIntent runs, because reading an unset
     * lateinit property throws.
     */
    lateinit var product: LimitsProduct
        private set

    var action: Action? = null
        private set

    /**
     * Like product, this must be set through withPublishType before getTargetIntent, or that call
     * throws.
     */
    lateinit var publishType: String
        private set

    var isModal = false
        private set

    var vasSourceScreen: String = ""
        private set

    override fun fillUpAndValidateParameters() {}

    override fun getTargetIntent(context: Context): Intent {
        return with(Intent(context, LimitsActivity::class.java)) {
            putExtra("y_extra_key_key_product", product)
            putExtra("y_extra_key_publish_type_key", publishType)
            putExtra("y_extra_key_finish_action", action)
            putExtra("y_extra_key_is_modal", isModal)
            putExtra("y_extra_key_from_key", vasSourceScreen)
            // Any context that is not an AppCompatActivity, such as an application context, gets
            // NEW_TASK, which Android requires to start an activity from outside an activity; the
            // assignment replaces any flags set earlier.
            if (context !is AppCompatActivity) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            this
        }
    }

    fun withAction(action: Action?): LimitsIntent {
        this.action = action
        return this
    }

    fun withProduct(product: LimitsProduct): LimitsIntent {
        this.product = product
        return this
    }

    fun withPublishType(publishType: String): LimitsIntent {
        this.publishType = publishType
        return this
    }

    fun withVasAsModal(): LimitsIntent {
        this.isModal = true
        return this
    }

    fun withVasSourceScreen(sourceScreen: String): LimitsIntent {
        this.vasSourceScreen = sourceScreen
        return this
    }
}
