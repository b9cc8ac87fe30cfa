/*
 * Shows a single car review. On first creation it loads the review and its sharing metadata from
 * the server by reviewId; on recreation it reuses the review, view count and metadata kept in
 * instance state. onViewCreated drives the flow, and retrieveReview stores the result before
 * handing it to onReviewReceived, which sets the toolbar title and fills the views. The share menu
 * item reads meta, so sharing works only after retrieveSharingUrl's callback has set it. Both
 * requests read reviewId, so it has to be assigned before the view is created.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import ru.am.imageviewer.ui.GalleryActivity
import ru.am.kutils.setVisible
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentReviewBinding
import ru.albenix.amru.model.review.Review
import ru.albenix.amru.model.review.ReviewOgMeta
import ru.albenix.amru.model.review.ReviewWithMeta
import ru.albenix.amru.ui.adapter.BindingAdapterHelper
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.AdvertHelper
import ru.albenix.amru.utils.AndroidUtils
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.NavigationUtils
import ru.albenix.amru.utils.Util
import java.text.SimpleDateFormat
import java.util.Locale

class ReviewFragment : AmBindingNavigationFragment<FragmentReviewBinding>() {
    var reviewId by lateinitInstanceState<String>()
    private var review: Review? by instanceState()
    /**
     * Defaults to "0", so reviewViews shows 0 when the response carries no statistic. It is saved
     * with review so the count survives recreation without a new request.
     */
    private var views: String by instanceState("0")
    private var meta by instanceState<ReviewOgMeta?>()

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        // This also runs from onReviewReceived, which adds the toolbar title on top of the same
        // share menu.
        layoutId = R.layout.fragment_review
        return navigation(lf)
            .menuRes(R.menu.menu_share_new, MenuActions.MenuActionItem.item(R.id.shareMenuItem, object : MenuAction {
                override fun execute() {
                    shareMenuItemClick()
                }
            }))
    }

    private fun shareMenuItemClick() {
        analytics.review.share()
        // Copied to a local because meta is a delegated property and cannot be smart-cast; the
        // local lets url be passed as non-null.
        val currentMeta = meta
        if (currentMeta?.url != null) {
            NavigationUtils.openAppChooser(activity!!, currentMeta.url)
        } else {
            Toast.makeText(activity, R.string.toast_message_no_url_for_sharing, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val current = review
        // Only a missing review triggers a request; a restored one is rendered directly. Meta is
        // checked separately, so a sharing request that never delivered is retried on the next
        // view creation.
        if (current == null) {
            retrieveReview()
        } else {
            onReviewReceived(current)
        }
        if (meta == null) {
            retrieveSharingUrl()
        }
    }

    private fun retrieveReview() {
        // Hidden again by the Runnable passed as the callback's second argument.
        progressView!!.show()
        serverApi.getReviewById(reviewId,
            ExtendedRequestCallback.callback(Action<ReviewWithMeta> { meta ->
                review = meta.review
                // Without a statistic, views keeps its current value, which is "0" unless it was
                // restored.
                if (meta.meta?.statistic != null) {
                    views = meta.meta.statistic.views
                }
                onReviewReceived(meta.review)
            }, Runnable { progressView!!.hide() })
        )
    }

    private fun retrieveSharingUrl() {
        serverApi.getReviewOgMeta(reviewId, ExtendedRequestCallback.callback(Action<ReviewOgMeta> { meta = it }))
    }

    private fun onReviewReceived(review: Review) {
        // The title needs the car name from the loaded review, so navigation is rebuilt here
        // rather than only in buildNavigation.
        invalidateNavigation(buildNavigation().toolbarTitle(AndroidUtils.string(R.string.title_review, review.car.fullName)))

        val photos = review.photos
        if (photos != null && photos.isNotEmpty()) {
            val onClickListener = View.OnClickListener {
                // The url list is built when the photo is clicked, not when the pager is set up.
                val thumbUrls = ArrayList<String>()
                for ((c, s) in photos) {
                    // Use the first url of the photo, falling back to the second one
                    val url = c ?: s
                    if (url != null) {
                        thumbUrls.add(url)
                    }
                }
                // The pager's current item becomes the gallery's start index, so the gallery opens
                // on the photo being viewed.
                GalleryActivity.open(context!!, thumbUrls, binding.reviewPhotosLayout!!.viewPager.currentItem)
            }
            AdvertHelper.setPhotoToViewPager(
                activity,
                photos,
                binding.reviewPhotosLayout!!.placeholderView,
                binding.reviewPhotosLayout.layoutToDisplayPhotos,
                binding.reviewPhotosLayout.viewPager,
                null,
                onClickListener
            )
        } else {
            // With null or no photos, the whole photo container is hidden rather than an empty
            // pager.
            binding.reviewPhotosLayoutContainer.setVisible(false)
        }

        val title = review.title
        // A null or empty title hides the view; otherwise the title text is shown.
        if (title.isNullOrEmpty()) {
            binding.reviewTitle.visibility = View.GONE
        } else {
            binding.reviewTitle.text = title
        }
        binding.reviewUser.text = review.user.name
        binding.reviewExperience.text = AndroidUtils.string(R.string.text_review_experience, review.experience)
        binding.reviewCar.text = review.car.techDescription
        binding.reviewCreatedAt.text = formatDate(review.createdAt)
        binding.reviewLike.text = review.like.toString()
        binding.reviewDislike.text = review.dislike.toString()
        binding.reviewViews.text = views

        binding.reviewContent.text = Util.removeHtmlTags(review.content)
        setAdvantages(review.advantages)
        setDisadvantages(review.disadvantages)
        val rating = review.rating
        binding.reviewRatingSummary.rating = rating.summary
        binding.reviewRatingAppearance.rating = rating.appearance
        binding.reviewRatingComfort.rating = rating.comfort
        binding.reviewRatingReliability.rating = rating.reliability
        binding.reviewRatingPerformance.rating = rating.performance

        // The content layout is made visible only after every field has been filled.
        binding.contentLayout.setVisible(true)
        BindingAdapterHelper.setDrawableStart(binding.reviewCreatedAt, R.drawable.ic_info_secondary_12)
        BindingAdapterHelper.setDrawableStart(binding.reviewViews, R.drawable.ic_eye_secondary_12)
        BindingAdapterHelper.setDrawableStart(binding.reviewLike, R.drawable.ic_like)
        BindingAdapterHelper.setDrawableStart(binding.reviewDislike, R.drawable.ic_dislike)
    }

    private fun formatDate(dateString: String): String {
        return try {
            // Only the leading date is parsed, so "2021-07-04" becomes "04" followed by the
            // Russian abbreviated month. A string that fails to parse is shown unchanged through
            // the catch.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = inputFormat.parse(dateString)
            val outputFormat = SimpleDateFormat("dd MMM", Locale("ru"))
            outputFormat.format(date)
        } catch (e: Exception) {
            dateString
        }
    }

    private fun setAdvantages(advantages: String?) {
        // Both the heading label and the body are hidden when there is no text, so no heading is
        // left without content.
        if (advantages.isNullOrEmpty()) {
            binding.textViewAdvantages.setVisible(false)
            binding.reviewAdvantages.setVisible(false)
        } else {
            binding.reviewAdvantages.text = Util.removeHtmlTags(advantages)
        }
    }

    private fun setDisadvantages(disadvantages: String?) {
        // Same rule as setAdvantages: a null or empty value hides the heading and the body
        // together.
        if (disadvantages.isNullOrEmpty()) {
            binding.textViewDisadvantages.setVisible(false)
            binding.reviewDisadvantages.setVisible(false)
        } else {
            binding.reviewDisadvantages.text = Util.removeHtmlTags(disadvantages)
        }
    }
}
