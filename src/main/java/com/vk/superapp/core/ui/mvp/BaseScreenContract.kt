/*
 * Adds screen-level pieces to the base MVP contract: the view exposes a nullable Context, and the
 * presenter gains more lifecycle hooks with empty defaults, so implementers override only what
 * they need.
 */
package com.vk.superapp.core.ui.mvp

import android.content.Context

@Deprecated("Please don't use it for new features.", replaceWith = ReplaceWith("MviFeature"))
interface BaseScreenContract {
    /**
     * Interface for the view layer of the MVP architecture.
     */
    interface View<P : Presenter> : BaseContract.View<P> {
        val context: Context?
    }

    interface Presenter : BaseContract.Presenter {
        fun onViewCreated() {}
        fun onStart() {}
        fun onStop() {}
        fun onBackPressed(): Boolean = false
        fun onDestroyView() {}
        fun release() {}
    }
}
