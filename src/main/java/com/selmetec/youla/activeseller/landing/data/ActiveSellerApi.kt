/*
 * Runs the two active-seller GraphQL queries through an Apollo client from a Provider and the feed
 * response handler, then reduces each response to an Optional. The bottom-sheet query keeps the
 * whole active-seller object, and the banner query keeps only one title string. A missing user or
 * field gives an empty Optional rather than an error.
 */
package com.selmetec.youla.activeseller.landing.data

import com.selmetec.youla.ActiveSellerBannerTextQuery
import com.selmetec.youla.ActiveSellerBottomSheetQuery
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.type.ActiveSellerScreenType
import com.selmetec.youla.utils.rx.Optional
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional as ApolloOptional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class ActiveSellerApi @Inject constructor(
    private val apolloClientProvider: Provider<ApolloClient>,
    @Feed private val responseHandler: ApolloResponseHandler
) {
    fun getActiveSeller(): Single<Optional<ActiveSellerBottomSheetQuery.ActiveSeller>> =
        ActiveSellerBottomSheetQuery()
            .toSingle(apolloClientProvider, responseHandler)
            .map(ActiveSellerMapping)

    /**
     * The screen goes in as a one-element list, and since listOf never returns null the argument
     * is always sent as present.
     */
    fun getActiveSellerBannerText(screen: ActiveSellerScreenType): Single<Optional<String>> =
        ActiveSellerBannerTextQuery(ApolloOptional.presentIfNotNull(listOf(screen)))
            .toSingle(apolloClientProvider, responseHandler)
            .map(BannerTextMapping)

    private object ActiveSellerMapping : (ActiveSellerBottomSheetQuery.Data) -> Optional<ActiveSellerBottomSheetQuery.ActiveSeller> {
        override fun invoke(data: ActiveSellerBottomSheetQuery.Data): Optional<ActiveSellerBottomSheetQuery.ActiveSeller> {
            return Optional(data.currentUser?.activeSeller)
        }
    }

    private object BannerTextMapping : (ActiveSellerBannerTextQuery.Data) -> Optional<String> {
        override fun invoke(data: ActiveSellerBannerTextQuery.Data): Optional<String> {
            // Takes only the first text entry's title; a null or empty texts list, or any null
            // link on the way, yields an empty Optional.
            return Optional(data.currentUser?.activeSeller?.texts?.firstOrNull()?.title)
        }
    }
}
