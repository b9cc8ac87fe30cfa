/*
 * Loads and dismisses the profile info block through GraphQL. Loading first waits for the current
 * user's VK ID parameters and merges the targeting parameters into them. Only then does it build
 * and send the query, so nothing is requested until that Single succeeds. Closing sends a mutation
 * with the block id and reports only completion or failure.
 */
package com.selmetec.youla.api

import com.selmetec.youla.InfoBlockCloseMutation
import com.selmetec.youla.InfoBlockQuery
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.gq.handler.ApolloResponseHandler
import com.selmetec.youla.network.providers.MyTargetParamsProvider
import com.selmetec.youla.network.toSingle
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.type.CloseInfoblockInput
import com.selmetec.youla.type.InfoblockInput
import com.selmetec.youla.type.InfoblockMode
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider
import org.json.JSONObject

class InfoBlockApi @Inject constructor(
        private val apolloClientProvider: Provider<ApolloClient>,
        private val myTargetParamsProvider: MyTargetParamsProvider,
        private val userInfoProvider: CurrentUserInfoProvider,
        private val abConfigProvider: AbConfigProvider,
        @param:Feed private val responseHandler: ApolloResponseHandler
) {

    fun loadInfoBlock(): Single<InfoBlockQuery.Data> {
        // The cached A/B config is read once, when loadInfoBlock is called rather than at
        // subscription. A null advUseTestTargeting is sent as an absent optional.
        val abTest = abConfigProvider.provideAbTestConfigCached()
                .tests
                .advUseTestTargeting

        // putAll changes the map emitted here in place. When keys are equal, the targeting values
        // replace the VK ID ones before the map is serialized to a JSON string.
        return userInfoProvider.getVkIdParams()
                .flatMap { params ->
                    params.putAll(myTargetParamsProvider.paramMap)
                    InfoBlockQuery(
                            InfoblockInput(
                                    InfoblockMode.PROFILE,
                                    Optional.presentIfNotNull(JSONObject(params).toString()),
                                    Optional.presentIfNotNull(abTest?.toString())
                            )
                    ).toSingle(apolloClientProvider, responseHandler)
                }
    }

    fun closeInfoBlock(id: String): Completable {
        val mutation = InfoBlockCloseMutation(CloseInfoblockInput(id))

        // ignoreElement drops the mutation's data but still passes errors on.
        return mutation.toSingle(apolloClientProvider, responseHandler)
                .ignoreElement()

    }


}
