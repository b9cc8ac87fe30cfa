/*
 * Shows a private seller's profile card for an advert, with name, review count, rating and avatar
 * filled in by setModel. A tap on the card reports a profile event with the profile id. advert
 * must be assigned before setModel, because setModel reads it and reading a lateinit before
 * assignment throws.
 */
package ru.albenix.amru.ui.widgets.sellers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.util.Locale
import ru.am.kutils.getPlural
import ru.am.kutils.setDrawableEndRes
import ru.am.kutils.setVisible
import ru.am.models.YoulaOwnerProfile
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ViewAdvertUserProfileBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetView

class SellerIndividualView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WidgetView<YoulaOwnerProfile> {

    lateinit var advert: Advert
    private lateinit var profile: YoulaOwnerProfile
    /**
     * In the layout editor the registry is not used, so clicks there report nothing.
     */
    private val eventsListener = if (isInEditMode) null else Registry.registry().eventsListener
    private val binding = ViewAdvertUserProfileBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivProfileRating.setDrawableEndRes(R.drawable.ic_star_white_12dp)

        binding.rlAdvertUserProfile.setOnClickListener {
            // This reads profile, so a tap before setModel would throw on the uninitialized
            // lateinit.
            eventsListener?.onNewEvent(EventsListener.EventType.YOULA_PROFILE_CALLED, mapOf("youla_profile_id" to profile.youlaId.orEmpty()))
        }
    }

    override fun setModel(widgetModel: WidgetModel<YoulaOwnerProfile>) {
        this.profile = widgetModel.model!!
        val binding = this.binding
        val advert = this.advert
        this.advert = advert

        binding.tvUserName.text = profile.name

        // A count of zero or less leaves the review suffix empty; otherwise the plural text is put
        // in parentheses after a space.
        val quotationCount = if (profile.countOfRating > 0) {
            " (${context.resources.getPlural(R.plurals.quotations_list_count, profile.countOfRating)})"
        } else {
            ""
        }

        binding.tvUserReviews.text = "${context.getString(R.string.advert_detail_user_private)}$quotationCount"

        binding.ivProfileRating.setVisible(profile.rating > 0)
        // This is formatted with the default locale, so 4.5 may appear as 4,5.
        binding.ivProfileRating.text = "%.1f".format(Locale.getDefault(), profile.rating)

        val picasso = Registry.registry().picasso

        picasso.load(profile.avatar).into(binding.ivProfileAvatar)
    }
}
