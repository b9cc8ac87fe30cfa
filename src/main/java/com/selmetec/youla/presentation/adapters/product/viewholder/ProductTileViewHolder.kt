/*
 * Shows one product tile in a list: a rounded product photo, prices, name, badges, a favorite
 * toggle and a circular branding image, all filled from a ProductTileItem. bind sets every view
 * and ends with the viewed-state alpha pass. Three registered payload handlers let a partial
 * update redo only one of three things: the favorite state, a full rebind from a new item, or the
 * alpha pass. Both image loads wait until the target view has a usable layout, then request an
 * image resized to it. The favorite and product listeners are single instances that bind points at
 * the current item before attaching them, and the change* methods let callers adjust card width,
 * image ratio and margins.
 */
package com.selmetec.youla.presentation.adapters.product.viewholder

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.isTabletAndLandscape
import com.selmetec.youla.base.utils.ktx.bulkSetAlpha
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.setMarginsPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.FavoriteButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.branding.BrandingBadgeView
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayloadHandler
import com.selmetec.youla.presentation.adapters.product.payload.TileProductPayload
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.views.YBadgeView
import org.reactivestreams.Processor

/**
 * imageLoader serves both the product photo in bind and the branding image through the companion
 * function; both listeners are reused across binds and reset on each one.
 */
class ProductTileViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    internal val imageLoader: ImageLoader,
    private val favoriteListener: FavoriteListener,
    private val productListener: ProductListener
) : YViewHolder<ProductTileItem>(parent.inflate(R.layout.item_product_tile, false), processor) {

	private val rootView: View = itemView.findViewById<View>(R.id.root_view)
	private val promotionBorderView: View = itemView.findViewById<View>(R.id.product_promotion_border_view)
	/**
	 * The id is kept apart from the view because changeImageConstraint needs it to address the
	 * photo inside a ConstraintSet.
	 */
	private val productImageId = R.id.product_iv
	private val productImage: ImageView = itemView.findViewById(productImageId)
	private val priceText: TextView = itemView.findViewById<TextView>(R.id.price_tv)
	private val oldPriceText: TextView = itemView.findViewById<TextView>(R.id.old_price_tv)
	private val salaryComponent: TextComponent = itemView.findViewById<TextComponent>(R.id.salary_text_tv)
	private val nameText: TextView = itemView.findViewById<TextView>(R.id.name_tv)
	private val favoriteButton: FavoriteButtonComponent = itemView.findViewById(R.id.favorite_iv)
	private val badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
	private val paymentImage: ImageView = itemView.findViewById<ImageView>(R.id.payment_iv)
	private val verifiedImage: ImageView = itemView.findViewById<ImageView>(R.id.verified_iv)
	private val discountBadge: DiscountBadgeView = itemView.findViewById(R.id.discount_badge)
	private val brandingBadge: BrandingBadgeView = itemView.findViewById(R.id.branding_badge)
	private val viewedMark: TextComponent = itemView.findViewById(R.id.viewed_mark_tc)
    /**
     * Shares favoriteButton and favoriteListener with bind, so a favorite payload changes the same
     * button and listener that bind configures.
     */
    private val favoritePayloadHandler = FavoritePayloadHandler(favoriteButton, favoriteListener)

	init {
        val holder = this
		// The badge delegates image loading to this holder; the lambda gets the badge's ImageView
		// and URL and applies the same wait-for-layout rule as the product photo.
		brandingBadge.imageLoader = { imageView, url ->
            loadImageWhenSized(holder, imageView, url)
        }

		// On tablets in landscape the photo gets a fixed height-based 6:3 ratio;
		// changeImageConstraint skips this case so the ratio stays.
		if (rootView.context.isTabletAndLandscape()) {
			(productImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,6:3"
		}

        // Each handler casts its payload to one fixed type, so a key must only carry that type or
        // the cast throws ClassCastException.
        registerHandler(314) {
            handleFavoritePayload(it)
        }
        registerHandler(325) {
            handleTilePayload(it)
        }
        registerHandler(343) {
            handleTransparencyPayload(it)
        }
	}

    private fun handleFavoritePayload(payload: Payload) {
        favoritePayloadHandler.handle((payload as FavoritePayload).newValue)
    }
    
    private fun handleTilePayload(payload: Payload) {
        bindFromPayload(payload as TileProductPayload)
    }
    
    private fun handleTransparencyPayload(payload: Payload) {
        // The payload content is not read; the alpha pass is redone from the item the holder
        // already has.
        applyTransparency(holderItem)
    }
    
    private fun bindFromPayload(payload: TileProductPayload) {
        bind(payload.newValue)
    }

    /**
     * Reads the two badges' current visibility, so it must run after bind has set them. It can
     * only keep or hide a badge. For example, a discount badge hidden because the item was viewed
     * stays hidden on a later call with isViewed false, until bind recomputes its visibility.
     */
    private fun applyTransparency(item: ProductTileItem) {
        productImage.imageAlpha = item.transparencyModel.imageAlpha
        viewedMark.updateVisible(item.isViewed)
        discountBadge.updateVisible(!item.isViewed && discountBadge.visibility == View.VISIBLE)
        brandingBadge.updateVisible(!item.isViewed && brandingBadge.visibility == View.VISIBLE)
        // One alpha goes to the texts, small badges, icons and border; the photo uses imageAlpha
        // above, and the discount, branding and favorite views get no alpha here.
        bulkSetAlpha(
            item.transparencyModel.badgesAndTextsAlpha,
            nameText,
            priceText,
            oldPriceText,
            badgeView,
            paymentImage,
            verifiedImage,
            promotionBorderView,
            salaryComponent
        )
    }

	/**
	 * Assigning the params back is what makes the view request a new layout; changing the width
	 * field alone would not.
	 */
	fun changeCardWidth(cardWidth: Int) {
		val layoutParams = itemView.layoutParams
		layoutParams.width = cardWidth
		itemView.layoutParams = layoutParams
	}

	fun changeImageConstraint(ratio: String) {
		// Skipped when the root is not a ConstraintLayout, or on tablets in landscape so the 6:3
		// ratio from init holds. clone copies the root's current constraints, only the photo's
		// ratio changes, and applyTo writes them all back.
		if (rootView is ConstraintLayout && !rootView.context.isTabletAndLandscape()) {
			with(rootView) {
				ConstraintSet().apply {
					clone(this@with)
					setDimensionRatio(productImageId, ratio)
					applyTo(this@with)
				}
			}
		}
	}

	/**
	 * All four values are in pixels, not dp.
	 */
	fun changeMargins(start: Int, top: Int, end: Int, bottom: Int) {
		itemView.setMarginsPx(start, top, end, bottom)
	}

	companion object {
		// Loads the branding image right away if the view already has a size, otherwise after its next layout
		private fun loadImageWhenSized(holder: ProductTileViewHolder, view: ImageView, modelUrl: String) {
			val imageLoader = holder.imageLoader
			// Waits when the view is laid out but has a pending layout request, or is not laid out
			// and lacks a positive width or height; otherwise it loads at once at the current
			// size. Example: a view not yet laid out but already 120×120 px loads now, while a 0×0
			// view waits for its next layout.
			if (ViewCompat.isLaidOut(view) || view.width <= 0 || view.height <= 0) {
				if (!view.isLaidOut || view.isLayoutRequested) {
					view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
						override fun onLayoutChange(
								v: View,
								left: Int,
								top: Int,
								right: Int,
								bottom: Int,
								oldLeft: Int,
								oldTop: Int,
								oldRight: Int,
								oldBottom: Int
						) {
							// Removing itself first makes the listener one-shot, so later layouts
							// from scrolling or resizing do not reload; the size is then read from
							// v after layout.
							v.removeOnLayoutChangeListener(this)
							imageLoader.load(
									modelUrl,
									ImageLoader.LoadTarget.ImageView(
											view
									),
									imageLoader.makeRequest().apply {
											resize(
													v.width,
													v.height
											)
											resizeOriginalModel()
											// The image is cut to a circle, and an oval drawable
											// shows until it arrives.
											circleCrop()
											placeholder(
													com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card
											)
									}
							)
						}
					})
					// Returning here keeps the immediate load below from also running while the
					// listener is pending.
					return
				}
			}
			imageLoader.load(
					modelUrl,
					ImageLoader.LoadTarget.ImageView(
							view
					),
					imageLoader.makeRequest().apply {
							resize(view.width, view.height)
							resizeOriginalModel()
							circleCrop()
							placeholder(
									com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card
							)
					}
			)
		}
	}

    /**
     * Returns the position stored in the held item model, not the holder's adapter position.
     */
    fun getSimilarPosition(): Int = holderItem.position
    override fun bind(item: ProductTileItem) {
        val imageUrl = item.imageUrl
        badgeView.setupBadge(item.badge)
        badgeView.isFocusable = true
        // Same sizing rule as loadImageWhenSized, written inline. Both else branches load now at
        // the view's current size, and the deferred listener captures this bind's imageUrl.
        if (ViewCompat.isLaidOut(productImage) || productImage.width <= 0 || productImage.height <= 0) {
            if (!productImage.isLaidOut || productImage.isLayoutRequested) {
                productImage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // One-shot listener: removed before loading so a later layout of a
                        // recycled tile does not trigger this URL again.
                        v.removeOnLayoutChangeListener(this)
                        imageLoader.load(
                            imageUrl,
                            ImageLoader.LoadTarget.ImageView(
                                productImage
                            ),
                            imageLoader.makeRequest().apply {
                                resize(v.width, v.height)
                                resizeOriginalModel()
                                // Corners are 8 dp converted to pixels, applied to the resized
                                // image; the rounded card shape is shown until the image arrives.
                                corners(
                                    8.dpToPx,
                                    8.dpToPx
                                )
                                placeholder(
                                    com.selmetec.youla.base.design_resources.R.drawable.shape_rt8_ui_card
                                )
                            }
                        )
                    }
                })
            } else {
                imageLoader.load(
                    imageUrl,
                    ImageLoader.LoadTarget.ImageView(
                        productImage
                    ),
                    imageLoader.makeRequest().apply {
                        resize(
                            productImage.width, productImage.height
                        )
                        resizeOriginalModel()
                        corners(
                            8.dpToPx,
                            8.dpToPx
                        )
                        placeholder(
                            com.selmetec.youla.base.design_resources.R.drawable.shape_rt8_ui_card
                        )
                    }
                )
            }
        } else {
            imageLoader.load(
                imageUrl,
                ImageLoader.LoadTarget.ImageView(
                    productImage
                ),
                imageLoader.makeRequest().apply {
                    resize(
                        productImage.width, productImage.height
                    )
                    resizeOriginalModel()
                    corners(
                        8.dpToPx,
                        8.dpToPx
                    )
                    placeholder(
                        com.selmetec.youla.base.design_resources.R.drawable.shape_rt8_ui_card
                    )
                }
            )
        }

        val discountPrice = item.discountBadgePrice
        // Branding takes precedence: a discount is shown only when no branding is set. The !!
        // below holds because a non-blank string is never null.
        val shouldShowDiscount = !discountPrice.isNullOrBlank() && item.productBranding == null
        discountBadge.visibility = if (shouldShowDiscount) View.VISIBLE else View.GONE
        if (shouldShowDiscount) discountBadge.setText(discountPrice!!)
        priceText.updateText(item.price)
        val oldPrice = item.oldPrice
        val shouldShowOldPrice = !oldPrice.isNullOrBlank()
        oldPriceText.visibility = if (shouldShowOldPrice) View.VISIBLE else View.GONE
        if (shouldShowOldPrice) {
            oldPriceText.updateText(item.oldPrice)
            // This assignment replaces every existing paint flag with just strike-through and
            // anti-alias.
            oldPriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        nameText.updateText(item.name)
        paymentImage.visibility = if (item.showPayment) View.VISIBLE else View.GONE
        verifiedImage.visibility = if (item.showVerified) View.VISIBLE else View.GONE
        promotionBorderView.visibility = if (item.isBordered) View.VISIBLE else View.GONE

        brandingBadge.update(item.productBranding)

        val favoriteInfo = item.favInfo
        // The shared listener is pointed at this item's favorite info and meta before it is
        // attached, so a click acts on the most recently bound item.
        favoriteListener.update(item.favInfo, item.meta)
        favoriteButton.setOnClickListener(favoriteListener)
        favoriteButton.setChecked(favoriteInfo.isFavorite)
        favoriteButton.visibility = if (favoriteInfo.isFavIconShown) View.VISIBLE else View.GONE
        favoriteButton.contentDescription = favoriteInfo.favDescription
        rootView.setBackgroundResource(item.backgroundRes)
        // rootContentPadding is a dimension resource id; it is converted to pixels and used
        // equally on all four sides.
        val padding = rootView.resources.getDimensionPixelSize(item.rootContentPadding)
        rootView.setPadding(
            padding,
            padding,
            padding,
            padding
        )
        // Must come after the discount visibility set above, because applyTransparency reads it.
        applyTransparency(item)
        // Like the favorite listener, the product listener is re-pointed at this item's meta
        // before it becomes the root's click listener.
        productListener.update(item.meta)
        rootView.setOnClickListener(productListener)
        val salaryText = item.salaryText
        val show = !salaryText.isNullOrBlank()
        // Visibility follows whether the salary is blank, but the text is written in both cases.
        salaryComponent.visibility = if (show) View.VISIBLE else View.GONE
        salaryComponent.updateText(item.salaryText)
    }
}
