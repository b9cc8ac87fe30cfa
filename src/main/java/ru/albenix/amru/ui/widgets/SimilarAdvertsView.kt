/*
 * Shows a list of similar adverts as a vertical stack: a centered title, then horizontal rows of
 * two items each. The rows are built by creating and binding view holders from a binding adapter
 * by hand. setModel builds that adapter from the model's adverts and wires favorite toggling and
 * item clicks, then calls invalidateViews, which rebuilds every row from scratch. Favorite state
 * comes from isInFavorites, which checks both the advert id and youlaId. navigation must be
 * assigned before any item is clicked.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.github.ixvara.ganalytics.core.createGroup

import ru.am.communications.service.CompositeFavorites
import ru.am.kutils.adapter.BindingRecyclerAdapter
import ru.am.kutils.getColorCompat
import ru.am.navigation.Navigation
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ItemAdvertSimilarBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.SimilarAdverts
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.fragments.advertdetail.AdvertDetailFragment
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetView
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

/**
 * Similar adverts list widget.
 */
class SimilarAdvertsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), WidgetView<SimilarAdverts> {

    companion object {
        /**
         * Items per row; it drives the column checks, the edge margins and how many placeholders
         * pad the last row.
         */
        private const val SPAN_COUNT = 2
    }

    /**
     * Read only inside the item click listener, so an unassigned value fails at the first click
     * rather than at setModel.
     */
    lateinit var navigation: Navigation

    val analyticsTracker = AdvertAnalyticsTracker(Registry.registry().konevAnalytics,
        Registry.registry().analyticsLog, Registry.registry().analyticsExecutor, Registry.registry().analyticsTracker)

    /**
     * Events go through analyticsTracker, and each handler below sets registeredAdvertIdentifiable
     * just before an event and clears it just after.
     */
    val analytics = Registry.registry().ganalyticsSettings.createGroup(analyticsTracker)
        .create(Analytics::class)
    val favorites: CompositeFavorites = Registry.registry().favoritesProvider

    private lateinit var adapter: BindingRecyclerAdapter<Advert, ItemAdvertSimilarBinding>
    /**
     * The only child of this view; invalidateViews clears it and refills it with the title and the
     * rows.
     */
    private val llAdverts: LinearLayout

