/*
 * Shows a list of WebPhoto screenshots, with each cell sized to the height and width given to the
 * adapter. onCreateViewHolder inflates the holder layout and forces its size. Each holder replaces
 * a placeholder with an image controller's view once, when it is constructed. bind then loads the
 * photo variant chosen by width and sets a click that opens the image viewer over every photo in
 * the adapter's data set.
 */
package com.vk.superapp.browser.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.external.miniapp.net.app.WebPhoto
import com.vk.lists.SimpleAdapter
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.R

/**
 * RV Adapter for game screenshots
 */
class GameScreenshotAdapter(
    val height: Int,
    val width: Int
) : SimpleAdapter<WebPhoto, GameScreenshotAdapter.GameScreenshotHolder>() {

    inner class GameScreenshotHolder(val parent: View) : RecyclerView.ViewHolder(parent) {

        /**
         * This runs once per holder: the placeholder in the inflated layout is swapped for the
         * controller's own view, so each later bind only loads an image.
         */
        private val imageController =
            parent.findViewById<VKPlaceholderView>(R.id.vk_apps_install_game_image_screen).run {
                superappImage.factory.create(context).also { imageController ->
                    replaceWith(imageController.view)
                }
            }

        fun bind(webPhoto: WebPhoto, position: Int) {
            // The photo variant is picked by passing the adapter's width through Screen.dp.
            val image = webPhoto.getImageByWidth(Screen.dp(width))
            // A blank URL skips loading entirely, but the click listener below is still set.
            if (image.url.isNotBlank()) {
                imageController.load(
                    url = image.url,
                    params = VKImageController.ImageParams(
                        cornerRadiusDp = 8f,
                        isCircle = false,
                        strokeWidth = Screen.dpFloat(0.5f),
                        strokeColor = VkThemeHelperBase.resolveColor(
                            com.vk.core.ui.design.palette.R.attr.vk_ui_image_border_alpha
                        )
                    )
                )
            }
            parent.setOnClickListener {
                // The viewer gets the tapped position plus the sizes of every photo in the data
                // set, read when the click happens, so the position indexes into that full list.
                superappUiRouter.openImageViewer(
                    position,
                    dataSet.list.map { webPhoto -> webPhoto.sizes })
            }
        }
    }

    override fun onBindViewHolder(holder: GameScreenshotHolder, position: Int) {
        holder.bind(getItemAt(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameScreenshotHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.vk_apps_app_install_screenshot_holder, parent, false).apply {
                // Width and height are set as fixed layout parameters, replacing whatever size the
                // layout file declared.
                layoutParams = ViewGroup.LayoutParams(width, height)
            }

        return GameScreenshotHolder(view)
    }
}
