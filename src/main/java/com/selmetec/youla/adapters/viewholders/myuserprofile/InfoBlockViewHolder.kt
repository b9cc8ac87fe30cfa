/*
 * Binds one optional InfoBlockEntity into an existing view. A null entity hides the view.
 * Otherwise the title, description, picture, ad-choice icon and close button are shown or hidden
 * from the entity's fields, and the listener gets onShow. The bound entity is kept in
 * currentInfoBlock, which the three click handlers read and which the deferred picture load
 * checks, so a later bind wins over a stale pre-draw callback. Child views are looked up lazily,
 * but the init block forces the close and ad-choice lookups when it attaches their click handlers.
 */
package com.selmetec.youla.adapters.viewholders.myuserprofile

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.selmetec.youla.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.utils.ktx.updateText

class InfoBlockViewHolder(
    private val itemView: View,
    private val imageLoader: ImageLoaderProvider,
    private val listener: InfoBlockListener?
) {
    /**
     * Last value passed to bind, which may be null; clicks made while it is null are dropped.
     */
    private var currentInfoBlock: InfoBlockEntity? = null
    private val closeViewLazy = lazyNone { itemView.findViewById<View>(R.id.close_iv) }
    private val titleViewLazy = lazyNone { itemView.findViewById<TextComponent>(R.id.title_tv) }
    private val descriptionViewLazy =
        lazyNone { itemView.findViewById<TextComponent>(R.id.description_tv) }
    private val pictureViewLazy = lazyNone { itemView.findViewById<ImageView>(R.id.picture_iv) }
    private val adChoiceViewLazy =
        lazyNone { itemView.findViewById<ImageView>(R.id.ad_choice_iv) }

    init {
        itemView.setOnClickListener(::handleViewClick)
        getCloseView().setOnClickListener(::handleCloseClick)
        getAdChoiceView().setOnClickListener(::handleAdChoiceClick)
    }

    private fun updateAdChoicesVisibility(infoBlock: InfoBlockEntity) {
        val adChoices: RbAdvertisement.AdChoices? = infoBlock.adChoices
        // A null adChoices or null options list counts as empty, so the icon is hidden.
        val adChoicesOptionsIsNotEmpty = adChoices?.options?.isNotEmpty() ?: false
        getAdChoiceView().visibility =
            if (adChoicesOptionsIsNotEmpty) View.VISIBLE
            else View.GONE
    }

    private fun bindPicture(infoBlock: InfoBlockEntity) {
        infoBlock.imageUrl?.let { imageUrl ->
            getPictureView().visibility = View.VISIBLE
            // Centre-cropped to the view's size.
            val pictureView = getPictureView()
            // While isLayoutRequested is true a pending layout may still change the size, so the
            // current width and height are only used when no layout is pending.
            if (pictureView.width > 0 && pictureView.height > 0 && !pictureView.isLayoutRequested) {
                imageLoader.loadImageResized(pictureView, imageUrl, pictureView.width, pictureView.height, crop = true)
            } else {
                // The size is only known once the picture has been laid out.
                pictureView.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself first, so it runs for a single frame only.
                        pictureView.viewTreeObserver.removeOnPreDrawListener(this)
                        // Skips the load when bind has been called with another entity since this
                        // listener was added, so an old image cannot overwrite a newer block.
                        if (currentInfoBlock === infoBlock) {
                            imageLoader.loadImageResized(pictureView, imageUrl, pictureView.width, pictureView.height, crop = true)
                        }
                        return true
                    }
                })
            }
        } ?: run { getPictureView().visibility = View.GONE }
    }

    private fun bindText(infoBlock: InfoBlockEntity) {
        val hasTitle = infoBlock.title != null
        val hasText = infoBlock.text != null

        // Without a title the description is the top line beside the close icon, so it gets 24dp
        // of right padding when the block is cancelable; in every other case it gets 0.
        val descriptionViewRightPadding =
            if (hasTitle.not().and(infoBlock.isCancelable)) 24.dpToPx
            else 0.dpToPx

        getTitleView().updateText(infoBlock.title)
        getTitleView().visibility = if (hasTitle) View.VISIBLE else View.GONE
        getDescriptionView().setPadding(
            getDescriptionView().paddingLeft,
            getDescriptionView().paddingTop,
            descriptionViewRightPadding,
            getDescriptionView().paddingBottom
        )
        getDescriptionView().visibility = if (hasText) View.VISIBLE else View.GONE

        if (hasTitle) {
            // Title and description share four lines; measure the title before filling the description
            getTitleView().viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    getTitleView().viewTreeObserver.removeOnPreDrawListener(this)

                    // For example, a two-line title leaves the description 2 lines, and a title of
                    // 4 or more lines leaves it 0.
                    val titleLinesCount = getTitleView().lineCount.coerceAtMost(4)
                    getDescriptionView().maxLines = 4 - titleLinesCount
                    getDescriptionView().updateText(infoBlock.text)
                    return true
                }
            })
        } else {
            // With no title there is nothing to measure, so the description takes all four lines
            // at once.
            getDescriptionView().maxLines = 4
            getDescriptionView().updateText(infoBlock.text)
        }
    }

    /**
     * onShow fires on every non-null bind, including a repeated bind of the same entity; the view
     * itself is made visible only after all children are set.
     */
    fun bind(infoBlock: InfoBlockEntity?) {
        currentInfoBlock = infoBlock
        if (infoBlock != null) {
            bindText(infoBlock)
            bindPicture(infoBlock)

            updateAdChoicesVisibility(infoBlock)

            getCloseView().visibility =
                if (infoBlock.isCancelable) View.VISIBLE
                else View.GONE

            itemView.visibility = View.VISIBLE
            listener?.onShow(infoBlock)
        } else {
            itemView.visibility = View.GONE
        }
    }

    /**
     * Each handler forwards currentInfoBlock as it is at click time and does nothing when it is
     * null or no listener was given.
     */
    private fun handleViewClick(view: View) {
        currentInfoBlock?.let { listener?.onViewClick(it) }
    }

    private fun handleCloseClick(view: View) {
        currentInfoBlock?.let { listener?.onClose(it) }
    }

    private fun handleAdChoiceClick(view: View) {
        currentInfoBlock?.let { listener?.onAdChoiceClick(it) }
    }

    /**
     * Each getter returns the view resolved once by its lazy holder above.
     */
    private fun getTitleView(): TextComponent = titleViewLazy.value

    private fun getDescriptionView(): TextComponent = descriptionViewLazy.value

    private fun getPictureView(): ImageView = pictureViewLazy.value

    private fun getAdChoiceView(): ImageView = adChoiceViewLazy.value

    private fun getCloseView(): View = closeViewLazy.value
}
