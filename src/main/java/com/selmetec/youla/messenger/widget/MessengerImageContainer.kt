/*
 * Shows up to six chat images as a grid of rounded tiles, reusing one fixed set of child views and
 * adding a "+N" badge to the last tile when more images are passed. setImages turns the text and
 * side flags into corner radii and picks a layout by image count. Each layout sets the container
 * height and a width cap at once, then posts the tile binding so that it reads the container width
 * later. onMeasure applies the cap; bindItem places, sizes and badges each tile, and bindImage
 * gives it a rounded placeholder and starts an ImageLoader request. The loader must be set before
 * a posted render with a URL runs, and tile clicks report the tile index.
 */
package com.selmetec.youla.messenger.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.messenger.util.MessengerImageGenerator

/**
 * The six tiles are its only children; they are added in field order at construction and never
 * removed. Each layout reuses them and hides the ones it does not need.
 */
class MessengerImageContainer : FrameLayout {

    /**
     * Set through setImageLoader. bindImage reads it only for tiles with a URL and a non-zero
     * size, so if such a tile's posted render runs before it is set, the unset lateinit throws.
     */
    private lateinit var imageLoader: ImageLoader

    /**
     * Spacing between tiles in px, used both between columns (x offsets) and between rows (y =
     * tileSize + gap).
     */
    private val gap = 2.dpToPx
    /**
     * Doubles as the small radius for every corner that faces another tile, and for the corners
     * setImages softens next to text.
     */
    private val innerPadding = 4.dpToPx
    private val cornerRadius = 16.dpToPx
    /**
     * Height of one grid row. Two rows plus the gap give 116 * 2 + 2 = 234 dp, the same dp value
     * as tripleHeight, so in the three-image layout the right column matches the tall left tile.
     */
    private val tileSize = 116.dpToPx
    private val singleHeight = 156.dpToPx
    private val singleMaxWidth = 208.dpToPx
    private val tripleHeight = 234.dpToPx
    private val multiMaxWidth = 312.dpToPx

    /**
     * Receives the tile index 0-5. While it is null, tile clicks do nothing.
     */
    private var clickListener: ((Int) -> Unit)? = null
    private var pendingRender: (() -> Unit)? = null
    /**
     * A single shared instance, so scheduleRender can cancel an earlier post with removeCallbacks.
     * It takes the action and clears the slot before invoking it, so each scheduled action runs at
     * most once.
     */
    private val renderRunnable = Runnable {
        val render = pendingRender
        pendingRender = null
        render?.invoke()
    }
    /**
     * Width cap in px that onMeasure applies. It stays 0 until the first layout method calls
     * setMaxWidth, so before that any positive offered width is measured as 0.
     */
    private var maxWidth: Int = 0

    private val imageGenerator = MessengerImageGenerator()

    /**
     * Resolved once at construction and passed to every load request together with a 0.5 dp width.
     */
    private val strokeColor = context.getColorCompat(R.color.ui_stroke)

    /**
     * Inflated and attached during construction. Its click reports a fixed index, which equals the
     * position in the images list of the entry bound to it.
     */
    private val firstItem: View = createItemView().apply {
        setOnClickListener {
            clickListener?.invoke(0)
        }
    }

    private val secondItem: View = createItemView().apply {
        setOnClickListener {
            clickListener?.invoke(1)
        }
    }

    private val thirdItem: View = createItemView().apply {
        setOnClickListener {
            clickListener?.invoke(2)
        }
    }

    private val fourthItem: View = createItemView().apply {
        setOnClickListener {
            clickListener?.invoke(3)
        }
    }

    private val fifthItem: View = createItemView().apply {
        setOnClickListener {
            clickListener?.invoke(4)
        }
    }

