/*
 * Builds the portfolio section of a settings screen, which exists only for the portfolio owner.
 * map emits a header, then one editable row per field styled as a rounded card group, then an
 * editable photo gallery. Header text, placeholder and colour come from ResourceProvider through
 * lazyNone-delegated properties, and corner sizes come from SPACING.
 */
package com.selmetec.youla.portfolio.presentation.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.portfolio.domain.model.Portfolio
import com.selmetec.youla.portfolio.domain.model.PortfolioState
import com.selmetec.youla.portfolio.presentation.model.MyPortfolioItem
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryItem
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoItem
import com.selmetec.youla.presentation.adapters.header.HeaderAdapterItem
import com.selmetec.youla.presentation.model.AdapterItem
import javax.inject.Inject

class SettingsPortfolioItemsMapper @Inject constructor(
    private val resources: ResourceProvider
) : PortfolioItemsMapper {

    private val headerItem by lazyNone {
        resources
            .getString(com.selmetec.youla.portfolio.R.string.portfolio_header)
            .let(::HeaderAdapterItem)
    }

    private val NotSpecifiedLabel by lazyNone {
        resources.getString(com.selmetec.youla.core.R.string.not_specified)
    }

    private val PrimaryTextColor by lazyNone {
        resources.getColor(R.color.text_primary)
    }

    private fun formatValue(
        value: Portfolio.Value
    ): CharSequence = value.value

    override fun map(
        portfolioState: PortfolioState,
        isMyPortfolio: Boolean
    ): List<AdapterItem> {
        // Throws IllegalArgumentException if called for someone else's portfolio. The interface
        // defaults the flag to true.
        require(isMyPortfolio)

        val portfolio = portfolioState.portfolio
            ?: return emptyList()

        // The header always comes first, even when portfolioFields is null and no rows follow.
        return arrayListOf<AdapterItem>().also { items ->
            items += headerItem

            // Corners and dividers group the rows visually. With three fields the corners are
            // (SPACING, 0), (0, 0), (0, SPACING) and the dividers are true, true, false. A single
            // field gets both corners and no divider.
            portfolio.portfolioFields?.forEachIndexed { index, field ->
                val isLast = index == portfolio.portfolioFields.size - 1

                val topCorner = if (index == 0) SPACING else 0f
                val bottomCorner = if (isLast) SPACING else 0f

                // Missing values become an empty string, and the not-specified text goes into
                // hintText instead. This differs from the product mapper, which puts the
                // placeholder into the value itself.
                val value = portfolio.portfolioValues[field.slug]
                    ?.joinToString(",") { formatValue(it) }
                    ?: ""

                items.add(
                    MyPortfolioItem(
                        id = field.id.toInt(),
                        title = field.title,
                        value = value,
                        field = field,
                        valueColor = R.color.text_link,
                        hintText = NotSpecifiedLabel,
                        useBottomDivider = !isLast,
                        topCorner = topCorner,
                        bottomCorner = bottomCorner
                    )
                )
            }

            // The gallery goes after all field rows. Null image slots are kept, and progress is
            // looked up by image hash as in the owner view of the product mapper.
            items.add(
                PhotoGalleryItem(
                    galleryId = portfolio.id,
                    titleTextColor = PrimaryTextColor,
                    images = portfolio.images.mapIndexed { index, image ->
                        PhotoGalleryPhotoItem(
                            portfolioId = portfolio.id,
                            image = image,
                            isEditable = true,
                            progressInfo = portfolioState.imageProgress[image?.hash],
                            position = index
                        )
                    })
            )
        }
    }
}
