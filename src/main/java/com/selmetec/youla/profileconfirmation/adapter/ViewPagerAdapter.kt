/*
 * Renders a list of Page values as RecyclerView items, one inflated welcome-page layout per entry,
 * for use as pager content. The caller assigns pages, which resets the whole list. Each holder
 * fills its image and texts from the Page resources when it is bound. The privacy policy text is
 * given once to the adapter and written into every holder when the holder is created, so binding
 * only toggles its visibility.
 */
package com.selmetec.youla.profileconfirmation.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.profileconfirmation.R

/**
 * Адаптер страниц подтверждения профиля.
 */
class ViewPagerAdapter(private val privacyPolicy: CharSequence) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

    var pages = emptyList<Page>()
        set(value) {
            field = value
            // No diff is computed, so the whole list is invalidated. Without this call the pager
            // would keep the old item count and content.
            notifyDataSetChanged()
        }

    override fun getItemCount() = pages.size

    override fun onBindViewHolder(
        vh: ViewHolder,
        position: Int
    ) {
        vh.bind(pages[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = parent.inflate(R.layout.item_profile_confirmation_welcome_page, false)
        return ViewHolder(view)
    }

    /**
     * Inner so that each holder can read the adapter's privacyPolicy while it is built.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.image_iv)
        private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)
        private val descriptionView: TextComponent = itemView.findViewById(R.id.description_tc)
        private val additionalDescriptionView: TextComponent =
            itemView.findViewById(R.id.additional_description_tc)

        private val privacyPolicyView: TextComponent =
            itemView.findViewById<TextComponent>(R.id.privacy_policy_tc)
                .apply {
                    updateText(privacyPolicy)
                    // LinkMovementMethod makes the link spans in the policy text react to taps;
                    // without it the links would show but do nothing.
                    movementMethod = LinkMovementMethod.getInstance()
                }

        fun bind(page: Page) {
            imageView.setImageResource(page.picResId)

            with(titleView) {
                setText(page.titleResId)
            }

            with(descriptionView) {
                setText(page.descriptionResId)
            }

            with(additionalDescriptionView) {
                // Holders are reused across positions, so visibility is set on every bind, not
                // only when the resource exists. Otherwise a recycled view could keep the text of
                // a previous page.
                page.additionalDescriptionResId?.let { setText(it) }

                visibility = if (page.additionalDescriptionResId != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            with(privacyPolicyView) {
                // For the same reuse reason the flag is applied on every bind. GONE removes the
                // policy from the layout on pages where the flag is false.
                visibility = if (!page.isPrivacyPolicyVisible) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }
}
