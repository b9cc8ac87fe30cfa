/*
 * A region picker: it loads popular regions from serverApi, puts an artificial Russia entry at
 * their head and shows them in one multi-type list that is rebuilt whenever the data changes.
 * Typed search text goes through searchSubject, debounced and de-duplicated, to SearchObserver,
 * which calls setNewSearchResult to swap the full list for search results. The row adapters share
 * selectedRegions with the fragment through setupRussiaItem and setupRegionItem, which keep Russia
 * and concrete regions mutually exclusive. The select menu action returns the chosen regions, plus
 * a flag telling whether a search was active, in a result bundle.
 */
package ru.albenix.amru.ui.fragments.filtering

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import clearnet.interfaces.RequestCallback
import com.google.android.material.snackbar.Snackbar
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import java.util.concurrent.TimeUnit
import ru.am.components.BR
import ru.am.components.databinding.AmruFragmentMultiChoiceBinding
import ru.am.components.databinding.AmruItemValueMutliChoiceBinding
import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.adapter.DummyBindingAdapter
import ru.am.kutils.adapter.MultitypeBindingAdapter
import ru.am.kutils.adapter.SimpleDiffCallback
import ru.am.kutils.equalTo
import ru.am.kutils.keyvalue.bundleOf
import ru.am.kutils.keyvalue.bundleTo
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.model.Region
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.LocationProvider
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback.callback
import ru.albenix.amru.utils.dividerDrawable

class RegionsChoiceFragment : AmBindingNavigationFragment<AmruFragmentMultiChoiceBinding>() {

    /**
     * Held only while the view exists and cleared in onDestroyView, so the fragment keeps no
     * reference to a destroyed view's manager.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Saved in instance state and assigned in create; it is both the returned result and the block
     * of rows shown right after the search row.
     */
    var selectedRegions: MutableList<Region> by lateinitInstanceState()
    var nameExtra: String by lateinitInstanceState()
    var analyticsFromSearchExtra: String by lateinitInstanceState()
    /**
     * An empty string means the full list is shown; any other text means search results are shown
     * and the analytics flag is true.
     */
    internal var textToSearch: String by instanceState("")

    /**
     * Popular regions with the Russia item at index 0, filled once the request returns.
     */
    internal var regions: List<Region> = emptyList()
    private var filteredRegions: List<Region> = emptyList()

    internal enum class FixedItems {
        MY_LOCATION,
        POPULAR_SECTION
    }

    private val adapter by lazy {
        createAdapter()
    }

    /**
     * Text pushed here reaches SearchObserver only after 700 ms without new input, and only if it
     * differs from the previous emitted text.
     */
    internal val searchSubject: PublishSubject<String> = PublishSubject.create<String>()

    internal val locationProvider: LocationProvider = Registry.registry().locationProvider

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.amru_fragment_multi_choice
        return navigation(lf)
            .toolbarTitleRes(R.string.filter_field_location)
            .menuRes(
                R.menu.menu_item_select, MenuActions.MenuActionItem.item(
                    R.id.selectMenuItem,
                    MenuAction {
                        selectItems()
                    }
                )
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //создаем подписку
        val searchSubscribe = searchSubject
            .debounce(700, TimeUnit.MILLISECONDS, uiScheduler)
            .distinctUntilChanged()
            .subscribe(SearchObserver(this))
        hold(searchSubscribe)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareViews()
        // Called after prepareViews so the adapter is already attached to rvAll when the loaded
        // list arrives.
        requestRegions()
    }

    override fun onDestroyView() {
        layoutManager = null
        super.onDestroyView()
    }

    private fun prepareViews() {
        with(binding) {
            rvAll.adapter = adapter
            rvAll.layoutManager = LinearLayoutManager(context).also { layoutManager = it }

            rvAll.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(dividerDrawable(context!!))
            })

