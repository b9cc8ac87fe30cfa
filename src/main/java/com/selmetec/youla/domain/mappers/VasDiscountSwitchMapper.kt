/*
 * Builds the bonus-discount switch row from VasSettings, the current bonus-payment choice and an
 * error flag. It is shaped as an RxJava Function3, so it can be passed to a combining operator,
 * and VasListMapper also calls apply directly. The title comes from string resources and the
 * subtitle from the settings.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.dto.VasSettings
import com.selmetec.youla.models.presentation.VasDiscountSwitchItem
import com.selmetec.youla.models.presentation.VasDiscountSwitchMeta

import io.reactivex.functions.Function3

import javax.inject.Inject

class VasDiscountSwitchMapper @Inject constructor(
        private val resourcesProvider: ResourceProvider,
) : Function3<VasSettings, Boolean, Boolean, VasDiscountSwitchItem> {

    override fun apply(
            settings: VasSettings,
            isBonusPayment: Boolean,
            hasError: Boolean,
    ): VasDiscountSwitchItem {
        val meta = VasDiscountSwitchMeta(settings.isBonusZero)
        // An error switches the subtitle to the error colour. isBonusEnabled is the inverse of
        // isBonusZero, so a zero bonus shows the switch as disabled.
        val linkTextColor = if (hasError) {
            com.selmetec.youla.base.design_resources.R.color.text_error
        } else {
            com.selmetec.youla.base.design_resources.R.color.text_secondary
        }
        return VasDiscountSwitchItem(
            title = resourcesProvider.getString(R.string.vas_discount_switch_title),
            subTitle = settings.bonusDescription,
            isChecked = isBonusPayment,
            isBonusEnabled = !settings.isBonusZero,
            subtitleTextColor = linkTextColor,
            hasError = hasError,
            meta = meta,
        )
    }
}
