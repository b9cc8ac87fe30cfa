package com.selmetec.youla.fragments.main.mauntable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.activities.main.CasaActivity
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.feed.factory.MainViewModelContainer
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.category.CategorySearchScreenState
import com.selmetec.youla.utils.rx.SchedulersFactory
import javax.inject.Inject

/**
 * One level of the search tab's category tree. The path of chosen categories lives in the shared
 * CategorySearchVm, whose route events MainViewModelContainer sends to the main router: a category
 * with children opens the next level, a leaf applies the filter and opens the category feed.
 * Levels take the indexes 2000 + depth, so each level keeps its own place in the search stack.
 */
class SearchTabCategoryFragment : MauntableFragment() {

    @Inject
    lateinit var vmContainer: MainViewModelContainer
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    /** Depth of the path when this level was opened; -1 until known. */
    private var level = -1
    private var list: RecyclerView? = null
    private val adapter = CategoriesAdapter { category -> vmContainer.categorySearchVm.chooseCategory(category) }
    private val stateKey = "search_tab_category_state"

    override fun containerIndex(): Int = 2000 + maxOf(level, 0)

    override fun init(a: CasaActivity) {
        super.init(a)
        // chooseCategory puts the category on the path before the router creates this level; a
        // fragment not yet attached and injected takes the depth in onCreate
        if (::vmContainer.isInitialized) level = vmContainer.categorySearchVm.getLevel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (level < 0) level = vmContainer.categorySearchVm.getLevel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val recycler = RecyclerView(inflater.context)
        recycler.layoutManager = LinearLayoutManager(inflater.context)
        recycler.adapter = adapter
        list = recycler
        return recycler
    }

    override fun mount() {
        val vm = vmContainer.categorySearchVm
        vm.subscribeToFeed()
        addDisposable(stateKey, vm.observe()
            .observeOn(schedulersFactory.main)
            .subscribe(::render))
    }

    override fun unmount() {
        clearDisposable(stateKey)
    }

    /**
     * The tab selected again on a deeper level goes one level up.
     */
    override fun onReselect(): Boolean {
        if (level <= 0) return false
        vmContainer.categorySearchVm.back()
        return true
    }

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }

    private fun render(state: CategorySearchScreenState) {
        adapter.items = state.data.map { it.category }
        adapter.notifyDataSetChanged()
    }

    private class CategoriesAdapter(
        private val onClick: (Category) -> Unit
    ) : RecyclerView.Adapter<CategoriesAdapter.Holder>() {

        var items: List<Category> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val category = items[position]
            holder.title.text = category.title.orEmpty()
            holder.title.setOnClickListener { onClick(category) }
        }

        class Holder(val title: TextView) : RecyclerView.ViewHolder(title)
    }
}
