/*
 * Base for bottom sheet dialogs that report results through relays. Subclasses push into
 * closeRelay and selectRelay, and callers subscribe to the exposed observables. setContentView
 * also makes the sheet background transparent and, on Android O and above, draws under the
 * navigation bar while padding the content above it.
 */
package com.selmetec.youla.bottom_sheets

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

abstract class BaseBottomSheetDialog<T>(context: Context) : BottomSheetDialog(context) {
    protected val closeRelay = PublishRelay.create<Unit>()
    protected val selectRelay = PublishRelay.create<T>()

    val closeObservable: Observable<Unit>
        get() = closeRelay
    /**
     * Each access wraps the relay again, so every subscriber dismisses the dialog on every
     * selected item.
     */
    val selectedObservable: Observable<T>
        get() = selectRelay.doOnNext { dismiss() }

    override fun setContentView(view: View) {
        super.setContentView(view)

        val window = this.window!!
        window.apply {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT)

            // Assigning systemUiVisibility replaces any flags set earlier. The content view must
            // contain content_layout, whose bottom padding tracks the inset; the insets are
            // returned unconsumed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                findViewById<View>(R.id.container).apply {
                    fitsSystemWindows = false
                }
                val contentLayout = view.findViewById<View>(com.selmetec.youla.core.R.id.content_layout)
                view.setOnApplyWindowInsetsListener { _, windowInsets ->
                    contentLayout.setPadding(0,0,0,windowInsets.systemWindowInsetBottom)
                    windowInsets
                }
            }
        }
    }
}
