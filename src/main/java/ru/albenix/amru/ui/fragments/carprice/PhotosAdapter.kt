/*
 * Binds the photo pager row. Each bind builds a fresh pager adapter from the item's photos and
 * passes taps to the click listener along with the item. It also keeps the item's position and the
 * pager's page in step in both directions.
 */
package ru.albenix.amru.ui.fragments.carprice

import android.view.View
import androidx.databinding.ViewDataBinding
import ru.am.kutils.sugar.OnPageChangeListener
import ru.albenix.amru.databinding.ItemCarpriceImagesViewpagerBinding
import ru.albenix.amru.ui.adapter.PhotoPagerAdapter

class PhotosAdapter(
    val clickListener: TreeViewAdapter.OnItemClickListener?
) : TreeViewAdapter.TreeViewNodeAdapter<ViewDataBinding>() {
    override fun onBind(binding: ViewDataBinding, position: Int) {
        binding as ItemCarpriceImagesViewpagerBinding
        binding.viewPager.apply {
            adapter = PhotoPagerAdapter(binding.root.context, binding.item!!.photos.getPhotoUrls(), View.OnClickListener {
                clickListener?.onItemClick(it, binding.item!!)
            })
            // Old listeners are cleared first, so a recycled view stops writing into a previous
            // item's position.
            clearOnPageChangeListeners()
            addOnPageChangeListener(
                OnPageChangeListener.onPageChangeListener().apply {
                    onPageSelectedAction { binding.item!!.position = it }
                }
            )

            // Restores the remembered page without animation.
            setCurrentItem(binding.item!!.position, false)
        }
    }
}
