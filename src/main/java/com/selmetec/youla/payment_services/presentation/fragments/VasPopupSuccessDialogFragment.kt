/*
 * Shows a popup confirming a successful paid-service purchase, built from a parcelable item in the
 * fragment arguments, and reports its closing to a view model as one Back event.
 * getSuccessDialogFragment packs the item and an interactor type string into the arguments.
 * onCreateDialog reads the item back by the same key and builds a product-tile popup, while
 * onActivityCreated wires the key and dismiss listeners and initialises the view model with the
 * whole argument bundle. Every way of closing goes through the overridden dismiss(): the OK
 * button, the back or escape key, and any other dismissal. Images load at the image view's
 * measured size, waiting for one layout pass when that size is not yet known.
 */
package com.selmetec.youla.payment_services.presentation.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.gradient.Gradient
import com.selmetec.youla.design.component.gradient.GradientDirection
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.util.TransformMeta
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.payment_services.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.payment_services.presentation.viewmodels.VasSuccessPaymentViewModel
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest

import javax.inject.Inject

import kotlin.math.roundToInt

class VasPopupSuccessDialogFragment : DialogFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VasSuccessPaymentViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Assigned in onActivityCreated and read by dismiss(), so the Back event can only be sent once
     * that callback has run.
     */
    private lateinit var viewModel: VasSuccessPaymentViewModel

    private var disposableDelegate: DisposableDelegate? = null

    /**
     * Set on the first dismiss() call and never reset, so one fragment instance reports closing
     * once.
     */
    private var dismissed = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement DisposableDelegate. Any other host fails here with
        // IllegalStateException as soon as the fragment attaches.
        disposableDelegate = context as? DisposableDelegate
            ?: throw IllegalStateException("activity not implement DisposableDelegate")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onCreateDialog has already run by this point in the DialogFragment lifecycle, so the
        // dialog exists here.
        val dialog = dialog!!

        // Outside taps are ignored, so the popup closes only through the button, the keys or an
        // explicit dismissal.
        dialog.setCanceledOnTouchOutside(false)
        // Because handleBackKey consumes back and escape, the dialog's default cancel is skipped
        // and those keys go through dismiss().
        dialog.setOnKeyListener { _, keyCode, _ -> handleBackKey(keyCode) }
        dialog.setOnCancelListener {

        }

        // When dismiss() itself closes the dialog, this listener calls back in and stops at the
        // dismissed flag.
        dialog.setOnDismissListener {
            dismiss()
        }

        // The view model is requested with the host activity as owner rather than this fragment.
        viewModel = ViewModelRequest(viewModelFactory, VasSuccessPaymentViewModel::class.java)
            .of(requireActivity())
        // The full argument bundle goes to init along with any saved state, including the
        // interactor type string set by getSuccessDialogFragment.
        viewModel.init(requireArguments(), savedInstanceState)
 }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The key must match the one written by getSuccessDialogFragment. A missing item makes the
        // !! throw NullPointerException while the dialog is being created.
        val item: VasPopupSuccessPaymentItem =
            requireArguments().getParcelable<VasPopupSuccessPaymentItem>(
                "y_extra_key_vas_popup_success_item")!!

        val componentBuilder = PopupComponent.ProductTileBuilder(requireContext())

        val okButtonText = requireContext().getString(R.string.ok)
        // With autoDismiss false, the click handler calls this fragment's dismiss(), so the OK
        // button yields the same single Back event as the back key.
        val button = PopupComponent.Button(okButtonText, autoDismiss = false) {
            dismiss()
        }
        // With a VAS icon, the tile gets a second loader that fills its image view with
        // promoImageUrl, sized the same way as the product image but without corners or a
        // placeholder. Otherwise only the product image is set.
        when(item.hasVasIcon){
            true -> {
                componentBuilder.setProductTile(
                    item.productMessage,
                    item.productTitle,
                    "",
                    { imageView, transformMeta -> loadProductImage(imageView, transformMeta, item) }
                ) { imageView, transformMeta ->
                    if (!ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0) {
                        val width = imageView.width
                        val height = imageView.height
                        imageLoader.load(item.promoImageUrl, ImageLoader.LoadTarget.ImageView(imageView),
                            imageLoader.makeRequest().apply {
                                resize(width, height)
                                resizeOriginalModel(true)
                            })

                    } else if (!imageView.isLaidOut || imageView.isLayoutRequested) {
                        // The listener removes itself on the first layout change, so the promo
                        // image is requested once, at the size that layout produced.
                        imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                imageView.removeOnLayoutChangeListener(this)

                                val width = imageView.width
                                val height = imageView.height
                                imageLoader.load(item.promoImageUrl, ImageLoader.LoadTarget.ImageView(imageView),
                                    imageLoader.makeRequest().apply {
                                        resize(width, height)
                                        resizeOriginalModel(true)
                                    })

                            }
                        })
                    } else {

                        val width = imageView.width
                        val height = imageView.height
                        imageLoader.load(item.promoImageUrl, ImageLoader.LoadTarget.ImageView(imageView),
                            imageLoader.makeRequest().apply {
                                resize(width, height)
                                resizeOriginalModel(true)
                            })
                    }
                }
            }
            false -> {
                componentBuilder.setProductTile(
                    item.productMessage,
                    item.productTitle,
                    "",
                    { imageView, transformMeta ->
                        loadProductImage(imageView, transformMeta, item)
                    }
                )
            }
        }

        // Texts, background and button are added after the product tile on the same builder, and
        // build() returns the Dialog that DialogFragment shows.
        val builder = componentBuilder
            .setTexts(PopupComponent.Texts(item.title, item.subtitle))
            .setBackground(PopupComponent.Background.CloudGradient(Gradient(item.gradient.fromColor, item.gradient.toColor, GradientDirection.BOTTOM_TOP), true))
            .addButton(button)

        return builder.build()
    }

    override fun dismiss() {
        // The dismiss listener above calls into this method when the dialog closes some other way,
        // and the key listener can fire more than once for one press. This flag makes every call
        // after the first a no-op, so the view model gets exactly one Back event. The base class
        // closes the dialog and removes the fragment, so it is not shown again on recreation.
        if (dismissed) return
        dismissed = true
        dismissAllowingStateLoss()
        viewModel.accept(BaseUiEvent.Back())
    }

    /**
     * Returns true only for back and escape, so the dialog treats them as handled. Every other key
     * is left to default handling.
     */
    private fun handleBackKey(keyCode: Int): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_ESCAPE -> {
                dismiss()
                true
            }
            else -> false
        }
    }

    /**
     * Loads productImageUrl into the tile's image view, resized to the view and rounded only at
     * the corners flagged in transformMeta. A view not yet laid out but already with nonzero width
     * and height loads at once. A view not laid out, or with a layout pending, waits for its next
     * layout change. A laid-out view loads at its current size.
     */
    private fun loadProductImage(
        imageView: ImageView,
        transformMeta: TransformMeta?,
        item: VasPopupSuccessPaymentItem
    ) {
        if (!ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0) {
            val width = imageView.width
            val height = imageView.height
            imageLoader.load(item.productImageUrl, ImageLoader.LoadTarget.ImageView(imageView),
                imageLoader.makeRequest().apply {
                    // Each radius is cornerRadius when its corner flag is set, else 0. Example:
                    // cornerRadius 12.6f with only the two top flags set gives corners(13, 13, 0,
                    // 0). A null transformMeta gives all zeros and no placeholder.
                    val radiusTopStart =
                        transformMeta?.takeIf { it.isStartTopCorner }?.cornerRadius ?: 0f
                    val radiusTopEnd =
                        transformMeta?.takeIf { it.isEndTopCorner }?.cornerRadius ?: 0f
                    val radiusBottomStart =
                        transformMeta?.takeIf { it.isStartBottomCorner }?.cornerRadius ?: 0f
                    val radiusBottomEnd =
                        transformMeta?.takeIf { it.isEndBottomCorner }?.cornerRadius ?: 0f
                    // Arguments go top-start, top-end, bottom-end, bottom-start, so the bottom
                    // pair is passed in the reverse of the order in which it is computed above.
                    corners(
                        radiusTopStart.roundToInt(),
                        radiusTopEnd.roundToInt(),
                        radiusBottomEnd.roundToInt(),
                        radiusBottomStart.roundToInt()
                    )
                    resize(width, height)
                    resizeOriginalModel(true)
                    // A placeholder is set only when transformMeta supplies one.
                    transformMeta?.placeholder?.let { placeholder(it) }
                }
            )
        } else if (!imageView.isLaidOut || imageView.isLayoutRequested) {
            // Width and height are read inside the callback, because before layout they may still
            // be 0.
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first keeps later relayouts from starting more loads.
                    imageView.removeOnLayoutChangeListener(this)
                    val width = imageView.width
                    val height = imageView.height
                    imageLoader.load(item.productImageUrl, ImageLoader.LoadTarget.ImageView(imageView),
                        imageLoader.makeRequest().apply {
                            val radiusTopStart =
                                transformMeta?.takeIf { it.isStartTopCorner }?.cornerRadius ?: 0f
                            val radiusTopEnd =
                                transformMeta?.takeIf { it.isEndTopCorner }?.cornerRadius ?: 0f
                            val radiusBottomStart =
                                transformMeta?.takeIf { it.isStartBottomCorner }?.cornerRadius
                                    ?: 0f
                            val radiusBottomEnd =
                                transformMeta?.takeIf { it.isEndBottomCorner }?.cornerRadius ?: 0f
                            corners(
                                radiusTopStart.roundToInt(),
                                radiusTopEnd.roundToInt(),
                                radiusBottomEnd.roundToInt(),
                                radiusBottomStart.roundToInt()
                            )
                            resize(width, height)
                            resizeOriginalModel(true)
                            transformMeta?.placeholder?.let { placeholder(it) }
                        }
                    )
                }
            })
        } else {
            // The view is laid out with no layout pending, so the current width and height are
            // used as they are.
            val width = imageView.width
            val height = imageView.height
            imageLoader.load(item.productImageUrl, ImageLoader.LoadTarget.ImageView(imageView),
                imageLoader.makeRequest().apply {
                    val radiusTopStart =
                        transformMeta?.takeIf { it.isStartTopCorner }?.cornerRadius ?: 0f
                    val radiusTopEnd =
                        transformMeta?.takeIf { it.isEndTopCorner }?.cornerRadius ?: 0f
                    val radiusBottomStart =
                        transformMeta?.takeIf { it.isStartBottomCorner }?.cornerRadius ?: 0f
                    val radiusBottomEnd =
                        transformMeta?.takeIf { it.isEndBottomCorner }?.cornerRadius ?: 0f
                    corners(
                        radiusTopStart.roundToInt(),
                        radiusTopEnd.roundToInt(),
                        radiusBottomEnd.roundToInt(),
                        radiusBottomStart.roundToInt()
                    )
                    resize(width, height)
                    resizeOriginalModel(true)
                    transformMeta?.placeholder?.let { placeholder(it) }
                }
            )
        }
    }
}

/**
 * Creates the popup with its arguments. The item key must match the one onCreateDialog reads, and
 * the interactor type reaches the view model only through the bundle passed to init.
 */
fun getSuccessDialogFragment(

    item: VasPopupSuccessPaymentItem,
    interactorType: String

): VasPopupSuccessDialogFragment {
    val vasPopupSuccessDialogFragment = VasPopupSuccessDialogFragment()
    vasPopupSuccessDialogFragment.arguments = Bundle().apply {
        putParcelable("y_extra_key_vas_popup_success_item", item)
        putString("y_extra_key_interactor_type", interactorType)
    }
    return vasPopupSuccessDialogFragment
}