            tvClean.setOnClickListener {
                unSelectAll(selectedRegions)
            }
        }
    }

    private fun createAdapter() = MultitypeBindingAdapter(
        mutableListOf<Serializable>(),
        createTypeMap(),
        createTypeSelector(),
        createDiffFactory()
    )

    private fun createTypeMap(): Map<Int, BindingAdapter<ViewDataBinding>> = mapOf(
        R.layout.item_search to createSearchAdapter(),
        R.layout.item_my_location to createMyLocationAdapter(),
        R.layout.item_section_popular to DummyBindingAdapter(),
        R.layout.amru_item_value_mutli_choice to createItemAdapter()
    )

    private fun createTypeSelector() = TypeSelector

    private fun createDiffFactory(): (List<Serializable>, List<Serializable>) -> DiffUtil.Callback = { oldItems, newItems ->
        //Элемент на нулевой позиции (строка поиска) всегда считается тем же самым
        object : SimpleDiffCallback<Any>(oldItems, newItems) {
            // Because position 0 is always reported as unchanged, the search row is not rebound
            // when the query text changes.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                if (equalTo(oldItemPosition, newItemPosition, 0)) true else super.areItemsTheSame(oldItemPosition, newItemPosition)

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                if (equalTo(oldItemPosition, newItemPosition, 0)) true else super.areContentsTheSame(oldItemPosition, newItemPosition)
        }
    }

    internal fun showPermissionDeniedSnackBar() {
        val snackbar = Snackbar.make(
            activity!!.findViewById(android.R.id.content),
            R.string.my_location_permission,
            Snackbar.LENGTH_LONG
        )
        snackbar.setAction(R.string.snackbar_action_settings) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", context!!.packageName, null)
            intent.data = uri
            // Opens the system details screen for this app's package, so the user can grant the
            // location permission there.
            startActivityForResult(intent,
                REQUEST_CODE_PERMISSION_SETTING
            )
        }
        snackbar.show()
    }

    /**
     * Toggles Russia. If it was selected it is removed; otherwise every other selection is cleared
     * first, so that, for example, [A, B] becomes [Russia]. The row's checked flag is set to the
     * new state.
     */
    internal fun setupRussiaItem(binding: AmruItemValueMutliChoiceBinding, item: Region) {
        val checked = selectedRegions.contains(item)
        if (checked) {
            selectedRegions.remove(item)
        } else {
            unSelectAll(selectedRegions)
            selectedRegions.add(item)
        }
        binding.setVariable(BR.checked, !checked)
    }

    private fun unSelectAll(regions: MutableList<Region>) {
        // Adapter positions are collected before the list is cleared, because they can't be looked
        // up afterwards. Only rows whose holders are currently bound get unchecked; an index of -1
        // or an off-screen row yields no holder and is skipped.
        regions.map { adapter.items.indexOf(it) }
            .apply { regions.clear() }
            .unSelectAllAvailableItems()
    }

    private fun List<Int>.unSelectAllAvailableItems() {
        forEach { pos ->
            val holder = (binding.rvAll.findViewHolderForAdapterPosition(pos) as? MultitypeBindingAdapter.BindingViewHolder)
            holder?.binding?.setVariable(BR.checked, false)
        }
    }

    /**
     * Toggles a concrete region. Adding one also drops Russia, since the two kinds of choice
     * exclude each other.
     */
    internal fun setupRegionItem(binding: AmruItemValueMutliChoiceBinding, item: Region) {
        val checked = selectedRegions.contains(item)
        if (checked) {
            selectedRegions.remove(item)
        } else {
            selectedRegions.add(item)
            removeRussiaRegion()
        }
        binding.setVariable(BR.checked, !checked)
    }

    private fun removeRussiaRegion() {
        val pos = selectedRegions.indexOfFirst { it.id == FAKE_ID }
        if (pos != -1) {
            // The adapter position is read before removal, while the Russia item is still in
            // selectedRegions.
            val realPos = adapter.items.indexOf(selectedRegions[pos])
            selectedRegions.removeAt(pos)
            val holder = (binding.rvAll.findViewHolderForAdapterPosition(realPos) as? MultitypeBindingAdapter.BindingViewHolder)
            holder?.binding?.setVariable(BR.checked, false)
        }
    }

    /**
     * Stores a copy of the selection as an ArrayList under the key nameExtra, and under
     * analyticsFromSearchExtra a boolean that is true when search text is present.
     */
    internal fun selectItems() {
        returnResult(
                (bundleOf(
                        nameExtra.bundleTo(ArrayList(selectedRegions)),
                        analyticsFromSearchExtra.bundleTo(textToSearch.isNotEmpty())
                )))
    }

    private fun requestRegions() {
        getPopularKladdrs().wrapWithProgress(this)(callback<List<Region>> { kladdrs ->
            regions = kladdrs.toMutableList().apply {
                add(0, createRussia())
            }
            updateAdapter()
        })
    }

    /**
     * Replaces the search results and redraws; with empty text, updateAdapter falls back to the
     * full list.
     */
    internal fun setNewSearchResult(text: String, newKladdrs: List<Region> = emptyList()) {
        textToSearch = text
        filteredRegions = newKladdrs
        updateAdapter()
    }

    /**
     * The mode is chosen only by textToSearch. Empty text shows the full layout; anything else
     * shows just the search row followed by filteredRegions.
     */
    private fun updateAdapter() = if (textToSearch.isEmpty()) {
            adapter.update(buildAdapterItems())
        } else {
            adapter.update(buildSearchResultItems())
        }

    private fun buildAdapterItems(): List<Serializable> {
        // Selected regions are removed from the remaining list, so each appears once, at the top.
        // Example: regions [Russia, A, B, C] with B selected give [text, B, MY_LOCATION,
        // POPULAR_SECTION, Russia, A, C].
        val listToAdd = regions.toMutableList().apply { removeAll { selectedRegions.contains(it) } }

        return listOf(
            textToSearch,
            *selectedRegions.toTypedArray(),
            FixedItems.MY_LOCATION,
            FixedItems.POPULAR_SECTION,
            *listToAdd.toTypedArray()
        )
    }

    /**
     * Search mode has no selected block and no location or popular-section rows.
     */
    private fun buildSearchResultItems() = listOf<Serializable>(textToSearch, *filteredRegions.toTypedArray())

    private fun getPopularKladdrs(): (RequestCallback<List<Region>>) -> Unit = {
        serverApi.getPopularKladdrs(it)
    }

    /**
     * FAKE_ID is what setupRegionItem and removeRussiaRegion use to recognize this item among the
     * selections.
     */
    private fun createRussia() = Region.region(FAKE_ID, getString(R.string.filter_field_location_russia))

    private fun createSearchAdapter(): BindingAdapter<ViewDataBinding> = SearchViewAdapter(this, this)

    private fun createMyLocationAdapter(): BindingAdapter<ViewDataBinding> = MyLocationViewAdapter(this)

    private fun createItemAdapter(): BindingAdapter<ViewDataBinding> = ItemViewAdapter(this, this)


    companion object {

        private const val REQUEST_CODE_PERMISSION_SETTING = 201

        //Идентификатор искусственного элемента «Россия»
        internal const val FAKE_ID = "FAKE_ID"

        // Sets all three lateinit state properties, which the fragment reads in prepareViews and
        // selectItems. A null selection becomes an empty mutable list, so the toggles can add and
        // remove entries directly.
        fun create(
            selected: List<Region>?,
            nameExtra: String,
            analyticsFromSearchExtra: String
        ): RegionsChoiceFragment {
            return RegionsChoiceFragment().apply {
                this.selectedRegions =
                    selected?.toMutableList() ?: mutableListOf()
                this.nameExtra = nameExtra
                this.analyticsFromSearchExtra = analyticsFromSearchExtra
            }
        }
    }
}
