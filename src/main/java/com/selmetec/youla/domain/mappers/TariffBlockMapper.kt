/*
 * Turns a tariff's benefits into display items, producing one TariffPackItem per benefit. Each
 * pack holds a "now" block built from the current sizes. When the next period's sizes differ, the
 * benefit is not deleted and autoprolongation is on, it also holds a "next" block dated by
 * nextPaymentTime. Each block has four rows in a fixed order: limits, VAS premium, VAS turbo and
 * VAS boost. Row values come from getSizeFormatted. The now block shows usage against the pack
 * size, while the next block shows only the pack size. A row whose pack size is 0 is marked
 * disabled.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.TariffPackBlockItem
import com.selmetec.youla.models.TariffPackItem
import com.selmetec.youla.models.TariffPackRowItem
import com.selmetec.youla.models.dto.TariffBenefit
import com.selmetec.youla.models.dto.TariffContext
import com.selmetec.youla.models.dto.TariffDictionaries
import com.selmetec.youla.models.entity.Icon
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.utils.ResourceProvider

import io.reactivex.functions.Function4

import javax.inject.Inject

/**
 * Implements Function4 so it can be used directly as an RxJava combining function over benefits,
 * autoprolong flag, status title and payment time.
 */
class TariffBlockMapper @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val dateTimeFormatter: DateTimeFormatter
) : Function4<List<TariffBenefit>, Boolean, String, Long, List<AdapterItem>> {

    /**
     * These block ids tell the two tabs apart; "now" is always present, "next" only conditionally.
     */
    private val NOW_TAB_ID = "now"
    private val NEXT_TAB_ID = "next"

    /**
     * The output keeps the order of benefits, and an empty benefit list yields an empty list.
     */
    override fun apply(
            benefits: List<TariffBenefit>,
            autoprolong: Boolean,
            statusTitle: String,
            nextPaymentTime: Long
    ): List<AdapterItem> = mutableListOf<AdapterItem>().apply {
        benefits.forEach { benefitContainer ->
            val anOr: String = benefitContainer.icon.and ?: ""

            TariffPackItem(
                    title = benefitContainer.title,
                    status = if (!benefitContainer.isDeleted && autoprolong) {
                        ""
                    } else {
                        statusTitle
                    },
                    iconUrl = anOr,
                    items = transformBlock(
                            context = benefitContainer.context,
                            dictionaries = benefitContainer.dictionaries,
                            isDeleted = benefitContainer.isDeleted,
                            autoprolong = autoprolong,
                            nextPaymentTime = nextPaymentTime
                    )
            ).also { tariffPackItem -> add(tariffPackItem) }
        }
    }

    /**
     * Produces one or two blocks per benefit, with "now" always first.
     */
    private fun transformBlock(
            context: TariffContext,
            dictionaries: TariffDictionaries,
            isDeleted: Boolean,
            autoprolong: Boolean,
            nextPaymentTime: Long
    ) = mutableListOf<TariffPackBlockItem>().apply {
        //add now
        TariffPackBlockItem(
                id = NOW_TAB_ID,
                title = resourceProvider.getString(R.string.tariff_now),
                items = transformTariffNowRows(context, dictionaries)
        ).also { addTariffNowPackBlockItem ->
            add(addTariffNowPackBlockItem)
        }
       //add next
        if (hasDifferent(context) && !isDeleted && autoprolong) {
            // The tab title passes the next payment date, formatted without the year, into the
            // R.string.tariff_from string.
            TariffPackBlockItem(
                    id = NEXT_TAB_ID,
                    title = resourceProvider.getString(R.string.tariff_from, dateTimeFormatter.getDateWithoutYear(nextPaymentTime)),
                    items = transformTariffNextRows(context, dictionaries)
            ).also { addTariffNowPackBlockItem ->
                add(addTariffNowPackBlockItem)
            }
        }
    }

    /**
     * Now rows pass isNow = true, so each non-zero pack renders as used-of-size through
     * tariff_used_from.
     */
    private fun transformTariffNowRows(
            context: TariffContext,
            dictionaries: TariffDictionaries
    ): List<TariffPackRowItem> = mutableListOf<TariffPackRowItem>().apply {
        //Лимиты
        transformTariffRow(
                label = dictionaries.labels.limitsLabel,
                icon = dictionaries.icons.limitsIcon,
                sizeUsed = context.used,
                sizePack = context.size,
                isNow = true
        ).also { transformTariffRow ->
            add(transformTariffRow)
        }
        //ВАС ПРЕМИУМ
        transformTariffRow(
                label = dictionaries.labels.vasPremiumLabel,
                icon = dictionaries.icons.vasPremiumIcon,
                sizeUsed = context.vasPremiumUsed,
                sizePack = context.vasPremiumSize,
                isNow = true
        ).also { transformTariffRow ->
            add(transformTariffRow)
        }
        //ВАС ТУРБО
        transformTariffRow(
                label = dictionaries.labels.vasTurboLabel,
                icon = dictionaries.icons.vasTurboIcon,
                sizeUsed = context.vasTurboUsed,
                sizePack = context.vasTurboSize,
                isNow = true
        ).also { transformTariffRow ->
            add(transformTariffRow)
        }
        //ВАС БУСТ
        transformTariffRow(
                label = dictionaries.labels.vasBoostLabel,
                icon = dictionaries.icons.vasBoostIcon,
                sizeUsed = context.vasBoostUsed + context.boostUsed,
                sizePack = context.vasBoostSize + context.boostSize,
                isNow = true
        ).also { transformTariffRow ->
            add(transformTariffRow)
        }
    }

    /**
     * Next rows pair current usage with next-period sizes. Since isNow is false, only the pack
     * size is displayed and the usage argument has no effect on the text.
     */
    private fun transformTariffNextRows(
            context: TariffContext,
            dictionaries: TariffDictionaries
    ): List<TariffPackRowItem> = mutableListOf<TariffPackRowItem>().apply {
        //Лимиты
        transformTariffRow(
                label = dictionaries.labels.limitsLabel,
                icon = dictionaries.icons.limitsIcon,
                sizeUsed = context.used,
                sizePack = context.nextSize,
                isNow = false
        ).also { transformTariffRow ->
            add(transformTariffRow)
        }
        //ВАС ПРЕМИУМ
        transformTariffRow(
                label = dictionaries.labels.vasPremiumLabel,
                icon = dictionaries.icons.vasPremiumIcon,
                sizeUsed = context.vasPremiumUsed,
                sizePack = context.vasNextPremiumSize,
                isNow = false
        ).also { transformTariffRow ->
            add(transformTariffRow)
        }
        //ВАС ТУРБО
        transformTariffRow(
                label = dictionaries.labels.vasTurboLabel,
                icon = dictionaries.icons.vasTurboIcon,
                sizeUsed = context.vasTurboUsed,
                sizePack = context.vasNextTurboSize,
                isNow = false
        ).also { transformTariffRow ->
            add(transformTariffRow)
        }
        //ВАС БУСТ
        transformTariffRow(
                label = dictionaries.labels.vasBoostLabel,
                icon = dictionaries.icons.vasBoostIcon,
                sizeUsed = context.vasBoostUsed + context.boostUsed,
                sizePack = context.vasNextBoostSize + context.nextBoostSize,
                isNow = false
        ).also { transformTariffRow ->
            add(transformTariffRow)
        }
    }

    /**
     * Null labels and icons fall back to "", and isDisable depends only on the pack size being 0,
     * not on usage.
     */
    private fun transformTariffRow(
            label: String?,
            icon: Icon?,
            sizeUsed: Int,
            sizePack: Int,
            isNow: Boolean
    ) = TariffPackRowItem(
            iconUrl = icon?.and ?: "",
            title = label ?: "",
            isDisable = sizePack == 0,
            // 100/500
            value = getSizeFormatted(sizeUsed, sizePack, isNow)
    )

    /**
     * Compares four size pairs. The plain boostSize/nextBoostSize pair is not compared, so a
     * change only there does not add a next block.
     */
    private fun hasDifferent(context: TariffContext) =
            context.size != context.nextSize || context.vasBoostSize != context.vasNextBoostSize || context.vasTurboSize != context.vasNextTurboSize || context.vasPremiumSize != context.vasNextPremiumSize


    /**
     * For example, now with used 100 and pack 500 gives tariff_used_from("100", "500"). A now pack
     * of 0 gives "0", and any next row with pack 500 gives "500".
     */
    private fun getSizeFormatted(sizeUsed: Int, sizePack: Int, isNow: Boolean) =
            if (isNow && sizePack != 0) {
                resourceProvider.getString(R.string.tariff_used_from, sizeUsed.toString(), sizePack.toString())
            } else {
                sizePack.toString()
            }
}
