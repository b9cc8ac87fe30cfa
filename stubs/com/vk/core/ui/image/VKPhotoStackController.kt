// Stand-in for the VK core UI library's photo stack contract com.vk.core.ui.image.VKPhotoStackController (the maker's own SDK): a controller owning the view that shows overlapping avatars.
package com.vk.core.ui.image

import android.view.View

interface VKPhotoStackController<V : View> {
    val view: V
}
