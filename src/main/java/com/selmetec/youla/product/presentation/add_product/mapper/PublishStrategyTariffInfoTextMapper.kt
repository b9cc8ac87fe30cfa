/*
 * Turns publish-strategy and tariff info into add-product view states or clickable text. The first
 * map picks one InfoState from the info detail, and buildUrl supplies the landing URL with tariff
 * and category query parameters. The second map turns the tariff offer URL into linked text, or
 * null. Both forward the caller's consumer to createClickableText unchanged.
 */
package com.selmetec.youla.product.presentation.add_product.mapper

import android.net.Uri
import com.selmetec.youla.base.design.R
import com.selmetec.youla.product.domain.model.InfoEntity
import com.selmetec.youla.product.domain.model.TariffInfoEntity
import com.selmetec.youla.product.presentation.add_product.AddProductViewState.InfoState
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.createClickableText
import io.reactivex.functions.Consumer
import javax.inject.Inject

class PublishStrategyTariffInfoTextMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    /**
     * Returns an empty string when detail is null or its url is blank. Otherwise it appends
     * tariff_id and then category_id, each only when not null. For example, a URL with no query,
     * tariffId "5" and a null categoryId gains only tariff_id=5.
     */
    private fun buildUrl(detail: InfoEntity.DetailEntity?, categoryId: String?, tariffId: String?): String {
        val urlString = detail
            ?.url
            .orEmpty()

        // isBlank, not isEmpty, so a whitespace-only url also yields an empty string and is never
        // parsed.
        return if (urlString.isBlank()) {
            ""
        } else {
            Uri.parse(urlString)
                .buildUpon()
                .apply {
                    if (tariffId != null) {
                        appendQueryParameter("tariff_id", tariffId)
                    }
                    if (categoryId != null) {
                        appendQueryParameter("category_id", categoryId)
                    }
                }
                .build()
                .toString()
        }
    }

    /**
     * Branch order matters: a popup wins even when description and urlText are set. Block needs
     * both texts non-empty, and Landing needs only urlText. A null info, a null detail, or empty
     * texts give Empty. landingUrl may be empty in Block and Landing when the detail has no url.
     */
    fun map(info: InfoEntity?, categoryId: String?, tariffId: String?, consumer: Consumer<String>): InfoState =
        info?.detail?.let {
            val description = it.description
            val urlText = it.urlText
            val landingUrl = buildUrl(it, categoryId, tariffId)

            when {
                it.popup != null -> InfoState.Text.Popup(urlText, it.popup!!)
                // The description is passed as the non-link prefix and urlText is linked to
                // landingUrl. The same landingUrl is also stored in the block's url field.
                description.isNotEmpty() && urlText.isNotEmpty() -> InfoState.Block(
                    value = createClickableText(
                        isFirstClickable = false,
                        linkColor = resourceProvider.getColor(R.color.sky_600),
                        consumer = consumer,
                        prefixes = listOf(description),
                        linkPairs = listOf(urlText to landingUrl),
                        divider = ""
                    ),
                    iconResId = R.drawable.ic_info_24_tiny,
                    url = landingUrl
                )
                urlText.isNotEmpty() -> InfoState.Text.Landing(urlText, landingUrl)
                else -> InfoState.Empty()
            }
        } ?: InfoState.Empty()

    /**
     * Returns null when tariffInfo or its offerUrl is null or empty. Otherwise it joins a fixed
     * prefix string with a fixed link text pointing at offerUrl.
     */
    fun map(tariffInfo: TariffInfoEntity?, consumer: Consumer<String>): CharSequence? =
        tariffInfo
            ?.offerUrl
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let {
                createClickableText(
                    isFirstClickable = false,
                    linkColor = resourceProvider.getColor(R.color.sky_600),
                    consumer = consumer,
                    prefixes = listOf(resourceProvider.getString(R.string.add_product_offer_url_text)),
                    linkPairs = listOf(resourceProvider.getString(R.string.add_product_offer_text) to it)
                )
            }
}
