/*
 * Shows one loaded page of search results as a swipeable pager of advert detail screens. When the
 * view is created it loads the page through serpProvider, unless a list is already held, and then
 * builds the adapter and jumps to the advert at the requested position. When scrolling stops, and
 * after a 150 ms delay, the visible detail fragment is prepared: extra data, advert analytics and
 * widget analytics. Dragging cancels that pending step and turns widget analytics off. The adapter
 * keeps each destroyed fragment's widget models in a weak map keyed by advert id, so a recreated
 * fragment can reuse them.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import ru.am.kutils.sugar.Action
import ru.am.kutils.sugar.OnPageChangeListener
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.layoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentAdvertDetailPagerBinding
import ru.albenix.amru.model.AdvertListResponse
import ru.albenix.amru.model.Query
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.fragments.BaseFragment
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModels
import ru.albenix.amru.ui.navigation.navigation
import ru.am.kutils.setVisible

class AdvertDetailPagerFragment : BaseFragment() {

    /**
     * Absolute index of the advert across all search results; setupAdapter converts it to an index
     * inside the loaded page.
     */
    var position = 0

    /**
     * Page number passed to serpProvider.get and used in the index conversion.
     */
    var page by lateinitInstanceState<Int>()

    /**
     * Must be assigned before the first onViewCreated; after recreation onCreate restores it from
     * the saved state.
     */
    lateinit var query: Query

    private val serpProvider = Registry.registry().serpProvider

    /**
     * Kept when the view is destroyed, so a recreated view reuses it instead of requesting the
     * page again.
     */
    private var advertList: AdvertListResponse? = null

    private var adapter: AdvertDetailPagerAdapter? = null

    private var binding: FragmentAdvertDetailPagerBinding? = null

    private var pagePreparingDisposable: Disposable? = null

    /**
     * Only weak references are held, so the models may be collected; getItem then passes null
     * widgets.
     */
    private val widgetWeakMap = hashMapOf<String, WeakReference<WidgetModels>>()

    override fun buildNavigation(): NavigationBuilder<*> {
        return with(navigation(layoutFactory { inflater, _ ->
            FragmentAdvertDetailPagerBinding
                    .inflate(inflater)
                    .also { binding = it }
                    .root
        })) {
            custom()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            query = savedInstanceState.getSerializable(STATE_KEY) as Query
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (advertList == null) {
            // The progress layout stays visible until the page response arrives.
            binding?.progressLayout?.root?.setVisible(true)
            serpProvider.get(query, page, wrapOnUi { response ->
                binding?.progressLayout?.root?.setVisible(false)
                advertList = response
                setupAdapter()
            })
        } else {
            setupAdapter()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.vpAdverts?.setPageTransformer(false, ZoomOutPageTransformer)
    }

    private fun setupAdapter() {
        val list = advertList!!
        val pagerAdapter = AdvertDetailPagerAdapter(list, childFragmentManager)
        adapter = pagerAdapter
        // The offset assumes 15 adverts per page. With page 3, total 100 and 15 loaded, the first
        // loaded advert is absolute 45 - 15 = 30, so position 32 selects item 2. On a short last
        // page (page 7, total 100, 10 loaded) the offset is 100 - 10 = 90.
        binding?.let { b ->
            b.vpAdverts.adapter = pagerAdapter
            // Absolute position in the search results mapped to an index inside the loaded page
            b.vpAdverts.currentItem = position - (minOf(page * 15, list.meta.total) - list.data.search.size)
            val listener = OnPageChangeListener.onPageChangeListener()
            listener.onPageScrollStateChangedAction(Action<Int> { state ->
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // A delayed prepare is scheduled only when none is held. The field is
                        // reset only on dragging, so further idle events without a drag in between
                        // schedule nothing.
                        pagePreparingDisposable
                                ?: hold(
                                        Completable.complete()
                                                .delay(150, TimeUnit.MILLISECONDS)
                                                .observeOn(uiScheduler)
                                                .subscribe(pageStateIdleCallback)
                                ).also { pagePreparingDisposable = it }
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        // Analytics stop as soon as the user starts moving away, and any prepare
                        // still waiting is cancelled.
                        pagerAdapter.currentFragment?.disableWidgetAnalytics()
                        pagePreparingDisposable?.dispose()
                        pagePreparingDisposable = null
                    }
                }
            })
            b.vpAdverts.addOnPageChangeListener(listener)
        }
        // If a primary fragment already exists it is prepared now; otherwise the adapter calls
        // back once setPrimaryItem first reports one.
        adapter?.let { a ->
            a.currentFragment?.let { prepare(it) }
                    ?: a.whenCurrentFragmentAppear { prepare(it) }
        }
    }

    private fun prepare(fragment: BaseAdvertDetailFragment) {
        with(fragment) {
            setupAdditionalData()
            showAdvertAnalytics()
            enableWidgetAnalytics()
        }
    }

    private val pageStateIdleCallback: () -> Unit = { adapter?.currentFragment?.let { prepare(it) } }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back under the same key in onCreate.
        outState.putSerializable(STATE_KEY, query)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // advertList is deliberately kept here, unlike the adapter and binding, which belong to
        // the destroyed view.
        adapter = null
    }

    override fun onFragmentResult(args: Bundle) {
        when {
            // A result carrying the DOC_TYPE_EXTRA key shows the success dialog; every other
            // result goes to the base class.
            args.containsKey("DOC_TYPE_EXTRA") -> showSuccessSend(R.string.docs_agreement_success)
            else -> super.onFragmentResult(args)
        }
    }

    private fun showSuccessSend(messageId: Int) {
        AlertDialog.Builder(context!!)
                .apply {
                    setView(R.layout.dialog_doc_sent)
                    setPositiveButton(R.string.action_ok, null)
                }
                .create()
                .apply {
                    // The custom layout is inflated when the dialog is shown, so the message view
                    // is looked up in the show listener.
                    setOnShowListener {
                        findViewById<TextView>(R.id.tv_send_message)!!
                                .setText(messageId)
                    }
                    show()
                }
    }

    inner class AdvertDetailPagerAdapter(
            private val advertList: AdvertListResponse,
            fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm) {

        /**
         * Updated by setPrimaryItem to whichever fragment the pager currently shows.
         */
        var currentFragment: BaseAdvertDetailFragment? = null

        var currentFragmentAppearListener: ((BaseAdvertDetailFragment) -> Unit)? = null

        /**
         * Each fragment gets its advert and, if still in memory, the widget models cached when an
         * earlier fragment for the same id was destroyed.
         */
        override fun getItem(position: Int): AdvertDetailFragment {
            val id = advertList.data.search[position].id
            return AdvertDetailFragment().apply {
                this.carBundle = advertList.data.search[position]
                this.fromPager = true
                this.widgets = widgetWeakMap[id]?.get()
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val fragment = obj as BaseAdvertDetailFragment
            // Requires both advertId and widgets to be set on every fragment the pager destroys.
            val id = fragment.advertId!!
            widgetWeakMap[id] = WeakReference<WidgetModels>(fragment.widgets!!)
            super.destroyItem(container, position, obj)
        }

        override fun getCount(): Int {
            return advertList.data.search.size
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            val fragment = obj as BaseAdvertDetailFragment
            // The appear listener fires only for the first primary fragment and is then cleared,
            // so it runs at most once.
            if (currentFragment == null) {
                currentFragmentAppearListener?.invoke(fragment)
                currentFragmentAppearListener = null
            }
            currentFragment = fragment
            super.setPrimaryItem(container, position, obj)
        }

        fun whenCurrentFragmentAppear(block: (BaseAdvertDetailFragment) -> Unit) {
            currentFragmentAppearListener = block
        }
    }

    companion object {
        private const val STATE_KEY = "query"
    }
}