    private val sixthItem: View = createItemView().apply {
        setOnClickListener {
            clickListener?.invoke(5)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Выставляет лимит для ширины контейнера.
     */
    private fun setMaxWidth(maxWidth: Int) {
        this.maxWidth = maxWidth
        // This also applies the height that the layout methods just wrote into layoutParams; they
        // change that value in place without requesting a layout themselves.
        requestLayout()
    }

    private fun createItemView(): View {
        // Inflates with this container as parent only to get matching layout params (attachToRoot
        // false), then adds the view explicitly.
        return LayoutInflater.from(context)
            .inflate(com.selmetec.youla.messenger.R.layout.messenger_chat_content_image_item, this, false)
            .also(::addView)
    }

    /**
     * Связывает данные для изображения внутри контейнера
     */
    @SuppressLint("SetTextI18n")
    private fun bindItem(
        item: View,
        show: Boolean,
        width: Int,
        height: Int,
        x: Int,
        y: Int,
        bottomLeftCorner: Int,
        topLeftCorner: Int,
        bottomRightCorner: Int,
        topRightCorner: Int,
        imageEntity: ImageEntity?,
        size: Int,
    ) {
        // Hidden tiles are still moved and resized. With a 0x0 size and a null entity, they only
        // receive the placeholder drawable.
        item.visibility = if (show) View.VISIBLE else View.GONE
        // x and y set the position relative to this container through translation. FrameLayout
        // lays every tile out at the same top-left point, because the new LayoutParams carry no
        // gravity or margins.
        item.x = x.toFloat()
        item.y = y.toFloat()
        // Each bind replaces the params with a new object, which requests a layout for the tile.
        item.layoutParams = LayoutParams(width, height)

        val imageView = item.findViewById<ImageView>(com.selmetec.youla.messenger.R.id.image_view)
        bindImage(
            imageView,
            width,
            height,
            bottomLeftCorner,
            topLeftCorner,
            bottomRightCorner,
            topRightCorner,
            imageEntity?.url
        )


        val textView = item.findViewById<TextView>(com.selmetec.youla.messenger.R.id.text_view)
        // Shows the count of images beyond those displayed: 7 images give size 1 and "+1", 105
        // give 99 and "+99", and 106 give 100 and "99+". Zero or less hides the badge and clears
        // its text.
        when {
            size > 99 -> {
                textView.visibility = VISIBLE
                textView.text = "99+"
            }
            size > 0 -> {
                textView.visibility = VISIBLE
                textView.text = "+$size"
            }
            else -> {
                textView.visibility = GONE
                textView.text = null
            }
        }
    }

    /**
     * Ленивый рендер изображений
     */
    private fun scheduleRender(action: () -> Unit) {
        // Drops any earlier post so that only the most recent layout's action runs, even when
        // setImages is called several times before the queue is processed.
        removeCallbacks(renderRunnable)
        pendingRender = action
        // Deferring the bind makes it read width when the message runs rather than now, before the
        // new height and cap have gone through a layout pass.
        post(renderRunnable)
    }

    /**
     * Подставлет в imageView изображение. Для прорисовки прозрачных углов подставляется drawable c радиусами углов
     */
    private fun bindImage(
        imageView: ImageView,
        width: Int,
        height: Int,
        bottomLeftCorner: Int,
        topLeftCorner: Int,
        bottomRightCorner: Int,
        topRightCorner: Int,
        url: String?
    ) {
        // A fresh drawable is built on each call from the four corner values, in this method's
        // parameter order. It is the final image for empty tiles and the placeholder for loaded
        // ones.
        val drawableForNonLoadedCells = imageGenerator
            .createRectDrawable(
                context,
                bottomLeftCorner,
                topLeftCorner,
                bottomRightCorner,
                topRightCorner
            )

        // Tiles without a URL, or hidden with a 0x0 size, stop here: no request is made and
        // imageLoader is not read. A size with only one zero dimension still goes on to load.
        if (url == null || (width == 0 && height == 0)) {
            imageView.setImageDrawable(drawableForNonLoadedCells)
            return
        }

        val loadTarget: ImageLoader.LoadTarget = ImageLoader.LoadTarget.ImageView(imageView)
        val request = imageLoader.makeRequest().apply {
            resize(width, height)
            resizeOriginalModel()
            placeholder(drawableForNonLoadedCells)
            // The corners are passed here in top-left, top-right, bottom-right, bottom-left order,
            // which differs from this method's parameter order. A 0.5 dp stroke width and the
            // stroke color follow.
            corners(
                topLeftCorner,
                topRightCorner,
                bottomRightCorner,
                bottomLeftCorner,
                0.5f.dpToPx,
                strokeColor,
            )
        }

        imageLoader.load(url, loadTarget, request)
    }

    /**
     * Устанавливает ImageLoader
     */
    fun setImageLoader(imageLoader: ImageLoader) {
        // Must be called before the first posted render that has a URL.
        this.imageLoader = imageLoader
    }

    /**
     * Overloads View.setOnClickListener with an index-based listener. It is wired only to the six
     * tiles, not to the container itself.
     */
    fun setOnClickListener(listener: (Int) -> Unit) {
        clickListener = listener
    }

    /**
     * Скрывает все элементы на контейнере
     */
    private fun hideAllItems() {
        // Only tile visibility and size change here; the container keeps its previous height and
        // maxWidth. This runs at once and drops any render still posted from an earlier setImages.
        removeCallbacks(renderRunnable)
        pendingRender = null
        // Zero sizes and a null entity make bindImage set only the placeholder, so no loader is
        // needed on this path.
        bindItem(firstItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
        bindItem(secondItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
        bindItem(thirdItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
        bindItem(fourthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
        bindItem(fifthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
        bindItem(sixthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
    }

    /**
     * Раскладка для одной картинки
     */
    private fun layoutOneImage(topLeftCorner: Int, topRightCorner: Int, images: List<ImageEntity>) {
        // The height is set synchronously. layoutParams must already exist, for example after this
        // view has been inflated into or added to a parent, or this line throws.
        layoutParams.apply {
            height = singleHeight
        }
        setMaxWidth(singleMaxWidth)
        scheduleRender {
            // The single tile fills the whole measured width, which the cap limits to 208 dp. Both
            // bottom corners get the full radius; the top ones come from setImages.
            bindItem(
                firstItem,
                true,
                width,
                singleHeight,
                0,
                0,
                cornerRadius,
                topLeftCorner,
                cornerRadius,
                topRightCorner,
                images[0],
                0,
            )
            bindItem(secondItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
            bindItem(thirdItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
            bindItem(fourthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
            bindItem(fifthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
            bindItem(sixthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
        }
    }

    /**
     * Раскладка для двух картинок
     */
    private fun layoutTwoImages(topLeftCorner: Int, topRightCorner: Int, images: List<ImageEntity>) {
        layoutParams.apply {
            height = singleHeight
        }
        setMaxWidth(multiMaxWidth)
        scheduleRender {
            // The two halves share the width minus one gap. At 936 px with a 6 px gap, each tile
            // is (936 - 6) / 2 = 465 px and the second starts at x 471.
            val newWidth = (width - gap) / 2
            // Outer corners get cornerRadius or the values passed in; the corners facing the other
            // tile get the small innerPadding radius.
            bindItem(
                firstItem,
                true,
                newWidth,
                singleHeight,
                0,
                0,
                cornerRadius,
                topLeftCorner,
                innerPadding,
                innerPadding,
                images[0],
                0,
            )
            bindItem(
                secondItem,
                true,
                newWidth,
                singleHeight,
                newWidth + gap,
                0,
                innerPadding,
                innerPadding,
                cornerRadius,
                topRightCorner,
                images[1],
                0,
            )
            bindItem(thirdItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
            bindItem(fourthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
            bindItem(fifthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
            bindItem(sixthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
        }
    }

    /**
     * Раскладка для трех картинок
     */
    private fun layoutThreeImages(topLeftCorner: Int, topRightCorner: Int, images: List<ImageEntity>) {
        layoutParams.apply {
            height = tripleHeight
        }
        setMaxWidth(multiMaxWidth)
        scheduleRender {
            val newWidth = (width - gap) / 2
            // The left tile spans the full 234 dp height. The two right tiles are 116 dp each, and
            // the lower one starts at tileSize + gap.
            bindItem(
                firstItem,
                true,
                newWidth,
                tripleHeight,
                0,
                0,
                cornerRadius,
                topLeftCorner,
                innerPadding,
                innerPadding,
                images[0],
                0,
            )
            bindItem(
                secondItem,
                true,
                newWidth,
                tileSize,
                newWidth + gap,
                0,
                innerPadding,
                innerPadding,
                innerPadding,
                topRightCorner,
                images[1],
                0,
            )
            bindItem(
                thirdItem,
                true,
                newWidth,
                tileSize,
                newWidth + gap,
                tileSize + gap,
                innerPadding,
                innerPadding,
                cornerRadius,
                innerPadding,
                images[2],
                0,
            )
            bindItem(fourthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
            bindItem(fifthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
            bindItem(sixthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
        }
    }

    /**
     * Раскладка для четырех картинок
     */
    private fun layoutFourImages(topLeftCorner: Int, topRightCorner: Int, images: List<ImageEntity>) {
        layoutParams.apply {
            height = (tileSize * 2) + gap
        }
        setMaxWidth(multiMaxWidth)
        scheduleRender {
            // In the 2x2 grid, the top outer corners take the values from setImages, the bottom
            // outer corners get cornerRadius, and every inner corner uses innerPadding.
            val newWidth = (width - gap) / 2
            bindItem(
                firstItem,
                true,
                newWidth,
                tileSize,
                0,
                0,
                innerPadding,
                topLeftCorner,
                innerPadding,
                innerPadding,
                images[0],
                0,
            )
            bindItem(
                secondItem,
                true,
                newWidth,
                tileSize,
                newWidth + gap,
                0,
                innerPadding,
                innerPadding,
                innerPadding,
                topRightCorner,
                images[1],
                0,
            )
            bindItem(
                thirdItem,
                true,
                newWidth,
                tileSize,
                0,
                tileSize + gap,
                cornerRadius,
                innerPadding,
                innerPadding,
                innerPadding,
                images[2],
                0,
            )
            bindItem(
                fourthItem,
                true,
                newWidth,
                tileSize,
                newWidth + gap,
                tileSize + gap,
                innerPadding,
                innerPadding,
                cornerRadius,
                innerPadding,
                images[3],
                0,
            )
            bindItem(fifthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
            bindItem(sixthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
        }
    }

    /**
     * Раскладка для пяти картинок
     */
    private fun layoutFiveImages(topLeftCorner: Int, topRightCorner: Int, images: List<ImageEntity>) {
        layoutParams.apply {
            height = (tileSize * 2) + gap
        }
        setMaxWidth(multiMaxWidth)
        scheduleRender {
            val firstLineImageWidth = (width - gap) / 2
            // The bottom row fits three tiles into the width minus two gaps. Integer division can
            // leave pixels unused at the right: at 935 px with a 6 px gap, tiles are (935 - 12) /
            // 3 = 307 px and the last one ends at 933.
            val secondLineImageWidth = (width - (gap * 2)) / 3
            bindItem(
                firstItem,
                true,
                firstLineImageWidth,
                tileSize,
                0,
                0,
                innerPadding,
                topLeftCorner,
                innerPadding,
                innerPadding,
                images[0],
                0,
            )
            bindItem(
                secondItem,
                true,
                firstLineImageWidth,
                tileSize,
                firstLineImageWidth + gap,
                0,
                innerPadding,
                innerPadding,
                innerPadding,
                topRightCorner,
                images[1],
                0,
            )
            bindItem(
                thirdItem,
                true,
                secondLineImageWidth,
                tileSize,
                0,
                tileSize + gap,
                cornerRadius,
                innerPadding,
                innerPadding,
                innerPadding,
                images[2],
                0,
            )
            bindItem(
                fourthItem,
                true,
                secondLineImageWidth,
                tileSize,
                secondLineImageWidth + gap,
                tileSize + gap,
                innerPadding,
                innerPadding,
                innerPadding,
                innerPadding,
                images[3],
                0,
            )
            // (w + gap) * 2 places the third column after two tiles and two gaps.
            bindItem(
                fifthItem,
                true,
                secondLineImageWidth,
                tileSize,
                (secondLineImageWidth + gap) * 2,
                tileSize + gap,
                innerPadding,
                innerPadding,
                cornerRadius,
                innerPadding,
                images[4],
                0,
            )
            bindItem(sixthItem, false, 0, 0, 0, 0, 0, 0, 0, 0, null, 0)
        }
    }

    /**
     * Раскладка для шести картинок
     */
    private fun layoutSixImages(topLeftCorner: Int, topRightCorner: Int, images: List<ImageEntity>) {
        layoutParams.apply {
            height = (tileSize * 2) + gap
        }
        setMaxWidth(multiMaxWidth)
        scheduleRender {
            // Two rows of three. At 936 px with a 6 px gap, each tile is (936 - 12) / 3 = 308 px,
            // with columns at x 0, 314 and 628.
            val newWidth = (width - (gap * 2)) / 3
            bindItem(
                firstItem,
                true,
                newWidth,
                tileSize,
                0,
                0,
                innerPadding,
                topLeftCorner,
                innerPadding,
                innerPadding,
                images[0],
                0,
            )
            bindItem(
                secondItem,
                true,
                newWidth,
                tileSize,
                newWidth + gap,
                0,
                innerPadding,
                innerPadding,
                innerPadding,
                innerPadding,
                images[1],
                0,
            )
            bindItem(
                thirdItem,
                true,
                newWidth,
                tileSize,
                (newWidth + gap) * 2,
                0,
                innerPadding,
                innerPadding,
                innerPadding,
                topRightCorner,
                images[2],
                0,
            )
            bindItem(
                fourthItem,
                true,
                newWidth,
                tileSize,
                0,
                tileSize + gap,
                cornerRadius,
                innerPadding,
                innerPadding,
                innerPadding,
                images[3],
                0,
            )
            bindItem(
                fifthItem,
                true,
                newWidth,
                tileSize,
                newWidth + gap,
                tileSize + gap,
                innerPadding,
                innerPadding,
                innerPadding,
                innerPadding,
                images[4],
                0,
            )
            // Only this last tile carries a count: the number of images beyond the sixth. Exactly
            // six images therefore leave the badge hidden.
            bindItem(
                sixthItem,
                true,
                newWidth,
                tileSize,
                (newWidth + gap) * 2,
                tileSize + gap,
                innerPadding,
                innerPadding,
                cornerRadius,
                innerPadding,
                images[5],
                images.size - 6,
            )
        }
    }

    /**
     * Only the width is capped, and its mode is kept: an AT_MOST 1080 px spec with a 936 px cap
     * becomes AT_MOST 936, while a spec at or below the cap passes through unchanged. The height
     * spec is untouched; the height comes from the layoutParams set by the layout methods.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthWithLim = if (MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec))
        } else {
            widthMeasureSpec
        }
        super.onMeasure(
            widthWithLim,
            heightMeasureSpec,
        )
    }

    /**
     * Выставляет изображения для отображения
     */
    fun setImages(
        hasText: Boolean,
        leftPosition: Boolean,
        images: List<ImageEntity>,
    ) {
        // The layout methods receive topRightCorner as their top-left value and bottomRightCorners
        // as their top-right value. Traced: with hasText and leftPosition they get 4 dp and 16 dp;
        // with hasText and not leftPosition, 16 dp and 4 dp; without text, 16 dp for both on
        // either side.
        val topLeftCorner = if (hasText) {
            innerPadding
        } else {
            cornerRadius
        }
        val topRightCorner = if (leftPosition) {
            topLeftCorner
        } else {
            cornerRadius
        }
        val bottomRightCorners = if (leftPosition) cornerRadius else topLeftCorner
        // Any count above six uses the six-tile layout, which shows the first six entries and
        // badges the rest. Zero hides every tile immediately instead of posting.
        when (images.size) {
            0 -> hideAllItems()
            1 -> layoutOneImage(topRightCorner, bottomRightCorners, images)
            2 -> layoutTwoImages(topRightCorner, bottomRightCorners, images)
            3 -> layoutThreeImages(topRightCorner, bottomRightCorners, images)
            4 -> layoutFourImages(topRightCorner, bottomRightCorners, images)
            5 -> layoutFiveImages(topRightCorner, bottomRightCorners, images)
            6 -> layoutSixImages(topRightCorner, bottomRightCorners, images)
            else -> layoutSixImages(topRightCorner, bottomRightCorners, images)
        }
    }
}
