/*
 * Builds the fullscreen error screen from a layout and wires its retry button through the
 * presenter. A click runs the presenter, then retry, then closeScreen, then dismissCallback, so
 * retrying only dismisses this screen and the caller's callback decides what follows. Title and
 * message are filled in when the view attaches to a window.
 */
package com.vk.auth.commonerror.fullscreen

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.auth.commonerror.R
import com.vk.auth.commonerror.uierrors.UiErrorData
import com.vk.superapp.utils.styledSak

@SuppressLint("ViewConstructor")
internal class FullscreenErrorView(
    context: Context,
    data: UiErrorData.Fullscreen,
    val dismissCallback: () -> Unit
) : ConstraintLayout(context.styledSak()), FullscreenErrorContract.View {

    /**
     * The presenter is created before the init block runs, but it touches the text views only from
     * onAttach, which comes after inflation has assigned them.
     */
    private val presenter: FullscreenErrorPresenter = FullscreenErrorPresenter(this, data)
    private val titleView: TextView
    private val messageView: TextView

    init {
        LayoutInflater.from(context.styledSak()).inflate(R.layout.vk_auth_fullscreen_error_layout, this)
        titleView = findViewById(R.id.fullscreen_error_title)
        messageView = findViewById(R.id.fullscreen_error_message)
        findViewById<Button>(R.id.fullscreen_error_try_again_button).setOnClickListener { handleTryAgainClick() }
    }

    private fun handleTryAgainClick() {
        presenter.onTryAgainClick()
    }

    override fun updateErrorTitle(errorTitle: String) {
        titleView.text = errorTitle
    }

    override fun updateErrorMessage(errorMessage: String) {
        messageView.text = errorMessage
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, so the texts are written again each time the view is
        // reattached.
        presenter.onAttach()
    }

    // internal callbacks
    override fun retry() {
        closeScreen()
    }

    override fun closeScreen() {
        dismissCallback()
    }
}
