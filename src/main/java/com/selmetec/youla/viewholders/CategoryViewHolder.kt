/*
 * Renders one category row in a RecyclerView. The constructor applies padding, text size and line
 * mode taken from ViewHolderSettings. bind fills in the name, the new label, a selection
 * background, an optional image, and a right-side icon, which is a tinted link arrow for
 * categories with children or a checkmark for the selected one. The container's tag stores the
 * bound category, and onClick reads it back to notify the listener, ignoring further clicks for
 * 800 ms.
 */
package com.selmetec.youla.viewholders

import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.selmetec.youla.R
import com.selmetec.youla.adapters.field.CategoryAdapter
import com.selmetec.youla.image.ImageTools
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.entity.CategoryEntity

class CategoryViewHolder(
    view: View,
    private val vhSettings: ViewHolderSettings,
    private val listener: CategoryAdapter.OnCategoryClickListener?,
    private val handler: Handler,
    private val imageLoader: ImageLoaderProvider
) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.container)
    lateinit var container: ConstraintLayout
    @BindView(R.id.text)
    lateinit var textView: TextView
    @BindView(R.id.badge_image)
    lateinit var iconImageView: ImageView
    @BindView(R.id.icon_image)
    lateinit var linkView: ImageView
    @BindView(R.id.new_label_container)
    lateinit var newLabelIcon: ImageView

    /**
     * Set when a click is forwarded and cleared by the handler after the delay, so rapid repeated
     * taps produce only one callback.
     */
    private var isLocked = false
    private val TIME_DELAY_FOR_DOUBLE_CLICK_PREVENTION = 800

    init {
        ButterKnife.bind(this, itemView)

        // getDimension returns pixels as a float; the value is truncated to int, and the same
        // horizontal value is used for both left and right.
        val paddingLeftRight = container.resources.getDimension(vhSettings.paddingLeftRight).toInt()
        val paddingTopBottom = container.resources.getDimension(vhSettings.paddingTopBottom).toInt()
        container.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom)

        // The size is given in PX because getDimension has already converted it to pixels; using
        // SP would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(vhSettings.textSizeRes))
        textView.setSingleLine(!vhSettings.hasMultiline)
    }

    fun bind(category: CategoryEntity, previous: CategoryEntity?) {
        // onClick reads the category back from this tag.
        container.tag = category
        val isChecked = isChecked(previous, category)

        textView.text = category.name
        newLabelIcon.visibility = if (category.isNewLabel) View.VISIBLE else View.GONE

        itemView.setBackgroundResource(if (isChecked) R.drawable.bottom_split_line_selected else R.drawable.bottom_split_line)
        // Show image or icon for catalog or category
        if (vhSettings.showImage && !category.iconUrl.isNullOrEmpty()) {
            iconImageView.visibility = View.VISIBLE
            imageLoader.loadImage(iconImageView, category.iconUrl)
        } else {
            iconImageView.visibility = View.GONE
        }
        // The link icon takes precedence: a checked category that has children shows the arrow,
        // not the checkmark, when hasShownIcon is set.
        if (vhSettings.hasShownIcon && category.hasChilds()) {
            val icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_link)
            linkView.setImageDrawable(ImageTools.getTintedIcon(icon, ContextCompat.getColor(itemView.context, vhSettings.linkColorRes)))
            linkView.visibility = View.VISIBLE
        } else {
            if (isChecked) {
                val icon = ContextCompat.getDrawable(itemView.context, R.drawable.icon_checksmall)
                linkView.setImageDrawable(ImageTools.getTintedIcon(icon, ContextCompat.getColor(itemView.context, R.color.icons_dark)))
                linkView.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's layout space, unlike GONE.
                linkView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * With no selection, or a default root selection, only the default root row is checked. With a
     * default child selection, every default row with the same parentId is checked. Otherwise a
     * row matches by its own id or by the selection's lastChildCategory id, which must be non-null
     * or the !! throws.
     */
    private fun isChecked(selectedEntity: CategoryEntity?, categoryEntity: CategoryEntity): Boolean {
        if (selectedEntity == null || (selectedEntity.isDefault && !selectedEntity.hasParent())) {
            return categoryEntity.isDefault && !categoryEntity.hasParent()
        } else if (selectedEntity.isDefault && selectedEntity.hasParent()) {
            return categoryEntity.isDefault && selectedEntity.parentId == categoryEntity.parentId
        } else {
            return TextUtils.equals(selectedEntity.id, categoryEntity.id)
                    || TextUtils.equals(selectedEntity.lastChildCategory!!.id, categoryEntity.id)
        }
    }

    @OnClick(R.id.container)
    fun onClick(view: View) {
        // The tag check means clicks before the first bind are ignored.
        if (listener != null && view.tag is CategoryEntity && !isLocked) {
            isLocked = true
            listener.onCategoryClick(view.tag as CategoryEntity)
            // The unlock is posted to the handler, so it runs even if the holder has been rebound
            // in the meantime.
            handler.postDelayed({ this.isLocked = false }, TIME_DELAY_FOR_DOUBLE_CLICK_PREVENTION.toLong())
        }
    }
}
