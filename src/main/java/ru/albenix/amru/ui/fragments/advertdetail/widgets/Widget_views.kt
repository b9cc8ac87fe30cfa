/*
 * Helpers for widget views. prepare makes a view visible before handing it the model.
 * wrapPriceStatWithCurrentPrice decorates a price-statistics view so that the advert being viewed
 * appears among its price items.
 */
package ru.albenix.amru.ui.fragments.advertdetail.widgets

import android.view.View
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.PriceStat
import ru.albenix.amru.model.PriceStatItem
import ru.albenix.amru.model.StatCategory

internal fun <T, V> V.prepare(model: WidgetModel<T>) where V: View, V: WidgetView<T> {
    visibility = View.VISIBLE
    this.setModel(model)
}

fun WidgetView<PriceStat>.wrapPriceStatWithCurrentPrice(advert: Advert): WidgetView<PriceStat> {
    val wrapped = this

    return object : WidgetView<PriceStat> {
        override fun setModel(widgetModel: WidgetModel<PriceStat>) {
            // Mutates the PriceStat held by the model in place, before the wrapped view sees it.
            tryAddCurrentPrice(widgetModel.model, advert)
            wrapped.setModel(widgetModel)
        }

        private fun tryAddCurrentPrice(stat: PriceStat?, advert: Advert) {
            val currentAdvertStat = currentAdvertToStatItem(advert)
            if (currentAdvertStat == null || stat == null) return

            // A matching advertId is replaced in place and otherwise the item is appended, so
            // repeated setModel calls leave one entry for this advert.
            val oldValue = stat.prices.firstOrNull { it.advertId == currentAdvertStat.advertId }

            oldValue?.also { old ->

                stat.prices[stat.prices.indexOf(old)] = currentAdvertStat
            } ?: run {

                stat.prices.add(currentAdvertStat)
            }
        }

        private fun currentAdvertToStatItem(advert: Advert): PriceStatItem? {
            val mileage = advertMileageInt(advert)
            // When mileage is unusable the stat is left unchanged.
            if (mileage == -1) return null
            return PriceStatItem(
                advert.id,
                advert.prices!!.RUR.toInt(),
                mileage,
                StatCategory.CURRENT,
                advert.brand,
                advert.model,
                advert.generation,
                advert.year,
                null
            )
        }

        private fun advertMileageInt(advert: Advert): Int {
            return try {
                // New adverts count as zero mileage. For used ones, "120000" parses to 120000,
                // while non-numeric text throws and yields -1.
                if (advert.isNew()) 0 else Integer.parseInt(advert.mileage)
            } catch (e: NumberFormatException) {
                return -1
            }
        }
    }
}
