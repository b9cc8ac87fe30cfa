/*
 * Loads the profile info block over GraphQL and dismisses it. loadInfoBlock reads the cached A/B
 * targeting flag and the VK ID targeting parameters. queryInfoBlock then adds the myTarget
 * parameters, serializes the merged map to JSON and sends an InfoBlockQuery in PROFILE mode.
 * closeInfoBlock sends the close mutation. Both requests run through the injected Apollo client
 * provider and the Feed-qualified response handler.
 */
package com.selmetec.youla.features.own_profile.data

import com.selmetec.youla.InfoBlockCloseMutation
import com.selmetec.youla.InfoBlockQuery
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.type.CloseInfoblockInput
import com.selmetec.youla.type.InfoblockInput
import com.selmetec.youla.type.InfoblockMode
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Provider
import org.json.JSONObject

class InfoBlockApi @Inject constructor(
    private val apolloClientProvider: Provider<ApolloClient>,
    private val myTargetParamsProvider: MyTargetParamsProvider,
    private val userInfoProvider: CurrentUserInfoProvider,
    private val abConfigProvider: AbConfigProvider,
    @Feed private val responseHandler: ApolloResponseHandler,
) {

    /**
     * The A/B flag is read synchronously from the cached config when this method is called. The VK
     * ID parameter map is used as a HashMap so that queryInfoBlock can add keys to it.
     */
    fun loadInfoBlock(): Single<InfoBlockQuery.Data> = abConfigProvider.provideAbTestConfigCached().tests.advUseTestTargeting
        .let { testingEnabled ->
            userInfoProvider.getVkIdParams().flatMap { targetingParams ->
                queryInfoBlock(testingEnabled, targetingParams as HashMap<String, Any>)
            }
        }

    /**
     * putAll changes the passed map in place, and on a shared key the myTarget value replaces the
     * VK ID value. For example, {"a":1} merged with {"b":2} is sent as {"a":1,"b":2}.
     */
    private fun queryInfoBlock(testingEnabled: Int?, targetingParams: HashMap<String, Any>):
        Single<InfoBlockQuery.Data> =
        targetingParams.putAll(myTargetParamsProvider.paramMap).let {
            // rbTestTarget is always marked present, so a null flag is sent as an explicit null,
            // while a flag of 1 is sent as "1".
            InfoBlockQuery(
                input = InfoblockInput(
                    mode = InfoblockMode.PROFILE,
                    myTarget = Optional.present(JSONObject(targetingParams).toString()),
                    rbTestTarget = Optional.present(testingEnabled?.toString()),
                )
            ).toSingle(apolloClientProvider, responseHandler)
        }

    /**
     * ignoreElement drops the mutation's data, so callers only see completion or the error.
     */
    fun closeInfoBlock(id: String): Completable = CloseInfoblockInput(id)
        .let { closeInfoBlockInput ->
            InfoBlockCloseMutation(
                input = closeInfoBlockInput
            ).toSingle(apolloClientProvider, responseHandler)
        }.ignoreElement()
}
