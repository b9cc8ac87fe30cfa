/*
 * A product card view that inflates its layout, finds its child views, and gives itself a rounded
 * background and an accent-stroked promotion border. Each public property maps onto one child
 * view's text or visibility, and update pushes a whole ProductTileModel through those properties.
 * Images are not loaded here: callers pass callbacks that receive the target ImageView and, for
 * the product image, a TransformMeta with rounded start corners and a placeholder. Construction
 * must run in this order: inflate, bind the views, style them, then apply the XML attributes
 * through update.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.util.PlaceholderFactory
import com.selmetec.youla.design.util.TransformMeta
import com.selmetec.youla.design.util.OutlineProviderFactory

/**
* Component for showing product tile.
*/
class ProductTileComponent @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

   private val placeholderFactory = PlaceholderFactory()
   /**
    * Corner radius in pixels, shared by the product image transform and its placeholder. It is
    * declared before init, so it is set before any init step runs.
    */
   private val cornerRadiusPx = 8.dpToPxF

   /**
    * Built on first use only, which happens on the first setProductImage call. Init never triggers
    * it, because applyAttributes passes a null productImage.
    */
   private val productImageTransformMeta: TransformMeta by lazy { createProductImageTransformMeta(context) }

   private lateinit var productIv: ImageView
   private lateinit var favoriteIv: ImageView
   private lateinit var paymentIv: ImageView
   private lateinit var verifiedIv: ImageView
   private lateinit var priceTc: TextComponent
   private lateinit var oldPriceTc: TextComponent
   private lateinit var nameTc: TextComponent
   private lateinit var discountBadgeComponent: DiscountBadgeComponent
   private lateinit var distanceBadgeComponent: DistanceBadgeComponent
   private lateinit var promotionBorderView: View
   // Not bound in bindViews().
   private lateinit var iconIv: ImageView

   /**
    * Holds the last model set, so the distanceBadge getter can return it; the badge view itself is
    * only ever written through update.
    */
   private var distanceBadgeModel: DistanceBadgeComponentModel? = null

   init {
       // Must run before bindViews: the lateinit views exist only once the layout is inflated into
       // this container.
       inflate(context, R.layout.product_tile_component_layout, this)
       bindViews()
       background = GradientDrawable().apply {
           shape = GradientDrawable.RECTANGLE
           setColor(context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_foreground))
           cornerRadius = 8.dpToPxF
       }
       // The border uses a smaller radius (6dp) than the tile background (8dp).
       promotionBorderView.background = GradientDrawable().apply {
           shape = GradientDrawable.RECTANGLE
           cornerRadius = 6.dpToPxF
           setStroke(1.dpToPx, context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_accent))
       }
       outlineProvider = OutlineProviderFactory.outlineProviderDefault
       // Runs last, so XML attribute values override the empty state left by inflation. It goes
       // through update, just like runtime model changes.
       applyAttributes(context.theme.obtainStyledAttributes(attrs, R.styleable.ProductTileComponent, 0, 0))
   }

   var discountText: String?
       get() = discountBadgeComponent.discountText
       set(value) {
           // A null value hides the badge but does not clear it, so the badge keeps its previous
           // text while hidden.
           discountBadgeComponent.visibility = if (value != null) View.VISIBLE else View.GONE
           if (value != null) {
               discountBadgeComponent.discountText = value
           }
       }

   var isPromotionBorderVisible: Boolean
       get() = promotionBorderView.visibility == View.VISIBLE
       set(value) {
           promotionBorderView.visibility = if (value) View.VISIBLE else View.GONE
       }

   var oldPrice: String
       get() = oldPriceTc.getText().toString()
       set(value) {
           // A blank value hides the view; for example, "" or "  " gives GONE, while "1 200" stays
           // visible.
           oldPriceTc.visibility =
               if (value.isNotBlank()) View.VISIBLE else View.GONE
           oldPriceTc.updateText(value)
           // Plain assignment, so any other paint flags on the view are replaced, leaving only
           // strike-through and anti-aliasing.
           oldPriceTc.paintFlags =
               Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
       }

   var price: String
       get() = priceTc.getText().toString()
       set(value) {
           priceTc.updateText(value)
       }

   var name: String
       get() = nameTc.getText().toString()
       set(value) {
           nameTc.updateText(value)
       }

   var isIconVisible: Boolean
       get() = iconIv.visibility == View.VISIBLE
       set(value) {
           iconIv.visibility = if (value) View.VISIBLE else View.GONE
       }

   var isVerifiedIconVisible: Boolean
       get() = verifiedIv.visibility == View.VISIBLE
       set(value) {
           verifiedIv.visibility = if (value) View.VISIBLE else View.GONE
       }

   var isPaymentIconVisible: Boolean
       get() = paymentIv.visibility == View.VISIBLE
       set(value) {
           paymentIv.visibility = if (value) View.VISIBLE else View.GONE
       }

   var isFavoriteIconVisible: Boolean
       get() = favoriteIv.visibility == View.VISIBLE
       set(value) {
           favoriteIv.visibility = if (value) View.VISIBLE else View.GONE
       }

   var favoriteContentDescription: String
       get() = favoriteIv.contentDescription.toString()
       set(value) {
           favoriteIv.contentDescription = value
       }

   var distanceBadge: DistanceBadgeComponentModel?
       get() = distanceBadgeModel
       set(value) {
           distanceBadgeModel = value
           // Hiding happens before the null check, so a null model hides the badge without calling
           // update on it.
           distanceBadgeComponent.visibility = if (value != null) View.VISIBLE else View.GONE
           if (value != null) {
               distanceBadgeComponent.update(value)
           }
       }

   /**
    * Set product image.
    * @param callback is function for setting image to loader.
    */
   fun setProductImage(callback: ((ImageView, TransformMeta?) -> Unit)) {
       // The caller's loader receives the shared lazily built meta, so every product image gets
       // the same rounded start corners and placeholder.
       callback(productIv, productImageTransformMeta)
   }

   /**
    * Set favorite image.
    * @param callback is function for setting image to loader.
    */
   fun setFavoriteImage(callback: ((ImageView, TransformMeta?) -> Unit)) {
       // No transform is supplied for the favourite icon; the callback gets null.
       callback(favoriteIv, null)
   }

   /**
    * Update component.
    * @param model component model.
    */
   fun update(model: ProductTileModel) {
       // Text and visibility fields are always overwritten. Null image callbacks skip the image
       // step and keep whatever image is already shown, whereas a null distanceBadge or
       // discountBadgeText hides that badge.
       name = model.name
       price = model.price
       oldPrice = model.oldPrice
       model.productImage?.let { setProductImage(it) }
       isPaymentIconVisible = model.isPaymentIconVisible
       isVerifiedIconVisible = model.isVerifiedIconVisible
       isFavoriteIconVisible = model.isFavoriteIconVisible
       model.favoriteImage?.let { setFavoriteImage(it) }
       favoriteContentDescription = model.favoriteContentDescription
       distanceBadge = model.distanceBadge
       discountText = model.discountBadgeText
       isPromotionBorderVisible = model.isBordered
   }

   /**
    * Each id must exist in the inflated layout with a matching view type; otherwise the lateinit
    * assignment fails at construction.
    */
   private fun bindViews() {
       productIv = findViewById(R.id.product_iv)
       favoriteIv = findViewById(R.id.favorite_iv)
       paymentIv = findViewById(R.id.payment_iv)
       verifiedIv = findViewById(R.id.verified_iv)
       priceTc = findViewById(R.id.price_tc)
       oldPriceTc = findViewById(R.id.old_price_tc)
       nameTc = findViewById(R.id.name_tc)
       discountBadgeComponent = findViewById(R.id.discount_component)
       distanceBadgeComponent = findViewById(R.id.distance_component)
       promotionBorderView = findViewById(R.id.promotion_border_view)
   }

   /**
    * Only the start-top and start-bottom corners are flagged, and the placeholder is given the
    * same radius for its start-bottom corner, in the card colour.
    */
   private fun createProductImageTransformMeta(context: Context): TransformMeta = TransformMeta(
       cornerRadiusPx,
       isStartTopCorner = true,
       isStartBottomCorner = true,
       placeholder = placeholderFactory.get(
           0,
           context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_card),
           cornerRadiusPx,
           startBottomCornerRadius = cornerRadiusPx
       )
   )

   private fun applyAttributes(attrs: TypedArray) {
       update(
           ProductTileModel(
               name = attrs.getString(R.styleable.ProductTileComponent_yds_name) ?: "",
               price = attrs.getString(R.styleable.ProductTileComponent_yds_price) ?: "",
               oldPrice = attrs.getString(R.styleable.ProductTileComponent_yds_old_price) ?: "",
               productImage = null,
               isPaymentIconVisible = attrs.getBoolean(
                   R.styleable.ProductTileComponent_yds_is_payment_icon_visible,
                   false
               ),
               isVerifiedIconVisible = attrs.getBoolean(
                   R.styleable.ProductTileComponent_yds_is_verified_icon_visible,
                   false
               ),
               isFavoriteIconVisible = attrs.getBoolean(
                   R.styleable.ProductTileComponent_yds_is_favorite_icon_visible,
                   false
               ),
               favoriteImage = null,
               favoriteContentDescription = attrs.getString(R.styleable.ProductTileComponent_yds_favorite_description)
                   ?: "",
               distanceBadge = attrs.getString(R.styleable.ProductTileComponent_yds_distance_badge_text).let {
                   // A model is always built, then discarded when its text is blank. For example,
                   // a missing text attribute gives "", then null, so the badge is hidden and the
                   // icon flag is ignored.
                   DistanceBadgeComponentModel(
                       it ?: "",
                       attrs.getBoolean(
                           R.styleable.ProductTileComponent_yds_distance_badge_is_icon_visible,
                           false
                       )
                   ).takeIf { model -> model.text.isNotBlank() }
               },
               discountBadgeText = attrs.getString(R.styleable.ProductTileComponent_yds_discount_badge_text),
               isBordered = attrs.getBoolean(R.styleable.ProductTileComponent_yds_is_bordered, false),
           )
       )
       // Recycled only after update has read every value; the TypedArray must not be touched after
       // this.
       attrs.recycle()
   }
}
