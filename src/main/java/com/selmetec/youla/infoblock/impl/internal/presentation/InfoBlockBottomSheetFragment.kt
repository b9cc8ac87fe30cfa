/*
 * Displays one info block inside a bottom sheet using the InfoBlockAlertArgs placed in its
 * arguments. It fills in the title, description, action button and icon, then reports the show to
 * analytics and tells the interactor the block was seen. A button click opens the args URL, logs a
 * click and dismisses the parent dialog if it is a BottomSheetDialogFragment. All analytics calls
 * use the HOME_BOTTOM_SHEET screen, whichever screen supplied the args.
 */
package com.selmetec.youla.infoblock.impl.internal.presentation

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.infoblock.api.InfoBlockAlertArgs
import com.selmetec.youla.infoblock.api.InfoBlockAnalytics
import com.selmetec.youla.infoblock.api.InfoBlockInteractor
import com.selmetec.youla.infoblock.api.InfoBlockScreen
import com.selmetec.youla.infoblock.impl.R
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.utils.ktx.openSafeBrowser
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Dependencies arrive through field injection (Injectable). They must be set before onViewCreated
 * runs, since that method uses every one of them.
 */
internal class InfoBlockBottomSheetFragment : BaseFragment(R.layout.info_block_bottom_sheet_fragment), Injectable {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var infoBlockAnalytics: InfoBlockAnalytics

    @Inject
    lateinit var infoBlockInteractor: InfoBlockInteractor

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Suppress("DEPRECATION_ERROR")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and above use the typed getParcelable overload, while older versions use the
        // deprecated untyped one. The !! throws if the fragment was created without args under the
        // expected key.
        val args = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getParcelable(
                        InfoBlockAlertArgs::class.simpleName, InfoBlockAlertArgs::class.java
                    )
                } else {
                    requireArguments().getParcelable(InfoBlockAlertArgs::class.simpleName)
                }
                )!!
        view.findViewById<TextComponent>(R.id.title_tc).apply {
            // A null title hides the title view completely rather than showing it empty.
            visibility = if (args.title == null) View.GONE else View.VISIBLE
            updateText(args.title)
        }
        view.findViewById<TextView>(R.id.description_tc).apply {
            updateText(args.description)
        }
        view.findViewById<FooterButtonComponent>(R.id.fbc).button.apply {
            updateText(args.actionText)
            // actionIcon arrives as 0 when the block had no action icon.
            setIconResource(args.actionIcon)
            // The click handler captures these args, so any click uses the data bound when the
            // view was created.
            setDebounceClickListener { handleButtonClick(fragment = this@InfoBlockBottomSheetFragment, args = args, it) }
        }
        view.findViewById<ImageView>(R.id.icon_iv).apply {
            val iconResolvedLocal = args.iconRes
            val iconUrlResolved = args.iconUrl
            when {
                // A local drawable resource takes priority over a remote URL. If both are null,
                // the ImageView is left untouched.
                iconResolvedLocal != null -> setImageResource(iconResolvedLocal)
                iconUrlResolved != null -> {
                    // Load right away when the size is known, otherwise wait for the next layout pass
                    when {
                        // The icon is loaded immediately only when its final size is known. That
                        // means either a not-yet-laid-out view that already reports a non-zero
                        // size, or a laid-out view with no pending layout request. Otherwise
                        // loading waits, because resizing needs real dimensions.
                        !ViewCompat.isLaidOut(this) && width > 0 && height > 0 || isLaidOut && !isLayoutRequested -> {
                            val width = width
                            val height = height
                            val request = imageLoader.makeRequest()
                            request.resize(
                                width = width,
                                height = height,
                                fit = ImageLoaderRequest.Resize.Fit.Inside
                            )
                            request.resizeOriginalModel(true)
                            imageLoader.load(
                                iconUrlResolved,
                                ImageLoader.LoadTarget.ImageView(this),
                                request
                            )
                        }
                        else -> {
                            // This listener defers loading to the first layout pass, after which
                            // width and height are set.
                            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    view: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    // The listener removes itself first, so the image is requested
                                    // only once even though layout can happen many times.
                                    view.removeOnLayoutChangeListener(this)
                                    // The size is read from the laid-out view and used to fit the
                                    // image inside it.
                                    val width = view.width
                                    val height = view.height
                                    val request = imageLoader.makeRequest()
                                    request.resize(
                                        width = width,
                                        height = height,
                                        fit = ImageLoaderRequest.Resize.Fit.Inside
                                    )
                                    request.resizeOriginalModel(true)
                                    imageLoader.load(
                                        iconUrlResolved,
                                        ImageLoader.LoadTarget.ImageView(this@apply),
                                        request
                                    )
                                }
                            })
                        }
                    }
                }
            }
        }
        // Show analytics are skipped when the fragment is recreated with saved state. This way a
        // rotation is not counted as a new show.
        if (savedInstanceState == null) {
            infoBlockAnalytics.show(InfoBlockScreen.HOME_BOTTOM_SHEET, args.feature)
        }

        // Marks the block of this kind as shown on the work scheduler. Errors are swallowed by
        // onErrorComplete, so a failure only means the mark is lost. The subscription is added to
        // disposables.
        disposables += infoBlockInteractor
            .showedInfoBlockHome(args.kind)
            .onErrorComplete()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribeBy()
    }

    /**
     * The link opens only if the activity is a BaseActivity. The click is logged and dismissal is
     * attempted either way.
     */
    private fun openLinkAndDismiss(args: InfoBlockAlertArgs) {
        (requireActivity() as? BaseActivity)?.also { activity ->
            activity.openSafeBrowser(args.url)
        }
        infoBlockAnalytics.click(InfoBlockScreen.HOME_BOTTOM_SHEET, args.feature)
        val fragment = parentFragment
        // The sheet is dismissed only when hosted in a BottomSheetDialogFragment.
        // dismissAllowingStateLoss avoids an exception if state was already saved.
        if (fragment is BottomSheetDialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * This is a static entry point for the button's click listener, and the view it receives
         * is not used.
         */
        private fun handleButtonClick(
            fragment: InfoBlockBottomSheetFragment,
            args: InfoBlockAlertArgs,
            view: View
        ) {
            fragment.openLinkAndDismiss(args)
        }
    }
}
