package ru.am.imageviewer.ui

import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Shows and hides the status and navigation bars of the window that owns decorView (immersive
 * full screen while hidden) and reports every change, starting with the current state.
 */
@Suppress("DEPRECATION")
class DefaultSystemUiSwitch(private val decorView: View) : SystemUiVisibilitySwitch {

    private val visibility = BehaviorSubject.createDefault(isVisible(decorView.systemUiVisibility))

    init {
        decorView.setOnSystemUiVisibilityChangeListener { flags ->
            visibility.onNext(isVisible(flags))
        }
    }

    override fun observe(): Observable<Boolean> = visibility.distinctUntilChanged()

    override fun isSystemUiVisible(): Boolean = visibility.value ?: true

    override fun showSystemUi() {
        decorView.systemUiVisibility = LAYOUT_FLAGS
        visibility.onNext(true)
    }

    override fun hideSystemUi() {
        decorView.systemUiVisibility = LAYOUT_FLAGS or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE
        visibility.onNext(false)
    }

    private companion object {
        const val LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        fun isVisible(flags: Int): Boolean = flags and View.SYSTEM_UI_FLAG_FULLSCREEN == 0
    }
}
