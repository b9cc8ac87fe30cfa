/*
 * An Overlay that shows a recommendation notice when the interactor asks for it. It reports show,
 * view, link-click and confirm events back to the same interactor. bindView wires three parts: a
 * lifecycle observer, a pre-draw setup and the click handlers. The observer removes the notice on
 * resume once the interactor no longer wants it kept. The pre-draw setup runs the injected
 * ViewConfigurator for the host, reports the show, and three seconds later reports a view if the
 * notice is still on screen. Tapping accept confirms the notice and fades the view out before
 * detaching it.
 */
package com.selmetec.youla.presentation.view

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.inSpans
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.removeFromParent
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.domain.interactor.RecommendationTechInteractor
import com.selmetec.youla.presentation.overlay.Overlay
import com.selmetec.youla.presentation.overlay.OverlayHost
import javax.inject.Inject

/**
 * The interactor and the ViewConfigurator come from dependency injection.
 */
class RecommendationTechNoticeOverlay @Inject constructor(
    private val interactor: RecommendationTechInteractor,
    private val viewConfigurator: ViewConfigurator
): Overlay {

    /**
     * Whether the overlay is installed depends entirely on the interactor.
     */
    override fun shouldInstall(host: OverlayHost): Boolean =
        interactor.shouldShowRecommendationTechNotice()

    override fun createView(host: OverlayHost, root: FrameLayout): View =
        inflateView(root).also { view ->
            bindView(host, view)
        }

    private fun inflateView(root: FrameLayout): View =
        root.inflate(R.layout.recommendation_tech_overlay, addToGroup = false)

    private fun bindView(host: OverlayHost, view: View) {
        val lifecycle = host.lifecycleOwner.lifecycle
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only ON_RESUME has RESUMED as its target state. Because a newly added observer
                // receives catch-up events up to the owner's current state, this check also runs
                // at once if the host is already resumed.
                if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
                    if (!interactor.shouldKeepRecommendationTechNotice()) {
                        view.removeFromParent()
                        // After removal the observer unregisters itself; while the notice is kept,
                        // it checks again on every resume.
                        lifecycle.removeObserver(this)
                    }
                }
            }
        })

        // configure the view for the host before its first draw
        view.doOnPreDraw {
            // doOnPreDraw runs once, so configuration and onShowNotice happen only for the first
            // draw.
            viewConfigurator.configureViewForHost(host, view)

            interactor.onShowNotice()
            // After 3000 ms, isShown is false if the view was detached or an ancestor hidden, and
            // then no view event is reported.
            view.postDelayed({
                if (view.isShown) {
                    interactor.onViewNotice()
                }
            }, 3000L)
        }

        // Taps anywhere on the container count as a hyperlink click.
        view.findViewById<View>(R.id.container).setOnClickListener { onHyperlinkClick(it) }

        val textComponent = view.findViewById<TextComponent>(R.id.text)
        val spannableStringBuilder = SpannableStringBuilder()
        val context = view.context
        // Builds the message, a space, and then the highlight text; inSpans colours only the part
        // appended inside its block with the text_link colour.
        spannableStringBuilder.append(context.getString(R.string.recommendation_popup_notice_message))
            .append(" ")
            .inSpans(
                ForegroundColorSpan(
                    context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_link)
                )
            ) {
                append(context.getString(R.string.recommendation_popup_notice_message_highlight))
            }
        // The builder is wrapped in an immutable SpannedString before being set as the text.
        textComponent.text = SpannedString(spannableStringBuilder)

        view.findViewById<View>(R.id.accept).setOnClickListener { onAcceptClick(view, it) }
    }

    private fun onHyperlinkClick(view: View) {
        interactor.onClickHyperlink()
    }

    private fun onAcceptClick(view: View, acceptView: View) {
        interactor.confirmNotice()
        // Disabling the button keeps repeated taps during the 250 ms fade from calling
        // confirmNotice again.
        acceptView.isClickable = false
        view.animate()
            .alpha(0f)
            .setDuration(250L)
            .withEndAction {
                // The view is detached only after the fade finishes, so the whole animation is
                // visible.
                view.removeFromParent()
            }.start()
    }

    /**
     * Lets each host adapt the notice view, for example its placement, through an injected
     * implementation.
     */
    interface ViewConfigurator {
        fun configureViewForHost(host: OverlayHost, view: View)
    }

}
