/*
 * Shows a mini app's images full screen in a ViewPager. createIntent packs the image list and the
 * start index as extras, and onCreate reads them back. It then builds an adapter that makes one
 * image view per page through the superapp image factory, and opens the start page.
 */
package com.vk.superapp.browser.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.vk.core.ui.image.VKImageController
import com.vk.external.miniapp.net.app.WebImage
import com.vk.superapp.bridges.superappImage

/**
 * Full-screen pager over the images a mini app asked to show, opened at the given position.
 */
class VkImagesPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val images: List<WebImage> = intent.getParcelableArrayListExtra<WebImage>(KEY_IMAGES).orEmpty()
        val startPosition = intent.getIntExtra(KEY_START_POSITION, 0)

        val pager = ViewPager(this)
        // The adapter must be set before currentItem, because ViewPager ignores a position while
        // it has no adapter or no pages.
        pager.adapter = ImagesAdapter(images)
        setContentView(pager)
        // An out-of-range start position is clamped by the pager itself.
        pager.currentItem = startPosition
    }

    private class ImagesAdapter(private val images: List<WebImage>) : PagerAdapter() {

        override fun getCount(): Int = images.size

        /**
         * instantiateItem returns the page's view itself as its key, so an identity check is
         * enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        /**
         * Each page gets a new controller and view; a page that leaves the pager's range is
         * removed in destroyItem and not reused.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val controller = superappImage.factory.create(container.context)
            val view = controller.view
            container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // The largest size is shown. An image without sizes stays empty.
            controller.load(images[position].getBestQuality()?.url, IMAGE_PARAMS)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // obj is the view that instantiateItem returned for this position.
            container.removeView(obj as View)
        }
    }

    companion object {
        private const val KEY_IMAGES = "images"
        private const val KEY_START_POSITION = "start_position"

        /**
         * One set of parameters serves every page, so each image is fitted inside the page and
         * centred.
         */
        private val IMAGE_PARAMS = VKImageController.ImageParams(scaleType = VKImageController.ScaleType.FIT_CENTER)

        /**
         * The list is copied into an ArrayList because the intent extra takes only that type.
         */
        @JvmStatic
        fun createIntent(context: Context, images: List<WebImage>, startPosition: Int): Intent =
            Intent(context, VkImagesPreviewActivity::class.java)
                .putParcelableArrayListExtra(KEY_IMAGES, ArrayList(images))
                .putExtra(KEY_START_POSITION, startPosition)
    }
}
