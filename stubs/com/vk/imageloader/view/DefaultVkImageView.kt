// Stand-in for the maker's image loader default view (com.vk.imageloader.view.DefaultVkImageView): the generic image view with the default backend.
package com.vk.imageloader.view

import android.content.Context
import android.util.AttributeSet

open class DefaultVkImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GenericVkImageView<VkImageBackend>(context, attrs, defStyleAttr)
