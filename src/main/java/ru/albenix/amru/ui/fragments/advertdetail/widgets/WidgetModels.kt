/*
 * Groups one WidgetModel per advert-detail widget, each starting with a null model and a null
 * exists flag. setupWidget reads a null exists as "not yet loaded" and fires the widget's request,
 * so a fresh instance makes every widget load again.
 */
package ru.albenix.amru.ui.fragments.advertdetail.widgets

import ru.am.models.YoulaOwnerProfile
import ru.albenix.amru.model.CarCosts
import ru.albenix.amru.model.ExpertOpinions
import ru.albenix.amru.model.InspectionResult
import ru.albenix.amru.model.Liquidity
import ru.albenix.amru.model.PriceDrop
import ru.albenix.amru.model.PriceStat
import ru.albenix.amru.model.SalePoint
import ru.albenix.amru.model.SimilarAdverts
import ru.albenix.amru.model.review.Reviews
import ru.albenix.amru.net.response.CalculatorDefaults
import ru.albenix.amru.service.vin.VinReportProvider

class WidgetModels {
    val credit = WidgetModel<CalculatorDefaults>(null, null)
    val carPrice = WidgetModel<InspectionResult>(null, null)
    val individual = WidgetModel<YoulaOwnerProfile>(null, null)
    val dealer = WidgetModel<SalePoint>(null, null)
    val priceStat = WidgetModel<PriceStat>(null, null)
    val carCosts = WidgetModel<CarCosts>(null, null)
    val priceDrop = WidgetModel<PriceDrop>(null, null)
    val liquidity = WidgetModel<Liquidity>(null, null)
    val reviews = WidgetModel<Reviews>(null, null)
    val expertOpinions = WidgetModel<ExpertOpinions>(null, null)
    val similar = WidgetModel<SimilarAdverts>(null, null)
    /**
     * The only widget whose model is typed as a List rather than a single object.
     */
    val vinReport = WidgetModel<List<VinReportProvider.VinReportItem>>(null, null)
}
