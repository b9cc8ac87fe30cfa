/*
 * Base screen for picking one value from a searchable list. The first row is a search field,
 * optionally followed by system items, then entries from either the popular or the full list.
 * onViewCreated sets up the RecyclerView and calls requestList, which subclasses implement to fill
 * allList and popularList. Typing and tab changes both lead to updateAdapter, which rebuilds the
 * rows from textToSearch and the current tab. Tapping an item returns it to the caller in a result
 * bundle. The row at index 0 is always the search text String, which is how calcLayoutId tells the
 * search row apart from value rows.
 */
package ru.albenix.amru.ui.fragments.filtering

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.io.Serializable
import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.adapter.MultitypeBindingAdapter
import ru.am.kutils.adapter.SimpleDiffCallback
import ru.am.kutils.applyTrue
import ru.am.kutils.equalTo
import ru.am.kutils.hideKeyboard
import ru.am.kutils.sugar.Action
import ru.am.kutils.sugar.OnTabSelectedListener
import ru.am.kutils.sugar.textWatcher
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentFilteringBinding
import ru.albenix.amru.databinding.ItemSearchBinding
import ru.albenix.amru.databinding.ItemValueChoiceBinding
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.dividerDrawable

abstract class FilteringFragment<T : Serializable> : AmBindingNavigationFragment<FragmentFilteringBinding>() {

    /**
     * Kept in instance state. When it is empty, no filter is applied, and its value is also stored
     * as the first adapter row.
     */
    protected var textToSearch by instanceState("")

    /**
     * These start empty and are filled by subclasses; currentList picks which one is shown.
     */
    protected var allList: List<T> = mutableListOf()
    protected var popularList: List<T> = mutableListOf()

    protected abstract val toolbarTitle: CharSequence
    protected abstract val isTabLayoutEnabled: Boolean

    protected abstract val searchHintText: CharSequence

    /**
     * Inserted after the search row only when nothing is typed and isShowItemAll is true.
     */
    protected abstract val systemItems: List<T>

    /**
     * Compared with each row's item in onBind to set its checked state.
     */
    var selected by instanceState<T>()
    /**
     * Bundle key for the chosen item. analyticsFromSearchExtra, when non-null, is the key for a
     * flag saying whether search text was present at the moment of the tap.
     */
    var nameExtra by instanceState<String>()
    var analyticsFromSearchExtra by instanceState<String>()
    var isShowItemAll by instanceState(true)
    /**
     * Read once when the adapter's layout map is built and again by calcLayoutId for every
     * non-String row. It should be set before the adapter is created so the two agree.
     */
    var itemLayoutId by instanceState(R.layout.item_value_choice)

    protected abstract fun isItemResultOfSearch(item: T): Boolean
    protected abstract fun requestList()
    protected abstract fun itemBindingAdapter(): BindingAdapter<ViewDataBinding>

    /**
     * Created lazily on first use in prepareViews and kept by the fragment beyond the life of its
     * view.
     */
    protected val adapter by lazy { createAdapter() }

    private val itemBindingAdapter: BindingAdapter<ViewDataBinding> by lazy { itemBindingAdapter() }

