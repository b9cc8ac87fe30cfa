/*
 * Recycler adapter that shows one tile per Photos group. A group with photos shows its title, its
 * photo count, an overlay and its first photo as the cover, on a transparent background. A null
 * group, or one without photos, shows only its title under a tinted photo icon, on a stroked card
 * background. Each created tile sets its height from its measured width after its first global
 * layout. Cover images load from a posted callback, once the image view has a usable size.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.features.dynamic.presentation.model.Photo
import com.selmetec.youla.features.dynamic.presentation.model.Photos

class PhotosAdapter(
    private var photosList: List<Photos>? = ArrayList(),
    private val imageLoader: ImageLoader
) : RecyclerView.Adapter<PhotosAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero items, so nothing is bound.
        return photosList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = photosList?.get(position)

        // isNullOrEmpty treats a null item, a null photos list and an empty list alike, and all of
        // them take the empty branch.
        if (!item?.photos.isNullOrEmpty()) {
            holder.count.visibility = View.VISIBLE
            holder.img.visibility = View.VISIBLE
            holder.type.visibility = View.VISIBLE
            holder.typeEmpty.visibility = View.GONE
            // Only the first photo is used as the cover.
            val photo: Photo? = item?.photos?.get(0)
            holder.setEnabledBackground(false)
            holder.type.updateText(item?.title)
            // The count is the list size as text; for example, three photos show 3.
            holder.count.updateText(item?.photos?.size.toString())
            // Posting defers the size check until after the current pass. this is the adapter,
            // passed in for its image loader.
            holder.itemView.post { loadImageWhenLaidOut(holder, this, photo) }
        } else {
            holder.count.visibility = View.GONE
            holder.img.visibility = View.GONE
            holder.type.visibility = View.GONE
            holder.typeEmpty.visibility = View.VISIBLE
            holder.setEnabledBackground(true)
            holder.typeEmpty.updateText(item?.title)
        }
    }

    // Loads at once when the size is known, otherwise after the next layout
    private fun loadImageWhenLaidOut(
        holder: ViewHolder,
        photosAdapter: PhotosAdapter,
        photo: Photo?
    ) {
        with(holder.img) {
            // Example: a view that is not laid out but is already 200 by 150 pixels loads at once
            // in the else branch. A view that is not laid out and has a zero side, or one that is
            // laid out with a layout requested, waits for the listener.
            if (ViewCompat.isLaidOut(this) || width <= 0 || height <= 0) {
                if (isLaidOut && !isLayoutRequested) {
                    val target = ImageLoader.LoadTarget.ImageView(holder.img)
                    val request = photosAdapter.imageLoader.makeRequest()
                    // The request is sized to the image view's current pixel width and height and
                    // gets 4dp rounded corners.
                    request.resize(width, height)
                    request.resizeOriginalModel(true)
                    request.cornersAll(4.getDpToPx())
                    photosAdapter.imageLoader.load(photo?.uri ?: "", target, request)
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first, so each registration loads the
                            // image only once.
                            v.removeOnLayoutChangeListener(this)
                            val target = ImageLoader.LoadTarget.ImageView(holder.img)
                            val request = photosAdapter.imageLoader.makeRequest()
                            request.resize(width, height)
                            request.resizeOriginalModel(true)
                            request.cornersAll(4.getDpToPx())
                            photosAdapter.imageLoader.load(photo?.uri ?: "", target, request)
                        }
                    })
                }
            } else {
                val target = ImageLoader.LoadTarget.ImageView(holder.img)
                val request = photosAdapter.imageLoader.makeRequest()
                request.resize(width, height)
                request.resizeOriginalModel(true)
                request.cornersAll(4.getDpToPx())
                photosAdapter.imageLoader.load(photo?.uri ?: "", target, request)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_photos_item, parent, false)
        val vto = view.viewTreeObserver
        // The listener is registered on the new view before it is attached, so the height can be
        // set from the first real measured width.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Because the listener removes itself first, the height is fixed once per created
                // view and not on later layouts.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Height follows the measured width at a 1.33 ratio
                val layoutParams = view.layoutParams
                // Example: a measured width of 400 px gives 400 / 1.33 = 300.75, which is
                // truncated to 300 px.
                layoutParams.height = (view.measuredWidth / 1.33).toInt()
                view.layoutParams = layoutParams
            }
        })
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var img: ImageView = itemView.findViewById(R.id.img)
        var type: TextView = itemView.findViewById(R.id.type)
        var count: TextView = itemView.findViewById(R.id.count)
        var typeEmpty: TextView = itemView.findViewById(R.id.type_empty)
        var overlay: View

        init {
            overlay = itemView.findViewById(R.id.overlay_v)
            overlay = itemView.findViewById(R.id.overlay_v)
            // The empty-state icon is the photo drawable tinted with the primary icon colour and
            // drawn above the typeEmpty text.
            val emptyDrawable = itemView.context.getTintDrawableCompat(R.drawable.ic_photo, R.color.icon_primary)
            typeEmpty.setCompoundDrawablesWithIntrinsicBounds(null, emptyDrawable, null, null)
        }

        /**
         * When empty is true, the tile gets the stroked card background and the overlay is hidden.
         * When it is false, the background is transparent and the overlay is shown, as for tiles
         * with photos.
         */
        fun setEnabledBackground(empty: Boolean) {
            itemView.setBackgroundResourceWithSafePadding(if (empty) com.selmetec.youla.base.design_resources.R.drawable.shape_r4_ui_card_stoke_ui_card else R.color.transparent)
            overlay.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }
}
