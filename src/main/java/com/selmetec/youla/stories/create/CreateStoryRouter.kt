/*
 * Turns navigation events into actions on the screen. Camera and gallery requests go to
 * ImagePicker, closing and app settings act on the activity, and the product chooser is started
 * for a result. Events it does not match are ignored.
 */
package com.selmetec.youla.stories.create

import com.selmetec.youla.chooseproduct.ChooseProductIntent
import com.selmetec.youla.chooseproduct.ChooseProductType
import com.selmetec.youla.image_picker.ImagePicker
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.utils.ktx.openAppSettings

import io.reactivex.functions.Consumer

class CreateStoryRouter(
        private val activity: CreateStoryActivity,
        private val imagePicker: ImagePicker
) : Consumer<RouteEvent> {

    override fun accept(t: RouteEvent) {
        when (t) {
            is RouteEvent.PhotoFromCamera -> imagePicker.requestImageFromCamera()
            is RouteEvent.PhotoFromGallery -> imagePicker.requestImageFromStorage()
            is RouteEvent.Close -> activity.finish()
            is RouteEvent.AppSettings -> activity.openAppSettings()
            is RouteEvent.VideoFromCamera -> imagePicker.requestVideoFromCamera()
            is RouteEvent.MediaFromGallery -> imagePicker.requestMediaFromStorage()
            is RouteEvent.ChooseProductScreen -> {
                // Only the active-products type opens a chooser; any other type does nothing.
                when (t.type) {
                    // The chooser is started for a result under REQUEST_CODE.
                    ChooseProductType.MY_ACTIVE_PRODUCTS -> ChooseProductIntent(ChooseProductType.MY_ACTIVE_PRODUCTS).executeForResult(activity, REQUEST_CODE)
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    private companion object {
        /**
         * Identifies the chooser result when it returns to the activity.
         */
        private const val REQUEST_CODE = 230
    }
}
