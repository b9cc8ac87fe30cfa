// Stand-in for the maker's SDK Glide image controller (com.vk.superapp.bridges.image.GlideSuperappImageController):
// an ImageView that Glide fills from a URL, with the placeholder, circle and corner options applied.
package com.vk.superapp.bridges.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.vk.core.ui.image.VKBaseImageController
import com.vk.core.ui.image.VKImageController

class GlideSuperappImageController(context: Context) : VKBaseImageController<ImageView>(context) {

    override fun initImageView(): ImageView = ImageView(context)

    override fun load(url: String?, imageParams: VKImageController.ImageParams) {
        apply(Glide.with(view).load(url), imageParams).into(view)
    }

    override fun load(drawable: Drawable?, imageParams: VKImageController.ImageParams) {
        apply(Glide.with(view).load(drawable), imageParams).into(view)
    }

    private fun <T> apply(request: RequestBuilder<T>, params: VKImageController.ImageParams): RequestBuilder<T> {
        var r = request
        when (val p = params.placeholder ?: params.placeholderRes) {
            is Int -> r = r.placeholder(p).error(p)
            is Drawable -> r = r.placeholder(p).error(p)
        }
        val radius = params.cornerRadiusDp ?: params.cornerRadius
        r = when {
            params.isCircle || params.roundAsCircle -> r.circleCrop()
            radius > 0f -> r.transform(RoundedCorners((radius * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)))
            params.scaleType == VKImageController.ScaleType.CENTER_CROP -> r.centerCrop()
            params.scaleType == VKImageController.ScaleType.CENTER_INSIDE -> r.centerInside()
            else -> r
        }
        return r
    }
}
