/*
 * Gathers the options for opening CreatePacketsActivity and turns them into Intent extras. Each
 * with* method stores one value on this instance and returns it, so calls can be chained in any
 * order before getTargetIntent reads them. The properties have private setters, so only these
 * methods change them. getTargetIntent writes every property, nulls and the empty default source
 * screen included, so the started activity finds each key present whether or not it was set.
 */
package com.selmetec.youla.tariff.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.actions.Action
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.tariff.models.domain.TariffProduct
import com.selmetec.youla.tariff.presentation.activity.CreatePacketsActivity

class PacketsCreateIntent : YIntent() {
    var cancelPacketId: String? = null
        private set
    var action: Action? = null
        private set
    var product: TariffProduct? = null
        private set
    var sourceScreen: String = ""
        private set

    var presetCategorySlug: String? = null
        private set

    var presetGeoType: String? = null
        private set

    var presetLimitSize: Int? = null
        private set

    /**
     * Starts false, and only withLimitsPackages changes it, always to true; nothing sets it back.
     */
    var isLimitsPackage: Boolean = false
        private set

    fun withPresetCategory(slug: String): PacketsCreateIntent {
        this.presetCategorySlug = slug
        return this
    }

    fun withPresetGeoType(geoType: String): PacketsCreateIntent {
        this.presetGeoType = geoType
        return this
    }

    fun withLimitsPackages(): PacketsCreateIntent {
        this.isLimitsPackage = true
        return this
    }

    fun withPresetLimitSize(limitSize: Int): PacketsCreateIntent {
        this.presetLimitSize = limitSize
        return this
    }

    fun withCancelPacket(packetId: String): PacketsCreateIntent {
        this.cancelPacketId = packetId
        return this
    }

    fun withAction(action: Action): PacketsCreateIntent {
        this.action = action
        return this
    }

    fun withProduct(product: TariffProduct): PacketsCreateIntent {
        this.product = product
        return this
    }

    fun withSourceScreen(sourceScreen: String): PacketsCreateIntent {
        this.sourceScreen = sourceScreen
        return this
    }

    override fun fillUpAndValidateParameters() {

    }

    override fun getTargetIntent(context: Context): Intent {
        val intent = Intent(context, CreatePacketsActivity::class.java)
        // The value stored under CATEGORY_ID is the preset slug.
        intent.putExtra(YIntent.ExtraKeys.CATEGORY_ID, presetCategorySlug)
        intent.putExtra(YIntent.ExtraKeys.GEO_TYPE_KEY, presetGeoType)
        // presetLimitSize is an Int?, so it goes in as a boxed Serializable value rather than a
        // primitive int, and it is null when unset.
        intent.putExtra(YIntent.ExtraKeys.LIMIT_PACKAGES, presetLimitSize)
        intent.putExtra(YIntent.ExtraKeys.IS_LIMITS_PACKAGES, isLimitsPackage)
        intent.putExtra(YIntent.ExtraKeys.PACKET_ID, cancelPacketId)
        intent.putExtra(YIntent.ExtraKeys.FINISH_ACTION, this.action)
        intent.putExtra(YIntent.ExtraKeys.PRODUCT, product)
        intent.putExtra(YIntent.ExtraKeys.SOURCE_SCREEN, sourceScreen)
        return intent
    }
}
