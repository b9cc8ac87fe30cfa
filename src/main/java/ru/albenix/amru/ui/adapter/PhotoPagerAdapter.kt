/*
 * Shows a list of photo URLs as pager pages, one image view per page, loading each image through
 * the shared Picasso instance. destroyItem returns removed views to a weakly held pool, and
 * instantiateItem reuses them. getItemPosition always returns POSITION_NONE, so each
 * notifyDataSetChanged rebuilds every page. That rebuild is how a change to isItemClickable
 * reaches pages that already exist.
 */
package ru.albenix.amru.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

import ru.am.design.RectangleImageView
import ru.albenix.amru.net.clear.Registry

class PhotoPagerAdapter @JvmOverloads constructor(
        val context: Context,
        val photos: MutableList<String>,
        var clickListener: View.OnClickListener?,
        private val imageFactor: Float = 0.6f,
) : PagerAdapter() {
    /**
     * Weak references let collected views drop out of the pool. A cleared entry yields null from
     * get().
     */
    private val viewPool: Queue<WeakReference<RectangleImageView>> = LinkedList()

    var isItemClickable: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isSecondDataSet: Boolean = true

    override fun getCount() = photos.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A cleared reference falls through to a new view, so a pooled view is used only while it
        // is still alive.
        val photo = viewPool.poll()?.get() ?: RectangleImageView(context)
        photo.factor = imageFactor
        val picasso = Registry.registry().picasso.load(photos[position])
        picasso.fit()
        picasso.centerCrop()
        // When true, the image appears without a placeholder or fade-in.
        if (isSecondDataSet) {
            picasso.noPlaceholder()
            picasso.noFade()
        }
        picasso.into(photo)
        photo.setOnClickListener(clickListener)
        photo.isEnabled = isItemClickable
        container.addView(photo)
        return photo
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // Any object returned by instantiateItem is a RectangleImageView, so this cast holds for
        // these pages.
        viewPool.add(WeakReference(`object` as RectangleImageView))
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
