/*
 * Shows a modal cashback offer for one product: it binds the offer texts and a product card, and
 * sends the user's choices to a CashbackBannerViewModel. The constructor injects the factory, gets
 * the view model, inflates the layout and wires accept, decline and dismiss to it. show(model)
 * then opens the dialog and binds the settings and the product. While the dialog is started, it
 * listens to the view model's events and closes itself on any event other than a banner load.
 */
package com.selmetec.youla.views.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.widget.TextViewCompat
import com.selmetec.youla.R
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.di.AppInjector
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.cashback.CashbackDialogModel
import com.selmetec.youla.models.cashback.CashbackDialogSettings
import com.selmetec.youla.models.cashback.CashbackEvent
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.views.YBadgeView
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import com.selmetec.youla.vm.CashbackBannerViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CashbackDialog(
        context: Context,
        private val imageLoader: ImageLoaderProvider) : AppCompatDialog(context) {

    /**
     * Set by the service locator at the start of init, before vm is built from it on the next
     * line.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<CashbackBannerViewModel>

    private val vm: CashbackBannerViewModel

    private val titleTextView: TextView
    private val descriptionTextView: TextView
    private val acceptTextView: TextView
    private val declineTextView: TextView

    private val productCardRoot: View
    private val productImage: ImageView
    private val priceTextView: TextView
    private val nameTextView: TextView
    private val favoriteImageView: ImageView
    private val oldPriceTextView : TextView
    private val discountBadgeView: DiscountBadgeView
    private val paymentImageView: ImageView
    private val badgeView: YBadgeView

    private val kiloMetersSuffix: String
    private val metersSuffix: String

    private var disposable: Disposable? = null

    init {
        AppInjector.getServiceLocator().inject(this)
        // The context must be a YActivity, or this cast throws a ClassCastException.
        vm = ViewModelRequest(viewModelFactory, CashbackBannerViewModel::class.java).of(context as YActivity)

        val res = context.resources
        val maxHeight = res.getDimensionPixelSize(R.dimen.cashback_dialog_max_height)
        val maxWidth = res.getDimensionPixelSize(R.dimen.cashback_dialog_max_width)
        // Dimensions are read in pixels and truncated to whole pixels, to match the
        // COMPLEX_UNIT_PX unit used for auto-sizing below.
        val titleMinSize = res.getDimension(R.dimen.cashback_title_min_size).toInt()
        val titleMaxSize = res.getDimension(R.dimen.cashback_title_max_size).toInt()
        val textGran = res.getDimension(R.dimen.cashback_text_gran).toInt()
        val descriptionMinSize = context.resources.getDimension(R.dimen.cashback_description_min_size).toInt()
        val descriptionMaxSize = context.resources.getDimension(R.dimen.cashback_description_max_size).toInt()

        @SuppressLint("InflateParams")
        val customTitle = View.inflate(context, R.layout.cashback_bannner_layout, null)
        setContentView(customTitle)

        titleTextView = customTitle.findViewById(R.id.cashback_title_tv)
        descriptionTextView = customTitle.findViewById(R.id.cashback_description_tv)
        acceptTextView = customTitle.findViewById(R.id.accept_button_tv)
        declineTextView = customTitle.findViewById(R.id.decline_button_tv)
        productCardRoot = customTitle.findViewById(R.id.product_layout_cl)
        productImage = customTitle.findViewById(R.id.product_iv)
        priceTextView = customTitle.findViewById(R.id.price_tv)
        nameTextView = customTitle.findViewById(R.id.name_tv)
        favoriteImageView = customTitle.findViewById(R.id.favorite_iv)
        oldPriceTextView = customTitle.findViewById(R.id.old_price_tv)
        discountBadgeView = customTitle.findViewById(R.id.discount_badge)
        paymentImageView = customTitle.findViewById(R.id.payment_iv)
        badgeView = customTitle.findViewById(R.id.badge_view)

        kiloMetersSuffix = context.getString(R.string.kilometers_suffix)
        metersSuffix = context.getString(R.string.meters_suffix)

        // Made non-clickable so that taps on the product card do not act as a click of their own.
        productCardRoot.isClickable = false
        acceptTextView.setOnClickListener { vm.tryCashback() }
        declineTextView.setOnClickListener { vm.cancelDialog() }
        // Runs on every dismissal, including the dismiss() that view model events trigger in
        // onStart.
        setOnDismissListener { vm.dismissDialog() }

        // Small screens: let title and description text shrink to fit
        if (ScreenUtils.getScreenHeightInPixels(context) < maxHeight &&
                ScreenUtils.getScreenWidthInPixels(context) < maxWidth) {
            // Auto-sizing applies only when the screen is below both the max height and the max
            // width. A screen that is narrower than the limit but taller gets the fixed sizes in
            // the else branch.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleTextView, titleMinSize,
                    titleMaxSize, textGran, TypedValue.COMPLEX_UNIT_PX)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(descriptionTextView, descriptionMinSize,
                    descriptionMaxSize, textGran, TypedValue.COMPLEX_UNIT_PX)
            // No extra pixels, with spacing of 1.2 times the line height for the shrinking
            // description.
            descriptionTextView.setLineSpacing(0F, 1.2F)
        } else {
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.title_text_size))
            descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.main_tv_text_size))
        }
    }

    /**
     * show() comes first because it runs onStart, so the event subscription is in place before the
     * views are filled.
     */
    fun show(model: CashbackDialogModel) {
        show()
        bindSettings(model.settings)
        bindProduct(model.product)
    }

    override fun onStart() {
        super.onStart()
        // Subscribes anew on each start. CB_BANNER_LOADED is ignored and every other event type
        // closes the dialog, which in turn calls dismissDialog on the view model.
        disposable = vm.observe().subscribe { event: CashbackEvent ->
            when (event.type) {
                CashbackEvent.Type.CB_BANNER_LOADED -> {
                }
                else -> dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart: once stopped, the dialog no longer reacts to view model events until
        // the next start subscribes again.
        disposable?.dispose()
    }

    private fun bindSettings(settings: CashbackDialogSettings) {
        titleTextView.text = settings.title
        descriptionTextView.text = settings.description
        acceptTextView.text = settings.acceptText
        declineTextView.text = settings.declineText
    }

    private fun bindProduct(product: ProductEntity) {
        val discountPer = product.discount

        // The badge shows only for a positive discount; zero or negative hides it. For example, a
        // discount of 15 is formatted through R.string.discount_percent.
        if (discountPer > 0) {
            discountBadgeView.text = context.getString(R.string.discount_percent, discountPer)
            discountBadgeView.visibility = View.VISIBLE
        } else {
            discountBadgeView.visibility = View.GONE
        }

        val costDiscountCurrency = product.discountedPrice
        val costCurrency = product.price
        // The regular price is always formatted. It becomes the main price when both prices are
        // equal, or the struck-out old price when they differ.
        val costOldFormatter = TypeFormatter.CostFormatter.Builder(costCurrency.toDouble())
                .withCategory(product.category)
                .withFree(context.getString(R.string.free))
                .withAgreement(context.getString(R.string.agreement))
                .withRoubleShort(context.getString(R.string.roubles_short))
                .build()

        // Example: price 1000 and discountedPrice 800 differ, so priceTextView shows the formatted
        // 800 and oldPriceTextView shows 1000 struck through. Equal values show a single price and
        // hide the old one.
        if (costCurrency != costDiscountCurrency) {
            val costNewFormatter = TypeFormatter.CostFormatter.Builder(costDiscountCurrency.toDouble())
                    .withCategory(product.category)
                    .withFree(context.getString(R.string.free))
                    .withAgreement(context.getString(R.string.agreement))
                    .withRoubleShort(context.getString(R.string.roubles_short))
                    .build()

            priceTextView.text = costNewFormatter
            oldPriceTextView.text = costOldFormatter
            // This assignment replaces all paint flags with only strike-through and anti-aliasing.
            oldPriceTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            oldPriceTextView.visibility = View.VISIBLE
        } else {
            priceTextView.text = costOldFormatter
            oldPriceTextView.visibility = View.GONE
        }
        // The heart is always shown, and its icon reflects whether the product is a favorite.
        favoriteImageView.visibility = View.VISIBLE
        favoriteImageView.setImageResource(if (product.isFavorite) R.drawable.icon_heart else R.drawable.icon_heart_outline)
        paymentImageView.visibility = if (product.isPaymentAvailable) View.VISIBLE else View.GONE
        nameTextView.text = product.name

        imageLoader.loadImageTopCorners(productImage, product.firstImgUrl)

        val badge = product.badge
        // A non-null, non-empty custom badge wins. Otherwise the badge is built from the product
        // status, the block, sold and archive modes, the distance and the delivery flag.
        if (badge != null && !badge.isEmpty())
            badgeView.setupBadge(badge)
        else {
            // Distance is formatted with the localized meter and kilometer suffixes loaded in
            // init.
            val meters = TypeFormatter.formatDistanceMeters(product.distance, product.distanceText, metersSuffix, kiloMetersSuffix)
            badgeView.setupBadge(Product.getProductStatus(product), product.blockMode, product.soldMode, product.archivationMode, false, meters, true, product.isDeliveryAvailable)
        }
    }
}
