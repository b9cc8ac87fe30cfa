/*
 * Gathers the app's analytics interfaces behind a single entry point, with one read-only property
 * per screen or feature area. Callers reach an event through one object, for example
 * analytics.filter.priceFrom(value) or analytics.comparison.view(count). Each property's type is a
 * separate interface that declares that area's events. This interface only exposes those groups
 * and adds no behaviour of its own.
 */
package ru.albenix.amru.utils.analytics

interface Analytics {
    val accounts: AnalyticsAccounts
    val carPriceAdd: AnalyticsCarpriceAdd
    val carPrice: AnalyticsCarpriceCard
    val dealer: AnalyticsDealer
    val dropValue: AnalyticsDropValue
    val liquidityAdd: AnalyticsLiquidityAdd
    val liquidity: AnalyticsLiquidityCard
    val advice: AnalyticsAdvice
    val experts: AnalyticsExperts
    /**
     * The 3D group's property is named threeD because a Kotlin identifier cannot start with a
     * digit.
     */
    val threeD: Analytics3d
    val statPrice: AnalyticsStatPrice

    val filter: AnalyticsFilter

    val sort: AnalyticsSort

    val searchResult: AnalyticsSearchResult

    val vas: AnalyticsVas

    val subscription: AnalyticsSubscription

    val satelem: AnalyticsSatelem

    val paidPublication: AnalyticsPaidPublication

    val sale: AnalyticsSale

    val addingForm: AnalyticsAddingForm

    val ownCost: AnalyticsOwnCost

    val rate: AnalyticsRate

    val vin: AnalyticsVin

    val review: AnalyticsReview

    val similar: AnalyticsSimilar

    val comparison: AnalyticsComparison

    val share: AnalyticsShare

    val favorites: AnalyticsFavorites

    val historyCalls: AnalyticsHistoryCalls

    val notes: AnalyticsNotes
}
