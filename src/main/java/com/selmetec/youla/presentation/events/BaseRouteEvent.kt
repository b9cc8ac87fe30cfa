/*
 * Defines navigation requests as subclasses of an open base that implements RouteEvent, each
 * carrying only what its destination needs, such as a URL, images with a start index, or an
 * Action.
 */
package com.selmetec.youla.presentation.events

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.FeatureImage

open class BaseRouteEvent : RouteEvent {
    class Back : BaseRouteEvent()

    class Close : BaseRouteEvent()

    class Help(val userId: String) : BaseRouteEvent()

    class WebView(val url: String, val titleRes: Int = 0) : BaseRouteEvent()

    class PhotoWatch(val images: List<FeatureImage>, val index: Int) :
        BaseRouteEvent()

    class PhotoFromImagePicker(val position: Int = 0) : BaseRouteEvent()

    class Empty : BaseRouteEvent()

    class RouteAction(val action: Action) : BaseRouteEvent()

    class StartForResult<T>(val input: T) {
        /**
         * Runtime class of input, or null when input is null; generic T alone gives no class at
         * runtime because of erasure. StartForResult extends nothing here, so it is not a
         * RouteEvent.
         */
        val inputClass: Class<out T>? = input?.javaClass
    }

    /**
     * Both click callbacks default to empty lambdas, so callers pass only those they react to;
     * iconRes may be null.
     */
    class ShowPermissionDeniedForeverDialog(
        val requestCode: Int,
        @StringRes val titleId: Int,
        @StringRes val messageId: Int,
        @DrawableRes val iconRes: Int?,
        val onPositiveClick: () -> Unit = { },
        val onNegativeClick: () -> Unit = { }
    ): BaseRouteEvent()
}
