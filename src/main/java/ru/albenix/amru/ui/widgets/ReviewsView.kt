/*
 * Shows review qualities in a collapsible widget, split across three tabs whose positions 0, 1 and
 * 2 map to the keys "+", "-" and "~". setModel sorts the incoming reviews into one list per key
 * and resets every tab to collapsed. Selecting a tab or pressing the show/hide text refills one
 * shared container of rows. Rows are reused or appended as needed, and rows past the visible count
 * are hidden. setModel must run before any tab selection or show/hide click, because those paths
 * look up the current key's list with a non-null assertion.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

import ru.am.kutils.getColorCompat
import ru.am.kutils.getVisible
import ru.am.kutils.inflate
import ru.am.kutils.setVisible
import ru.am.kutils.sugar.Action
import ru.am.kutils.sugar.OnTabSelectedListener
import ru.am.navigation.Navigation
import ru.albenix.amru.R
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.review.ReviewQuality
import ru.albenix.amru.model.review.Reviews
import ru.albenix.amru.ui.fragments.ReviewQuotationsFragment
import ru.albenix.amru.ui.fragments.ReviewQuotationsStandaloneFragment
import ru.albenix.amru.ui.fragments.ReviewQuotationsTabsFragment
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetView
import ru.albenix.amru.utils.analytics.Analytics

class ReviewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandCollapseLayout(context, attrs, defStyleAttr),
    WidgetView<Reviews> {
    /**
     * Number of rows shown while collapsed; when a list has more than this, the show/hide text
     * appears.
     */
    private val minReviewsCount = resources.getInteger(R.integer.review_min_count)
    private val tlTabs: TabLayout
    private val llReviewsContainer: LinearLayout
    private val tvShowHide: TextView

    /**
     * Selected tab index:
     * 0 - '+'
     * 1 - '-'
     * 2 - '~'
     */
    private var currentTab = 0

    /**
     * One list per key "+", "-" and "~", rebuilt by clearReviews; it stays empty until the first
     * setModel.
     */
    private val filteredReviews = HashMap<String, ArrayList<ReviewQuality>>()
    /**
     * Expanded flag per tab index, so each tab remembers its own state while the user switches
     * tabs.
     */
    private val expandMap = SparseBooleanArray()
    /**
     * These three are read only inside the row click handler, so they must be assigned before any
     * row is clicked.
     */
    lateinit var advert : Advert
    lateinit var navigation: Navigation
    lateinit var analytics : Analytics

    init {
        setBackgroundColor(context.getColorCompat(R.color.white))
        setTitle(R.string.title_review_qualities)

        inflate(R.layout.view_reviews)

        tlTabs = findViewById(R.id.tl_tabs)
        llReviewsContainer = findViewById(R.id.ll_reviews_container)
        tvShowHide = findViewById(R.id.tv_show_hide)

        // Pre-creates the collapsed number of rows so the first fill reuses them instead of
        // appending.
        fillInitReviewViews(minReviewsCount)

        val listener = OnTabSelectedListener.onTabSelectedListener()
        listener.onTabSelectedAction(object : Action<TabLayout.Tab> {
            override fun apply(value: TabLayout.Tab) {
                // Tab positions are passed straight to typeFromTab, so the layout must hold
                // exactly three tabs or the lookup throws.
                currentTab = value.position
                invalidateReviews()
            }
        })
        tlTabs.addOnTabSelectedListener(listener)

        tvShowHide.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Flips only the current tab's flag, then redraws that tab's list with the new
                // state.
                val isExpanded = invert(expandMap, currentTab)
                val reviews = filteredReviews[getCurrentType()]!!
                fillReviews(reviews, isExpanded)
                animateExpandCollapseButton(isExpanded)
            }
        })
    }

    override fun setModel(widgetModel: WidgetModel<Reviews>) {
        // Creates an empty list for each key and collapses every tab; the selected tab itself is
        // kept.
        clearReviews()
        val model = widgetModel.model
        if (model != null) {
            for (review in model) {
                // A review whose type is not one of the three keys finds no list and is dropped.
                filteredReviews[review.type]?.add(review)
            }
        }
        invalidateReviews()
    }

    private fun clearReviews() {
        filteredReviews.clear()
        // Precedence makes this 0..2, one entry per tab.
        for (i in 0..3 - 1) {
            val type = typeFromTab(i)
            filteredReviews.put(type, ArrayList<ReviewQuality>())
        }
        for (i in 0..3 - 1) {
            expandMap.put(i, false)
        }
    }

    private fun invalidateReviews() {
        // Restores the saved state of the tab being shown, so switching back keeps it expanded or
        // collapsed.
        val isExpanded = expandMap.get(currentTab)
        val reviews = filteredReviews[getCurrentType()]!!
        fillReviews(reviews, isExpanded)
        setupExpandCollapseButton(isExpanded)
    }

    /**
     * Заполняет список отзывов в виджете
     *
     * @param reviews отзывы для заполнения
     * @param isExpanded нужно отображать все (true) или указанное количество отзывов
     */
    private fun fillReviews(reviews: List<ReviewQuality>, isExpanded: Boolean) {
        // Example with a minimum of 3: 5 reviews show the button and 3 rows while collapsed, 5
        // when expanded; 2 reviews show 2 rows and no button.
        val isNeedExpandCollapse = reviews.size > minReviewsCount
        tvShowHide.setVisible(isNeedExpandCollapse)

        val visibleCount = if (isExpanded) {
            reviews.size
        } else {
            Math.min(reviews.size, minReviewsCount)
        }

        val parent = llReviewsContainer
        for (i in 0..visibleCount - 1) {
            val quality = reviews[i]
            val reviewView = findOrCreateItem(parent, i)
            reviewView.quality = quality
            // A divider is dropped only under the last visible row, and only when the button below
            // it is hidden.
            reviewView.setDividerVisible(
                i != visibleCount - 1 || tvShowHide.getVisible()
            )
        }
        // The range includes childCount; getChildAt returns null there, and the safe call skips
        // it. Extra rows stay attached but hidden, for reuse.
        for (i in 0..parent.childCount) {
            val child = parent.getChildAt(i)
            child?.setVisible(i < visibleCount)
        }
    }

    private fun setupExpandCollapseButton(isExpanded: Boolean) {
        val textRes = getShowHideTextRes(isExpanded)
        tvShowHide.setText(textRes)
    }

    private fun animateExpandCollapseButton(isExpanded: Boolean) {
        val showHideTextRes = getShowHideTextRes(isExpanded)
        tvShowHide.setText(showHideTextRes)
    }

    private fun getShowHideTextRes(isExpanded: Boolean) = when (isExpanded) {
        true -> R.string.text_review_qualities_hide_all
        false -> R.string.text_review_qualities_show_all
    }

    private fun getArrowRotation(isExpanded: Boolean) = when (isExpanded) {
        true -> 180f
        false -> 0f
    }

    private fun invert(map: SparseBooleanArray, key: Int): Boolean {
        // SparseBooleanArray.get returns false for a missing key, so an unknown tab flips to
        // expanded.
        val newValue = !map.get(key)
        map.put(key, newValue)
        return newValue
    }

    private fun getCurrentType(): String = typeFromTab(currentTab)

    /**
     * Maps a tab index to the single-character key used in filteredReviews and in review types.
     */
    private fun typeFromTab(index: Int): String {
        return when (index) {
            0 -> '+'
            1 -> '-'
            2 -> '~'
            else -> throw IllegalArgumentException("Index can by only 0, 1 or 2, but was $index")
        }.toString()
    }

    /**
     * Returns the [index]-th [ReviewView] among the children of [parent],
     * adding new items until that index exists.
     */
    private fun findOrCreateItem(parent: ViewGroup, index: Int): ReviewView {
        // Only ReviewView children are counted, so other child views do not shift the index.
        var found = 0
        for (i in 0..parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            if (child is ReviewView) {
                if (found == index) {
                    return child
                }
                found++
            }
        }

        var created: ReviewView? = null
        // Appends rows until the index exists and returns the last one added. Example: with 2 rows
        // and index 3, it adds rows 2 and 3 and returns row 3.
        while (found <= index) {
            created = createReviewItem(parent.context)
            parent.addView(created)
            found++
        }
        return created!!
    }

    private fun fillInitReviewViews(initCount: Int) {
        for (i in 0..initCount - 1) {
            val reviewView = createReviewItem(context)

            llReviewsContainer.addView(reviewView)
        }
    }

    /**
     * Each row opens quotations for its review when clicked, after logging the review's name,
     * which must be non-null.
     */
    private fun createReviewItem(context: Context) = ReviewView(context).apply {
        setOnClickListener(object : OnReviewClickListener {
            override fun onClick(review: ReviewQuality) {
                analytics.review.selectParam(
                    review.name!!
                )
                val fragment : androidx.fragment.app.Fragment


                // Reviews with both positive and negative counts get the tabbed screen. Any other
                // review gets the single-list screen, typed "+" when it has positive counts and
                // "-" otherwise, including when both counts are zero.
                if (review.positiveCounts > 0 && review.negativeCounts > 0) {
                    fragment = ReviewQuotationsTabsFragment()
                    fragment.advert = advert
                    fragment.quality = review
                } else {
                    fragment = ReviewQuotationsStandaloneFragment()
                    fragment.advert = advert
                    fragment.quality = review
                    fragment.type = if (review.positiveCounts > 0) {
                        "+"
                    } else {
                        "-"
                    }
                }
                navigation.addFragment(fragment)
            }


        })
    }

    interface OnReviewClickListener {
        fun onClick(review: ReviewQuality)
    }
}
