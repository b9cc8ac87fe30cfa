package com.selmetec.youla.presentation.delegate

import android.content.Context
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.base.utils.ktx.getDisplayHeight
import com.selmetec.youla.presentation.events.BaseUiEvent

class OnKeyboardVisibleDelegateImpl(
    private val lifecycleOwner: LifecycleOwner
) : OnKeyboardVisibleDelegate, DefaultLifecycleObserver {

    private var rootView: ViewGroup? = null
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Only Fragment and AppCompatActivity owners yield a context; for any other owner this is null
     * and subscribing does nothing.
     */
    private val ownerContext: Context?
        get() = when (lifecycleOwner) {
            is Fragment -> lifecycleOwner.context
            is AppCompatActivity -> lifecycleOwner.applicationContext
            else -> null
        }

    private val ownerLifecycle: Lifecycle
        get() = lifecycleOwner.lifecycle

    override fun onDestroy(owner: LifecycleOwner) {
        // The listener is detached only when a root view was stored, and the lifecycle observer is
        // always removed so it fires once.
        keyboardListener
            ?.takeIf { rootView != null }
            ?.let { rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        ownerLifecycle.removeObserver(this)
    }

    /**
     * Subscribe on keyboard visibility
     *
     * @param rootView [ViewGroup] to grab and listen global layout changes
     */
    override fun subscribeOnKeyboardVisible(rootView: ViewGroup) {
        ownerContext?.let { ownerContext ->
            keyboardListener?.let { this.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
            this.rootView = rootView
            // The listener is built on the first call and reused afterwards, so the threshold
            // captured then stays in use; it measures the current root view.
            val keyboardListener = keyboardListener
                ?: run {
                    // the keyboard counts as visible while the root view is at most 85% of the display height
                    val displayHeight = ownerContext.getDisplayHeight() * 0.85
                    // For example, with a 2000 px display the threshold is 1700, so a 1600 px root
                    // view reports the keyboard as visible.
                    ViewTreeObserver.OnGlobalLayoutListener {
                        // Events are posted only when the owner also implements EventsDelegate;
                        // otherwise layout changes are ignored.
                        val eventSource = lifecycleOwner as? EventsDelegate
                        this.rootView?.let { currentRoot ->
                            eventSource?.postEvent(BaseUiEvent.OnKeyboardVisibilityChange(currentRoot.height <= displayHeight))
                        }
                    }
                }.also { keyboardListener = it }
            // Observing the lifecycle lets onDestroy detach the layout listener.
            ownerLifecycle.addObserver(this)
            rootView.viewTreeObserver?.addOnGlobalLayoutListener(keyboardListener)
        }
    }
}
