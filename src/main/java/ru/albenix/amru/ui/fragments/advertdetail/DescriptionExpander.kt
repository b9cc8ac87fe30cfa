/*
 * Fills the description text view, then makes it collapsible with the shared expander helper,
 * using the more and less labels taken from the owning fragment.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentAdvertDetailBinding
import ru.albenix.amru.model.AdvertDetail
import ru.albenix.amru.utils.makeTextViewExpandable

internal class DescriptionExpander(
    private val binding: FragmentAdvertDetailBinding,
    private val description: String,
    private val owner: BaseAdvertDetailFragment,
    private val advert: AdvertDetail
) : () -> Unit {

    override fun invoke() {
        // The text is assigned first, so the expander helper works on the new description.
        binding.tvDescription.text = description
        makeTextViewExpandable(
            binding.tvDescription,
            binding.tvMoreLess,
            3,
            owner.getString(R.string.more),
            owner.getString(R.string.less),
            true
        )
    }
}
