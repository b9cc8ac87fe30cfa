/*
 * Turns tariff and publish-strategy entities into what the add-product screen shows. The first map
 * picks one InfoState from the detail entity and builds its link URL with tariff and category
 * query parameters. The second map builds a clickable offer text, or returns null. Both give links
 * the same color resource and pass the consumer through to createClickableText.
 */
package com.selmetec.youla.features.product.add_product.presentation.mapper

import android.net.Uri
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.createClickableText
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.product.add_product.presentation.AddProductViewState
import com.selmetec.youla.features.product.details.domain.model.InfoEntity
import com.selmetec.youla.features.product.details.domain.model.TariffInfoEntity
import io.reactivex.functions.Consumer
import javax.inject.Inject

class PublishStrategyTariffInfoTextMapper @Inject constructor(
        private val resourceProvider: ResourceProvider
) {
    /**
     * Returns an empty string when the detail URL is null or blank. Otherwise it keeps any
     * existing query and appends tariff_id and category_id only for ids that are not null, so
     * tariffId 5 with a null categoryId adds just tariff_id=5.
     */
    private fun buildDetailUrl(
            detailEntity: InfoEntity.DetailEntity?,
            tariffId: String?,
            categoryId: String?
    ): String {
        val url = detailEntity?.url.orEmpty()
        return if (!url.isNullOrBlank()) {
            val urlBuilder = Uri.parse(url).buildUpon()
            tariffId?.let { urlBuilder.appendQueryParameter("tariff_id", it) }
            categoryId?.let { urlBuilder.appendQueryParameter("category_id", it) }
            urlBuilder.build().toString()
        } else {
            ""
        }
    }

    fun map(
            info: InfoEntity?,
            categoryId: String?,
            tariffId: String?,
            consumer: Consumer<String>
    ): AddProductViewState.InfoState {
        // Null info or a null detail yields Empty before any URL is built.
        val detailEntity = info?.detail ?: return AddProductViewState.InfoState.Empty()
        val description = detailEntity.description
        val linkText = detailEntity.urlText
        val url = buildDetailUrl(detailEntity, tariffId, categoryId)

        // Order matters here. A popup wins even when description and link text exist. A Block
        // needs both a description and link text. Link text alone gives a Landing, whose url is
        // empty when the detail URL is blank.
        return when {
            detailEntity.popup != null -> {
                AddProductViewState.InfoState.Text.Popup(linkText, detailEntity.popup)
            }
            description.isNotEmpty() && linkText.isNotEmpty() -> {
                val textWithLinks = createClickableText(
                        isFirstClickable = false,
                        linkColor = resourceProvider.getColor(2131100635),
                        consumer = consumer,
                        prefixes = listOf(description),
                        linkPairs = listOf(linkText to url),
                        divider = ""
                )
                AddProductViewState.InfoState.Block(
                        value = textWithLinks,
                        iconResId = R.drawable.ic_info_24_tiny,
                        url = url
                )
            }
            linkText.isNotEmpty() -> {
                AddProductViewState.InfoState.Text.Landing(linkText, url)
            }
            else -> AddProductViewState.InfoState.Empty()
        }
    }

    fun map(
            tariffInfo: TariffInfoEntity?,
            consumer: Consumer<String>
    ): CharSequence? {
        // Null tariff info, a null offerUrl and an empty offerUrl all yield null. Otherwise the
        // first string resource is the plain prefix and the second is the link text pointing at
        // offerUrl.
        val offerUrl = tariffInfo?.offerUrl ?: return null
        return if (offerUrl.isNotEmpty()) {
            val offerMessageSsb = resourceProvider.getString(2132019210)
            val offerMessageSsbUrl = resourceProvider.getString(2132019134)
            createClickableText(
                    isFirstClickable = false,
                    linkColor = resourceProvider.getColor(2131100635),
                    consumer = consumer,
                    prefixes = listOf(offerMessageSsb),
                    linkPairs = listOf(offerMessageSsbUrl to offerUrl)
            )
        } else {
            null
        }
    }
}
