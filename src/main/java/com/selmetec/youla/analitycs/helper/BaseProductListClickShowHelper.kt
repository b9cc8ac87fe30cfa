/*
 * Base for helpers that report product shows in a list placed inside a scrolling container;
 * subclasses decide what a show or a click sends. It keeps the indices currently on screen in
 * showedSet and calls markAsShowAndSendEventIfNeed each time an index enters view. Visibility
 * comes either from explicit first and last positions or, for a NestedScrollView, from
 * visible-rect checks on the attached view and its layout manager's children, which count only
 * after attachView. Products accumulate through addData and are indexed in insertion order.
 */
package com.selmetec.youla.analitycs.helper

import android.graphics.Rect
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.filters.ColumnMode
import com.selmetec.youla.views.NotifyingScrollView

abstract class BaseProductListClickShowHelper: NotifyingScrollView.OnScrollChangedListener {
    val viewType: String = ColumnMode.LIST.beEventName
    private lateinit var attachedView: View
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private val products: MutableList<ProductEntity> = ArrayList()
    /**
     * An index leaves the set when it goes off screen, so when it comes back the show call fires
     * again.
     */
    private val showedSet: HashSet<Int> = HashSet()
    private var viewIsAttached = false
    /**
     * Reused output rect, created on the first NestedScrollView callback.
     */
    private var scrollBounds: Rect? = null
    abstract fun markAsShowAndSendEventIfNeed(product: ProductEntity)

    abstract fun click(product: ProductEntity)
    /**
     * Example: ten products, first 2, last 4: indices 2, 3 and 4 are reported if not already in
     * the set, and all other indices are removed from it.
     */
    fun onScrollChanged(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        if (products.isEmpty()) return
        for (i in products.indices) {
            if (firstVisibleItemPosition <= i && lastVisibleItemPosition >= i) {
                if (!showedSet.contains(i)) {
                    showedSet.add(i)
                    markAsShowAndSendEventIfNeed(products[i])
                }
            } else {
                showedSet.remove(i)
            }
        }
    }

    /**
     * Every product on screen is reported again at the next scroll check.
     */
    fun clearShowedElemets() {
        showedSet.clear()
    }

    override fun onScrollChanged(who: NestedScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {
        // viewIsAttached guards the lateinit attachedView and layoutManager, which would throw if
        // read before attachView.
        if (products.isEmpty() || !viewIsAttached) return
        if (scrollBounds == null) {
            scrollBounds = Rect()
            who.getHitRect(scrollBounds)
        }
        // getLocalVisibleRect returns whether any part of the view is on screen and writes that
        // visible area into scrollBounds.
        if (attachedView.getLocalVisibleRect(scrollBounds)) {
            for (i in products.indices) {
                // Child index i is taken as product i; a null child leaves index i's entry in
                // showedSet unchanged.
                val childAt = layoutManager.getChildAt(i)
                if (childAt != null) {
                    if (childAt.getLocalVisibleRect(scrollBounds)) {
                        if (!showedSet.contains(i)) {
                            showedSet.add(i)
                            markAsShowAndSendEventIfNeed(products[i])
                        }
                    } else {
                        showedSet.remove(i)
                    }
                }
            }
        } else if (!showedSet.isEmpty()) {
            showedSet.clear()
        }
    }

    /**
     * Sets the lateinit fields and enables the NestedScrollView path.
     */
    fun attachView(view: View, layoutManager: RecyclerView.LayoutManager) {
        attachedView = view
        this.layoutManager = layoutManager
        viewIsAttached = true
    }

    fun addData(products: List<ProductEntity>?) {
        // Appends, so earlier products keep their indices; a null list is ignored.
        if(products != null) this.products.addAll(products)
    }
}
