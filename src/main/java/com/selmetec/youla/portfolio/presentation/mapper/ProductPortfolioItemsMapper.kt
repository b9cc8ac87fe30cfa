/*
 * Converts a portfolio into list rows in one of two layouts, depending on whether the viewer owns
 * it. For the owner, map emits one editable row per field and then an editable photo gallery that
 * carries upload progress. For anyone else, it emits a single summary item: a read-only gallery
 * plus a multi-line description that buildFieldsText colours line by line. Colours and strings
 * come from the injected ResourceProvider through lazyNone-delegated properties, which map and
 * buildFieldsText both read.
 */
package com.selmetec.youla.portfolio.presentation.mapper

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.portfolio.domain.model.Portfolio
import com.selmetec.youla.portfolio.domain.model.PortfolioState
import com.selmetec.youla.portfolio.presentation.model.MyPortfolioItem
import com.selmetec.youla.portfolio.presentation.model.OwmPortfolioItem
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryItem
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoItem
import com.selmetec.youla.presentation.model.AdapterItem
import javax.inject.Inject

class ProductPortfolioItemsMapper @Inject constructor(
    private val resources: ResourceProvider
) : PortfolioItemsMapper {

    private fun formatValue(
        value: Portfolio.Value
    ): CharSequence = value.value


    private fun formatValueLabel(
        value: Portfolio.Value
    ): CharSequence = value.value

    /**
     * Builds one line per field in the form "title: values", with multiple values joined by ", ".
     * Each line, including its trailing newline, is coloured as a whole. For example, if field A
     * has the values x and y and field B has none, the result is "A: x, y\n" in the secondary
     * colour followed by "B: " plus the placeholder in the hint colour. If portfolioFields is
     * null, the result is empty.
     */
    private fun buildFieldsText(
        portfolio: Portfolio,
        notSpecifiedPlaceholder: String
    ): CharSequence {
        val spannableBuilder = SpannableStringBuilder()
        val fields = portfolio.portfolioFields

        // A null field list yields an empty builder rather than failing.
        if (fields != null) {
            fields.forEachIndexed { index, field ->
                val offset = spannableBuilder.length

                spannableBuilder.append(field.title)
                spannableBuilder.append(": ")

                val value = portfolio.portfolioValues[field.slug]
                if (value != null) {
                    spannableBuilder.append(
                        value.joinToString(", ") { formatValue(it) }
                    )
                } else {
                    spannableBuilder.append(notSpecifiedPlaceholder)
                }

                // No newline is added after the last field, so the text has no trailing blank
                // line.
                if (index < fields.size - 1) spannableBuilder.append('\n')

                // The colour marks whether the field has values: the secondary colour if it does,
                // the hint colour when the placeholder was used.
                val colorSpan = ForegroundColorSpan(
                    if (value != null) SecondaryTextColor else HintTextColor
                )

                // The span runs from the line start to the current end, so it includes the newline
                // added just above. INCLUSIVE_EXCLUSIVE makes text inserted at the span start take
                // the colour, while text inserted at its end does not.
                spannableBuilder.setSpan(
                    colorSpan,
                    offset,
                    spannableBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableBuilder
    }

    /**
     * These colours are resolved colour values from getColor. The owner rows below pass raw
     * R.color ids instead.
     */
    private val SecondaryTextColor by lazyNone {
        resources.getColor(R.color.text_secondary)
    }

    private val HintTextColor by lazyNone {
        resources.getColor(R.color.text_hint)
    }

    private val PrimaryTextColor by lazyNone {
        resources.getColor(R.color.text_primary)
    }

    private val NotSpecifiedLabel by lazyNone {
        resources.getString(com.selmetec.youla.core.R.string.not_specified)
    }

    private val MasterPortfolioTitle by lazyNone {
        resources.getString(com.selmetec.youla.portfolio.R.string.master_portfolio)
    }

    /**
     * Returns an empty list when the state has no portfolio. For a non-owner, it also returns
     * empty when the portfolio is fake.
     */
    override fun map(
        portfolioState: PortfolioState,
        isMyPortfolio: Boolean
    ): List<AdapterItem> {
        // Because let is inline, the emptyList return on the next line exits map itself, not just
        // the lambda.
        return portfolioState.portfolio?.let { portfolio ->
            if (!isMyPortfolio && portfolio.isFake) return emptyList()

            arrayListOf<AdapterItem>().also { items ->
                if (isMyPortfolio) {
                    // In owner rows, values are joined with "," and no space. When a field has no
                    // values, the row shows the not-specified text and gets the hint colour id in
                    // place of the link colour id.
                    portfolio.portfolioFields?.forEach { field ->
                        val value = portfolio.portfolioValues[field.slug]
                            ?.joinToString(",") { formatValueLabel(it) }

                        items += MyPortfolioItem(
                            id = field.id.toInt(),
                            title = field.title,
                            value = value ?: NotSpecifiedLabel,
                            field = field,
                            valueColor = if (value == null) R.color.text_hint else R.color.text_link
                        )
                    }

                    // Owner gallery: null image slots are kept and stay editable. Each image's
                    // upload progress is looked up in imageProgress by its hash, which is null for
                    // an empty slot.
                    items += PhotoGalleryItem(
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
                        }
                    )
                } else {
                    // Null images are dropped before indexing, so positions count only real
                    // photos. For example, images [a, null, b] give positions 0 and 1.
                    val photos = portfolio.images.filterNotNull().mapIndexed { index, image ->
                        PhotoGalleryPhotoItem(
                            portfolioId = portfolio.id,
                            image = image,
                            isEditable = false,
                            progressInfo = null,
                            position = index
                        )
                    }

                    // The gallery is not added to the list on its own. It is wrapped inside the
                    // single OwmPortfolioItem, together with the title and the coloured field
                    // description.
                    PhotoGalleryItem(
                        galleryId = portfolio.id,
                        titleTextColor = PrimaryTextColor,
                        images = photos
                    ).also { photoGallery ->
                        items += OwmPortfolioItem(
                            id = portfolio.id,
                            gallery = photoGallery,
                            title = MasterPortfolioTitle,
                            description = buildFieldsText(portfolio, NotSpecifiedLabel)
                        )
                    }
                }
            }
        } ?: emptyList()
    }
}