    init {
        orientation = LinearLayout.VERTICAL

        llAdverts = LinearLayout(context).also {
            it.orientation = LinearLayout.VERTICAL
            addView(it, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
    }

    /**
     * The model must be non-null, because the !! throws otherwise; each call replaces the adapter
     * and rebuilds all rows.
     */
    override fun setModel(widgetModel: WidgetModel<SimilarAdverts>) {
        adapter = object : BindingRecyclerAdapter<Advert, ItemAdvertSimilarBinding>(
            widgetModel.model!!, R.layout.item_advert_similar) {

            override fun onCreate(binding: ItemAdvertSimilarBinding, viewType: Int) {
                binding.favoriteClick = View.OnClickListener {
                    val advert = binding.item!!
                    // Disabling the button until doAfterTerminate re-enables it keeps repeated
                    // taps from starting overlapping operations on the same advert.
                    binding.favoriteEnabled = false

                    // The icon is flipped before the operation runs; the real state is read back
                    // when it ends.
                    val favoriteOperation = if (isInFavorites(advert)) {
                        binding.inFavorites = false
                        with (analyticsTracker) {
                            registeredAdvertIdentifiable = advert
                            analytics.favorites.delete()
                            registeredAdvertIdentifiable = null
                        }
                        // Both add and remove use youlaId, so an advert without one throws here
                        // even though isInFavorites also accepts its id.
                        favorites.remove(advert.youlaId!!)

                    } else {
                        binding.inFavorites = true
                        with (analyticsTracker) {
                            registeredAdvertIdentifiable = advert
                            analytics.favorites.add()
                            registeredAdvertIdentifiable = null
                        }
                        favorites.add(advert.youlaId!!)
                    }

                    // doAfterTerminate runs on success and on error, so a failed operation
                    // re-enables the button and returns the icon to the stored state; the empty
                    // error handler keeps the failure from being rethrown.
                    favoriteOperation
                        .observeOn(Registry.registry().uiScheduler)
                        .doAfterTerminate {
                            binding.favoriteEnabled = true
                            binding.inFavorites = isInFavorites(advert)
                        }
                        .subscribe({}, { })
                }
            }

            // Every bind resets the button to enabled and reads the stored favorite state, so a
            // rebuilt row never starts disabled.
            override fun onBind(binding: ItemAdvertSimilarBinding, position: Int) {
                with (binding) {
                    favoriteEnabled = true
                    inFavorites = isInFavorites(item!!)
                }
            }
        }
            .setItemClickListener { binding, _ ->
                val advert = binding.item
                // binding.item is passed without a null check, unlike in the favorite handler.
                navigation.addFragment(AdvertDetailFragment().apply { carBundle = advert })

                with (analyticsTracker) {
                    registeredAdvertIdentifiable = advert
                    analytics.similar.select()
                    registeredAdvertIdentifiable = null
                }
            }

        invalidateViews()
    }

    internal fun isInFavorites(advert: Advert): Boolean {
        // An advert counts as a favorite if either its id or its non-null youlaId is stored.
        if (favorites.contains(advert.id)) {
            return true
        } else if (advert.youlaId != null && favorites.contains(advert.youlaId!!)) {
            return true
        }
        return false
    }

    /**
     * Initialize views for list of similar items: a title followed by rows of [SPAN_COUNT] items,
     * with the last row padded by empty placeholders.
     */
    private fun invalidateViews() {
        // Clearing first keeps repeated setModel calls from stacking titles and rows.
        llAdverts.removeAllViews()

        llAdverts.addView(
            TextView(context).apply {
                setText(R.string.same_adverts)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.amru_text_size_small))
                setTextColor(context.getColorCompat(R.color.t_secondary))
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                gravity = Gravity.CENTER
            },
            LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.default_padding)
            }
        )

        // With 5 items, positions 0, 2 and 4 each start a row, so there are 3 rows, and the last
        // one holds item 4 plus one placeholder.
        for (position in 0 until adapter.itemCount) {
            val container = getContainer(position)

            @Suppress("UNCHECKED_CAST")
            val item = adapter.createViewHolder(container, adapter.getItemViewType(position))
                as BindingRecyclerAdapter.BindingViewHolder<ItemAdvertSimilarBinding>

            adapter.bindViewHolder(item, position)

            val itemView = item.itemView

            // All children of a row have equal weight, so they split its width evenly.
            container.addView(itemView, LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1f).apply {
                marginStart = context.resources.getDimensionPixelSize(getItemStartOffsetRes(position))
                marginEnd = context.resources.getDimensionPixelSize(getItemEndOffsetRes(position))
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.default_padding_small)
            })

            // The empty FrameLayouts carry the same weight, so a lone last item keeps half the
            // width instead of stretching across the row.
            if (position == adapter.itemCount - 1 && container.childCount < SPAN_COUNT) {
                for (i in 0 until (SPAN_COUNT - container.childCount)) {
                    container.addView(FrameLayout(context), LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1f))
                }
            }
        }
    }

    /**
     * Positions must arrive in ascending order: a second-column item reuses the last child of
     * llAdverts, which is the row made for the position before it. Called first with an odd index,
     * it would get the title TextView and the cast would fail.
     */
    private fun getContainer(spanIndex: Int): LinearLayout {
        return if (isFirstColumn(spanIndex)) {
            LinearLayout(context).also {
                it.orientation = LinearLayout.HORIZONTAL
                llAdverts.addView(it, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            }

        } else {
            llAdverts.getChildAt(llAdverts.childCount - 1) as LinearLayout
        }
    }

    /**
     * Position 0 gets default_padding_small at its start and default_padding_smallest at its end,
     * and position 1 the reverse. The outer edges are wider, and the inner gap is two smallest
     * paddings.
     */
    private fun getItemStartOffsetRes(spanIndex: Int): Int {
        return if (isFirstColumn(spanIndex)) {
            R.dimen.default_padding_small
        } else {
            R.dimen.default_padding_smallest
        }
    }

    private fun getItemEndOffsetRes(spanIndex: Int): Int {
        return if (isLastColumn(spanIndex)) {
            R.dimen.default_padding_small
        } else {
            R.dimen.default_padding_smallest
        }
    }

    private fun getItemOffsetRes(predicate: () -> Boolean): Int {
        return if (predicate()) {
            R.dimen.default_padding_small
        } else {
            R.dimen.default_padding_smallest
        }
    }

    /**
     * With SPAN_COUNT at 2, even positions are the first column and odd ones the last, so every
     * index is one or the other.
     */
    private fun isFirstColumn(spanIndex: Int): Boolean {
        return spanIndex % SPAN_COUNT == 0
    }

    private fun isLastColumn(spanIndex: Int): Boolean {
        return spanIndex % SPAN_COUNT == SPAN_COUNT - 1
    }
}
