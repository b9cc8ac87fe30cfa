/*
 * VkImageSimple subclasses AppCompatImageView without adding members and carries DesignUiComponent
 * metadata.
 */
package com.vk.core.view.components.picture

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.vk.core.design.annotation.DesignUiComponent

@DesignUiComponent(
    componentName = "Image",
    exampleFile = "",
    comment = "Обёртка над ImageView",
    figmaUrl = "https://design.example/image-simple"
)
/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class VkImageSimple @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle)
