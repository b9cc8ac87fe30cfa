// Stand-in for the maker's image loader view base (com.vk.imageloader.view.GenericVkImageView): an image view with an image backend
// and an optional fixed size that callers read before layout.
package com.vk.imageloader.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Px

open class GenericVkImageView<Backend> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WithColorFilterImageView(context, attrs, defStyleAttr) {

    /** Loads and draws the images of this view. */
    protected val imageBackend: VkImageBackend = VkImageBackendFactory.default.create(this).also { it.applyAttrs(attrs) }

    /** A width set in code before layout; 0 when none is set. */
    @Px
    var fixedWidth: Int = 0

    /** A height set in code before layout; 0 when none is set. */
    @Px
    var fixedHeight: Int = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        imageBackend.onAttach()
    }

    override fun onDetachedFromWindow() {
        imageBackend.onDetach()
        super.onDetachedFromWindow()
    }
}
