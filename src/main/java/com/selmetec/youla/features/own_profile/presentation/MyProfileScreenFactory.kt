/*
 * Builds the data for the own-profile screen: the given header, or a not-authorised header with an
 * enter button when the header is null, plus the info block passed through unchanged and a version
 * text. The static buildVersionString reads three strings from the resource provider and joins a
 * version line, a version-code line and the recommendation notice with newlines. Only a universal,
 * debuggable build also gets the market tag and per-market service availability letters on the
 * version-code line.
 */
package com.selmetec.youla.features.own_profile.presentation

import android.content.Context
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.data.model.ButtonResponse
import com.selmetec.youla.data.model.ResponseWithButton
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.market.facade.BuildFlavor
import com.selmetec.youla.market.interfaces.FlavorBranch
import com.selmetec.youla.market.interfaces.Market
import com.selmetec.youla.market.interfaces.ServiceResult
import javax.inject.Inject

class MyProfileScreenFactory @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val flavorBranch: FlavorBranch,
        @ApplicationContext private val context: Context
) {
    /**
     * Resolved once when the factory is created, so every not-authorised header built later reuses
     * the same texts.
     */
    private val notAuthorisedText = resourceProvider.getString(R.string.you_are_not_authorised)
    private val enterText = resourceProvider.getString(R.string.enter)

    fun buildScreenData(
            header: ResponseWithButton?,
            infoblock: InfoBlockEntity?
    ) = MyProfileScreenData(
            header ?: buildNotAuthorisedHeader(),
            infoblock,
            buildVersionString(context, resourceProvider, flavorBranch)
    )

    /**
     * Used only when the caller passed no header; its second field is null and its button carries
     * the enter text.
     */
    private fun buildNotAuthorisedHeader() = ResponseWithButton(
            notAuthorisedText,
            null,
            ButtonResponse(
                    0,
                    enterText
            )
    )

    companion object {
        @JvmStatic
        fun buildVersionString(context: Context, resourceProvider: ResourceProvider, flavorBranch: FlavorBranch): String {
            val version = resourceProvider.getString(R.string.version)
            val versionCode = resourceProvider.getString(R.string.version_code)
            val recommendationTechNotice = resourceProvider.getString(R.string.recommendation_tech_notice)
            val versionDetails = StringBuilder()
            // Appends ", <market tag>, " and then three slash-separated groups, each holding the
            // first letter of the tag of every market in that state: Available, then
            // FunctionPossible, then Missing or Unavailable. For example, with markets tagged
            // "alpha" and "beta", alpha Available and beta Missing, the groups read "a//b". A
            // market in any other state appears in no group.
            if (BuildFlavor.isUniversal && context.isDebuggableBuild()) {
                versionDetails.append(", ")
                versionDetails.append(flavorBranch.market.tag)
                versionDetails.append(", ")
                for (value in Market.values()) {
                    if (flavorBranch.servicesAvailability(value) === ServiceResult.Available) {
                        versionDetails.append(value.tag[0])
                    }
                }
                versionDetails.append("/")
                for (value in Market.values()) {
                    if (flavorBranch.servicesAvailability(value) === ServiceResult.FunctionPossible) {
                        versionDetails.append(value.tag[0])
                    }
                }
                versionDetails.append("/")
                for (value in Market.values()) {
                    val result = flavorBranch.servicesAvailability(value)
                    if (result === ServiceResult.Missing || result === ServiceResult.Unavailable) {
                        versionDetails.append(value.tag[0])
                    }
                }
            }

            return "$version 4.196.1 (b505e1e39c)\n" +
                    "$versionCode 21155$versionDetails\n" +
                    recommendationTechNotice
        }
    }
}
