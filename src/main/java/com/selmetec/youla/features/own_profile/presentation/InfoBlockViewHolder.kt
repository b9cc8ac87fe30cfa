/*
 * Shows one optional info block card and forwards its show, tap, close and ad choice events to an
 * optional listener. The card's child views are looked up through the lazyNone delegate, and the
 * constructor attaches the click handlers. Each call to bind stores the entity, hides the whole
 * view for null, or fills in the texts, picture, ad badge and close button. The title and
 * description share four lines, which are split once the title has been laid out. The picture is
 * loaded at the ImageView's own size, so loading waits for layout when that size is not known yet.
 */
package com.selmetec.youla.features.own_profile.presentation

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.AdvertisingBadgeView
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity

internal class InfoBlockViewHolder(
        private val view: View,
        private val imageLoader: ImageLoader,
        private val listener: InfoBlockListener?
) {

    /**
     * Kept so the click handlers report the entity bound most recently; while it is null, clicks
     * do nothing.
     */
    private var infoBlock: InfoBlockEntity? = null

    private val closeView by lazyNone { findCloseView() }
    private val titleView by lazyNone { findTitleView() }
    private val descriptionView by lazyNone { findDescriptionView() }
    private val pictureView by lazyNone { findPictureView() }
    private val adChoiceView by lazyNone { findAdChoiceView() }

    init {
        // Setting these listeners here resolves closeView and adChoiceView at construction instead
        // of on first bind.
        view.setOnClickListener(::handleViewClick)
        closeView.setOnClickListener(::handleCloseClick)
        adChoiceView.setOnClickListener(::handleAdChoiceClick)
    }

    fun bind(infoBlock: InfoBlockEntity?) {
        this.infoBlock = infoBlock
        if (infoBlock != null) {
            updateTexts(infoBlock)
            updatePicture(infoBlock)
            updateAdChoices(infoBlock)

            closeView.visibility = if (infoBlock.isCancelable) View.VISIBLE else View.GONE
            view.visibility = View.VISIBLE
            // Called on every bind with a non-null entity, so rebinding the same block reports it
            // as shown again.
            listener?.onShow(infoBlock)
        } else {
            view.visibility = View.GONE
        }
    }

    private fun handleAdChoiceClick(clickedView: View) {
        infoBlock?.let { listener?.onAdChoiceClick(it) }
    }

    private fun handleViewClick(clickedView: View) {
        infoBlock?.let { listener?.onViewClick(it) }
    }

    private fun handleCloseClick(clickedView: View) {
        infoBlock?.let { listener?.onClose(it) }
    }

    private fun findAdChoiceView(): AdvertisingBadgeView = view.findViewById(R.id.ad_choice_v)
    private fun findCloseView(): View = view.findViewById(R.id.close_iv)
    private fun findDescriptionView(): TextComponent = view.findViewById(R.id.description_tv)
    private fun findPictureView(): ImageView = view.findViewById(R.id.picture_iv)
    private fun findTitleView(): TextComponent = view.findViewById(R.id.title_tv)

    private fun updateAdChoices(infoBlock: InfoBlockEntity) {
        // A null adChoices, null options or an empty options list all give false, which hides the
        // badge.
        val hasChoices = infoBlock.adChoices?.options?.isNotEmpty() ?: false
        adChoiceView.visibility = if (hasChoices) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updatePicture(infoBlock: InfoBlockEntity) {
        if (infoBlock.imageUrl != null) {
            pictureView.visibility = View.VISIBLE
            val view = pictureView
            // Load right away when the size is known, otherwise wait for the next layout pass
            if ((!ViewCompat.isLaidOut(view) && view.width > 0 && view.height > 0) ||
                    (view.isLaidOut && !view.isLayoutRequested)) {
                imageLoader.load(
                        infoBlock.imageUrl,
                        ImageLoader.LoadTarget.ImageView(pictureView),
                        imageLoader.makeRequest().apply {
                            resize(view.width, view.height)
                            resizeOriginalModel(true)
                        }
                )
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                            view: View,
                            left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removed first so the load runs once for this bind; otherwise every later
                        // layout change would start the load again.
                        view.removeOnLayoutChangeListener(this)
                        val width = view.width
                        val height = view.height
                        imageLoader.load(
                                infoBlock.imageUrl,
                                ImageLoader.LoadTarget.ImageView(pictureView),
                                imageLoader.makeRequest().apply {
                                    resize(width, height)
                                    resizeOriginalModel(true)
                                }
                        )
                    }
                })
            }
        } else {
            pictureView.visibility = View.GONE
        }
    }

    private fun updateTexts(infoBlock: InfoBlockEntity) {
        val hasTitle = infoBlock.title != null
        val hasDescription = infoBlock.text != null
        // The description gets 24dp of right padding only when there is no title and the block is
        // cancelable; for example, a null title with isCancelable true gives 24dp, and a present
        // title gives 0.
        val rightPadding = if (hasTitle || !infoBlock.isCancelable) 0.getDpToPx() else 24.getDpToPx()

        titleView.updateText(infoBlock.title)
        titleView.visibility = if (hasTitle) View.VISIBLE else View.GONE

        descriptionView.setPadding(
                descriptionView.paddingLeft,
                descriptionView.paddingTop,
                rightPadding,
                descriptionView.paddingBottom
        )
        descriptionView.visibility = if (hasDescription) View.VISIBLE else View.GONE

        if (hasTitle) {
            // lineCount is read in pre-draw because the title's lines are only known after layout.
            titleView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    titleView.viewTreeObserver.removeOnPreDrawListener(this)
                    // The title and description share four lines; a 1-line title leaves 3 lines
                    // for the description, and a title of 4 or more lines leaves 0, so maxLines
                    // never goes negative.
                    val titleLines = titleView.lineCount.coerceAtMost(4)
                    descriptionView.maxLines = 4 - titleLines
                    descriptionView.updateText(infoBlock.text)
                    // Returning true lets this frame draw.
                    return true
                }
            })
        } else {
            // Without a title, the description gets all four lines straight away.
            descriptionView.maxLines = 4
            descriptionView.updateText(infoBlock.text)
        }
    }

}
