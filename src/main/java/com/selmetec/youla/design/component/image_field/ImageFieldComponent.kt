/*
 * A horizontal image strip: the view creates a RecyclerView, adds it as its only child, and
 * configures it through setupImageField, which sets padding, item spacing, drag support and a new
 * ImageFieldAdapter. setItems forwards to that adapter, so setupImageField must run first. Clicks
 * and load errors from the adapter, and moves from the touch helper, pass through private dispatch
 * methods. These methods read the public listener properties at call time, so listeners can be
 * reassigned after setup. In the layout editor, init installs a stub loader and five placeholder
 * items so the preview has content.
 */
package com.selmetec.youla.design.component.image_field

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.Dimension
import androidx.annotation.Px
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.isNull
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.design.component.image_field.adapter.DragItemCallback
import com.selmetec.youla.design.component.image_field.adapter.HorizontalSpaceItemDecorator
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldAdapter
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldClickMetaInfo
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldDiffCallback
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldItem
import com.selmetec.youla.design.component.image_field.adapter.PictureItem
import java.io.File

/**
 * Default spacing between cells, in dp; after conversion to px it is used both by the decoration
 * and by the item size config.
 */
private const val CELL_SIDE_SIZE_DP = 8

class ImageFieldComponent @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * This is assigned only in setupImageField; calling setItems before it throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var adapter: ImageFieldAdapter

	/**
	 * The decoration is kept so that a repeated setupImageField removes the previous one instead
	 * of stacking spacing.
	 */
	private var itemDecoration: RecyclerView.ItemDecoration? = null

	var onItemClick: ImageFieldItemClickListener = ::defaultItemClick
	/**
	 * Receives the from and to positions reported by DragItemCallback.
	 */
	var onItemDrag: (Int, Int) -> Unit = ::defaultItemDrag
	var onImageLoadError: ImageFieldErrorLoadListener = ::defaultImageLoadError

	/**
	 * A single diff callback instance is shared by every adapter that repeated setups create.
	 */
	private val diffCallback = ImageFieldDiffCallback()

	private val layoutManager = LinearLayoutManager(
		context,
		LinearLayoutManager.HORIZONTAL,
		/*reverseLayout =*/ false
	)

	/**
	 * Created on the first setupImageField call; later calls attach or detach this same helper.
	 */
	private val itemTouchHelper by lazyNone { createItemTouchHelper() }

	/**
	 * The component's own attrs and defStyleAttr are passed on to the RecyclerView. clipToPadding
	 * false lets items scroll into the padding area, and the view is added as a child during
	 * construction.
	 */
	private val recyclerView = RecyclerView(context, attrs, defStyleAttr).apply {
		layoutParams = FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.WRAP_CONTENT,
			Gravity.CENTER
		)
		layoutManager = this@ImageFieldComponent.layoutManager
		clipToPadding = false
		overScrollMode = OVER_SCROLL_NEVER
	}
		.also(::addView)

	private fun createItemTouchHelper(): ItemTouchHelper {
		return ItemTouchHelper(DragItemCallback { from, to ->
			dispatchItemDrag(from, to)
		})
	}

	/**
	 * Reads onItemDrag on every move, so replacing the listener later takes effect immediately.
	 */
	private fun dispatchItemDrag(from: Int, to: Int) {
		this@ImageFieldComponent.onItemDrag(from, to)
	}

	/**
	 * These no-op defaults let the listener properties stay non-null until a caller assigns real
	 * handlers.
	 */
	private fun defaultImageLoadError(
		position: Int,
		uniqueId: String,
		metaInfo: ImageFieldClickMetaInfo
	) {
	}

	private fun defaultItemClick(
		position: Int,
		uniqueId: String,
		metaInfo: ImageFieldClickMetaInfo
	) {
	}

	private fun defaultItemDrag(
		position: Int,
		targetPosition: Int
	) {
	}

	/**
	 * @param shownItemsCount - количество элементов, которое видно без прокрутки через RV
	 * @param leftPaddingDp - DP-паддинг для позиционирования первого элемента
	 * @param rightPaddingDp - DP-паддинг для позиционирования последнего элемента
	 * @param topPaddingDp - DP-паддинг для позиционирования RV относительно других вью
	 * @param bottomPaddingDp - @see [topPaddingDp]
	 * @param itemsDraggable - признак того, что можно перетаскивать элементы
	 */
	fun setupImageField(
		shownItemsCount: Int = 4,
		@Dimension(unit = Dimension.DP) itemOffsetDp: Int = CELL_SIDE_SIZE_DP,
		@Px leftPaddingDp: Int = 0,
		@Dimension(unit = Dimension.DP) rightPaddingDp: Int = 0,
		@Dimension(unit = Dimension.DP) topPaddingDp: Int = 0,
		@Dimension(unit = Dimension.DP) bottomPaddingDp: Int = 0,
		itemsDraggable: Boolean = false,
		imageFieldLoader: ImageFieldLoader
	) {
		// Every side, including the left one, is converted from dp to px before it is applied.
		recyclerView.setPadding(
			leftPaddingDp.getDpToPx(),
			topPaddingDp.getDpToPx(),
			rightPaddingDp.getDpToPx(),
			bottomPaddingDp.getDpToPx()
		)
		setupItemDecoration(itemOffsetDp)
		when {
			// Attaching to null detaches the helper, so calling setup again with false turns
			// dragging off.
			itemsDraggable -> itemTouchHelper.attachToRecyclerView(recyclerView)
			else -> itemTouchHelper.attachToRecyclerView(null)
		}
		// The item offset is converted to px here; the size config bases item dimensions on it
		// together with the visible count.
		val itemSizeConfig = ItemSizeConfig(shownItemsCount, itemOffsetDp.getDpToPx())
		// Each call builds a fresh adapter and replaces the one on the RecyclerView.
		adapter = ImageFieldAdapter(
			imageFieldDiffCallback = diffCallback,
			imageFieldLoader = imageFieldLoader,
			sizeConfig = itemSizeConfig,
			clickListener = ::dispatchItemClick,
			errorLoadListener = ::dispatchImageLoadError
		)
		recyclerView.adapter = adapter
	}

	private fun setupItemDecoration(itemOffsetDp: Int) {
		// Removes the decoration added by any earlier setup before the new one is added.
		itemDecoration?.let(recyclerView::removeItemDecoration)
		itemDecoration = HorizontalSpaceItemDecorator(
			spaceInPx = itemOffsetDp.getDpToPx()
		).also(recyclerView::addItemDecoration)
	}

	fun setItems(items: List<ImageFieldItem>) {
		adapter.setItems(items)
	}

	private fun dispatchItemClick(
		position: Int,
		uniqueId: String,
		metaInfo: ImageFieldClickMetaInfo
	) {
		// The adapter holds a reference to this method, not to the property, so it always calls
		// the current onItemClick.
		onItemClick(position, uniqueId, metaInfo)
	}

	private fun dispatchImageLoadError(
		position: Int,
		uniqueId: String,
		metaInfo: ImageFieldClickMetaInfo
	) {
		onImageLoadError(position, uniqueId, metaInfo)
	}

	/**
	 * This block sits after all property initializers, so recyclerView and layoutManager already
	 * exist when setup runs here.
	 */
	init {
		// Заглушки для превью в редакторе разметки
		if (isInEditMode) {
			val loader = object : ImageFieldLoader {
				override fun loadNetworkImage(
					imageView: ImageView,
					url: String?,
					transformation: ImageFieldTransformation?,
					callback: () -> Unit
				) {
					// The stub shows an icon only for a null url; it never invokes the callback,
					// and loadFile does nothing.
					if (url.isNull())
						imageView.setImageResource(R.drawable.ic_statistic_favorites_24)
				}

				override fun loadFile(
					imageView: ImageView,
					file: File,
					transformation: ImageFieldTransformation?,
					callback: () -> Unit
				) {
				}
			}
			setupImageField(imageFieldLoader = loader)

			setItems(mutableListOf<PictureItem>().apply {
				// Five placeholders with ids u0 to u4.
				repeat(5) { add(PictureItem("u$it", placeholder = R.drawable.ic_statistic_favorites_24)) }
			})
		}
	}
}
