/*
 * Backs a ViewPager with one full-screen photo page per URL in the list. instantiateItem inflates
 * a page, has Picasso load the image fitted and centered inside it, and adds the page to the
 * container. It returns the page view itself as the page key, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package ru.am.imageviewer.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.OnViewTapListener
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Picasso
import ru.am.imageviewer.R
import ru.am.imageviewer.Registry
import ru.am.kutils.bind

class FullSizePhotoAdapter(private val context: Context,
                           private val photos: List<String>): PagerAdapter() {
    private val picasso: Picasso = Registry.locator.picasso()

    override fun isViewFromObject(view: View, obj: Any): Boolean  = view == obj

    override fun getCount(): Int  = photos.size

    override fun instantiateItem(container: ViewGroup,
                                 position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        // attachToRoot is false because the view is added explicitly below, after the image
        // request is set up.
        val view = layoutInflater.inflate(R.layout.item_full_size_photo, container, false)
        with (view.bind<PhotoView>(R.id.iv_photo)) {
            (this@FullSizePhotoAdapter.context as? OnViewTapListener)?.let(::setOnViewTapListener)
            picasso.load(photos[position]).fit().centerInside().into(this)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup,
                             position: Int,
                             obj: Any) {
        container.removeView(obj as View)
    }
}