    /**
     * Position of the second tab, the "all" tab, in the order passed to tabs() in buildNavigation.
     */
    private val TAB_ALL = 1

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_filtering
        return navigation(lf)
                .toolbarTitle(toolbarTitle)
                .tabs(R.string.popular,
                        R.string.search_result_all)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With tabs hidden, currentList always falls back to allList.
        tabLayout?.visibility = if (isTabLayoutEnabled) View.VISIBLE else View.GONE
        prepareViews()
        requestList()
    }

    private fun prepareViews() {
        with(binding as FragmentFilteringBinding) {
            rvAll.adapter = adapter

            // Keeps the list from scrolling by itself when a child (e.g. the search field) gets focus.
            rvAll.layoutManager = object : LinearLayoutManager(context) {
                override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean {
                    return false
                }
            }

            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // context!! would throw if the fragment were detached; here it runs from
            // onViewCreated, so the fragment is attached.
            divider.setDrawable(dividerDrawable(context!!))
            rvAll.addItemDecoration(divider)
        }
    }

    override fun prepareTabLayout(tabLayout: TabLayout) {
        if (isTabLayoutEnabled) {
            // Any tab selection rebuilds the rows so they show the list for the newly selected
            // tab.
            val listener = OnTabSelectedListener.onTabSelectedListener()
            listener.onTabSelectedAction(object : Action<TabLayout.Tab> {
                override fun apply(tab: TabLayout.Tab) {
                    updateAdapter()
                }
            })
            tabLayout.addOnTabSelectedListener(listener)
        }
    }

    /**
     * String rows map to item_search and every other row maps to itemLayoutId, so rows must be
     * either the search String or T values.
     */
    private fun createAdapter(): MultitypeBindingAdapter<Serializable> =
            MultitypeBindingAdapter(
                    mutableListOf(),
                    mapOf(
                            R.layout.item_search to searchAdapter(),
                            itemLayoutId to itemAdapter()
                    ),
                    calcLayoutId = { it, _ ->
                        if (it is String) {
                            R.layout.item_search
                        } else {
                            itemLayoutId
                        }
                    },
                    bindDiffCallback = { oldList, newList ->
                        object : SimpleDiffCallback<Any>(oldList, newList) {
                            // Row 0 is the search row and its String changes with every keystroke.
                            // Treating it as the same item keeps the diff from rebinding or
                            // replacing the row that holds the EditText being typed in.
                            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                                return if (equalTo(oldItemPosition, newItemPosition, 0)) {
                                    true
                                } else super.areItemsTheSame(oldItemPosition, newItemPosition)
                            }

                            // The same treatment for contents, so the search row is never reported
                            // as changed.
                            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                                return if (equalTo(oldItemPosition, newItemPosition, 0)) {
                                    true
                                } else super.areContentsTheSame(oldItemPosition, newItemPosition)
                            }
                        }
                    }
            )

    /**
     * Example: with text "" and isShowItemAll true, the rows are ["", system items…, current
     * list]. With text "ab", they are ["ab", matching items from the current list] and system
     * items are left out.
     */
    protected fun updateAdapter() {
        if (textToSearch.isEmpty()) {
            adapter.update(buildAdapterList(isShowItemAll))
        } else {
            val filteredList = currentList().filter { isItemResultOfSearch(it) }
            adapter.update(buildAdapterList(false, filteredList))
        }
    }

    override fun onDestroyView() {
        (binding as FragmentFilteringBinding).rvAll.adapter = null
        Util.hideKeyboard(activity)
        super.onDestroyView()
    }

    /**
     * The search text always goes first so that position 0 stays the search row the diff callback
     * relies on.
     */
    protected fun buildAdapterList(withAll: Boolean, list: List<T> = currentList()): ArrayList<Serializable> {
        val items = ArrayList<Serializable>()
        items.add(textToSearch)
        withAll.applyTrue { items.addAll(systemItems) }
        items.addAll(list)
        return items
    }

    private fun currentList(): List<T> {
        // The popular list is used only when tabs are enabled and the selected tab is the popular
        // one.
        return if (isTabLayoutEnabled && isCurrentTabPopular()) popularList else allList
    }

    private fun isCurrentTabPopular(): Boolean {
        // tabLayout!! throws if there is no tab layout; currentList only calls this when
        // isTabLayoutEnabled is true.
        val layout = tabLayout!!
        val tab = layout.getTabAt(layout.selectedTabPosition)
        // The tab is identified by its label text, not by its position.
        return tab?.text == getString(R.string.toolbar_tab_popular)
    }

    protected open fun searchAdapter(): BindingAdapter<ViewDataBinding> =
            object : BindingAdapter<ViewDataBinding> {

                override fun onCreate(binding: ViewDataBinding, type: Int) {

                }

                override fun onBind(binding: ViewDataBinding, type: Int) {
                    (binding as? ItemSearchBinding)?.apply {
                        etSearch.hint = searchHintText
                        etSearch.addTextChangedListener(textWatcher().apply {
                            afterTextChangedAction {
                                // The guard skips the update when the text is unchanged.
                                // Otherwise, switching to the "all" tab makes the search run over
                                // allList.
                                if (textToSearch != it.toString()) {
                                    textToSearch = it.toString()
                                    tabLayout?.getTabAt(TAB_ALL)?.select()
                                    updateAdapter()
                                }
                            }
                        })
                        etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                            if (!hasFocus) postOnUi {
                                activity?.hideKeyboard()
                            }
                        }
                    }
                }
            }

    protected open fun itemAdapter(): BindingAdapter<ViewDataBinding> =
            object : BindingAdapter<ViewDataBinding> {

                override fun onCreate(binding: ViewDataBinding, type: Int) {
                    (binding as? ItemValueChoiceBinding)?.apply {

                        // The click handler is set once per created view and reads item at click
                        // time, so recycled rows return their current value.
                        root.setOnClickListener {
                            returnResult {
                                putSerializable(nameExtra, item as Serializable)
                                analyticsFromSearchExtra?.let { name ->
                                    putBoolean(name, textToSearch.isNotEmpty())
                                }
                            }
                        }

                        // The subclass's adapter runs after the shared click handling has been
                        // attached.
                        itemBindingAdapter.onCreate(this, type)
                    }
                }

                override fun onBind(binding: ViewDataBinding, type: Int) {
                    (binding as? ItemValueChoiceBinding)?.apply {
                        // A row is checked when its item equals selected, and unchecked otherwise,
                        // because the views are recycled.
                        checked = selected == item
                        itemBindingAdapter.onBind(this, type)
                    }
                }
            }
}
