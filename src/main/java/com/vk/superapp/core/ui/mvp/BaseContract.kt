package com.vk.superapp.core.ui.mvp

@Deprecated("Please don't use it for new features.", replaceWith = ReplaceWith("MviFeature"))
interface BaseContract {
    /**
     * Interface for the view layer of the MVP architecture.
     */
    interface View<P : Presenter> {
        /**
         * [Presenter] instance for this View (can be `null`).
         */
        var presenter: P?
    }

    /**
     * Lifecycle callbacks default to no-ops, so implementations override only the ones they need.
     */
    interface Presenter {
        fun onCreate() {}

        fun onPause() {}

        fun onResume() {}

        fun onDestroy() {}
    }
}
