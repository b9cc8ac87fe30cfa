/*
 * Shows one lottery prize. It reads a PrizeDto from the fragment arguments, then fills in the
 * title, the optional description and code, the image, and an action button that depends on the
 * prize type. The view fields are looked up once in onViewCreated, so the helper methods must run
 * only after that lookup. Money and promocode prizes get a copy button, and a superprize button
 * closes the enclosing bottom sheet. Analytics records each popup show and each button tap with
 * the prize type id.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.prizescreen

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.SpinnerComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.interactor.CopyInteractor
import com.selmetec.youla.lotteryvas.R
import com.selmetec.youla.lotteryvas.analytics.LotteryVasAnalytics
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.PrizeType
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.updateText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Callback
import javax.inject.Inject

class PrizeFragment : BaseFragment(R.layout.fragment_prize), Injectable {

    @Inject
    lateinit var copyInteractor: CopyInteractor

    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider

    @Inject
    lateinit var lotteryVasAnalytics: LotteryVasAnalytics

    private lateinit var titleView: TextComponent
    private lateinit var descriptionView: TextComponent
    private lateinit var promocodeView: TextComponent
    private lateinit var actionButton: ButtonComponent
    private lateinit var imageView: ImageView
    private lateinit var progressSpinner: SpinnerComponent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On Android 13 and later the typed getParcelable is used, and older versions use the
        // deprecated form. In both cases the key is the class's simple name, which must match the
        // key written by createPrizeFragment; the !! throws if the argument is absent.
        val dto = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                PrizeDto::class.simpleName,
                PrizeDto::class.java
            )!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<PrizeDto>(PrizeDto::class.simpleName)!!
        }

        titleView = view.findViewById(R.id.title)
        descriptionView = view.findViewById(R.id.description)
        promocodeView = view.findViewById(R.id.promocode)
        actionButton = view.findViewById(R.id.button)
        imageView = view.findViewById(R.id.image)
        progressSpinner = view.findViewById(R.id.spinner)

        titleView.updateText(dto.title)

        bindOptionalText(descriptionView, dto.description)
        bindOptionalText(promocodeView, dto.code)
        loadImage(dto.image)
        setupActionButton(dto.type, dto.code)

        // This runs every time the view is created, so recreating the view logs the show again.
        lotteryVasAnalytics.promocodePopupShow(dto.type.id)
    }

    /**
     * A null text uses GONE so the view takes no layout space. A non-null text sets VISIBLE
     * explicitly, so the view appears whatever visibility the layout gave it.
     */
    private fun bindOptionalText(view: TextComponent, text: String?) {
        if (text != null) {
            view.visibility = View.VISIBLE
            view.updateText(text)
        } else {
            view.visibility = View.GONE
        }
    }

    private fun loadImage(imageUrl: String) {
        // The spinner is shown before loading starts and is hidden only in onSuccess.
        progressSpinner.visibility = View.VISIBLE
        imageLoaderProvider.loadImage(
            imageView,
            imageUrl,
            callback = object : Callback {
                override fun onError() = Unit
                override fun onSuccess() {
                    progressSpinner.visibility = View.GONE
                }
            }
        )
    }

    private fun setupActionButton(prizeType: PrizeType, code: String?) {
        when (prizeType) {
            PrizeType.MONEY, PrizeType.PROMOCODE -> {
                actionButton.updateText(getString(R.string.lotteryvas_copy))
                // Without a code, the button still shows the copy label but gets no click
                // listener.
                if (code != null) {
                    actionButton.setOnClickListener {
                        copyInteractor.copy(
                            COPY_LOTTERY_VAS_PROMOCODE_LABEL,
                            code,
                            getString(R.string.lotteryvas_code_copied)
                        )
                        lotteryVasAnalytics.promocodePopupButtonClick(prizeType.id)
                    }
                }
            }
            PrizeType.SUPERPRIZE -> {
                actionButton.updateText(getString(R.string.lotteryvas_your_prize_ura))
                // If the parent is not a BottomSheetDialogFragment, the safe cast yields null and
                // nothing is dismissed, but the tap is still logged. dismissAllowingStateLoss lets
                // the dismissal happen even after the state has been saved.
                actionButton.setOnClickListener {
                    (parentFragment as? BottomSheetDialogFragment)
                        ?.dismissAllowingStateLoss()
                    lotteryVasAnalytics.promocodePopupButtonClick(prizeType.id)
                }
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * This label is passed to CopyInteractor with each copied code.
         */
        private const val COPY_LOTTERY_VAS_PROMOCODE_LABEL = "lottery_vas_promocode"
    }
}
