/*
 * Base screen for picking one item from a searchable list. Subclasses supply the toolbar title and
 * search hint, handle query changes, and send the chosen value back through returnResult. The
 * search text is kept in instance state, so the query survives recreation and is handed back when
 * the search menu is inflated again. Expanding search fades the results list in, and closing it or
 * pressing back fades it out. Request functions can be wrapped so that a progress view shows while
 * they run.
 */
package ru.albenix.amru.ui.fragments.filtering

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import clearnet.interfaces.RequestCallback
import java.io.Serializable
import ru.am.kutils.movement.fadeIn
import ru.am.kutils.movement.fadeOut
import ru.am.kutils.setElevationCompat
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentRegionsBinding
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.inflateSearchMenu

abstract class FilteringFragmentOld : AmBindingNavigationFragment<FragmentRegionsBinding>(),
    SearchView.OnQueryTextListener {
    /**
     * Bundle key under which returnResult stores the chosen object. analyticsFromSearchExtra, when
     * non-null, adds a flag saying whether the choice came from search.
     */
    var nameExtra: String? by instanceState()
    var analyticsFromSearchExtra: String? by instanceState()
    var isShowItemAll: Boolean by instanceState(true)

    private var searchView: SearchView? = null

    private var textToSearch by instanceState("")
    /**
     * Lazy, so provideToolbarOptions runs only once, on the first read in buildNavigation.
     */
    private val toolbarOptions by lazy { provideToolbarOptions() }

    protected abstract fun provideToolbarOptions(): ToolbarOptions

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_regions
        return navigation(lf).custom()
            .toolbarTitle(toolbarOptions.title)
    }

    override fun prepareToolbar(toolbar: Toolbar) {
        super.prepareToolbar(toolbar)
        searchView = toolbar.inflateSearchMenu(
            activity!!,
            toolbarOptions.searchHintRes,
            textToSearch,
            this,
            closeListener
        ) { binding.rvSearchResult.fadeIn() }
    }

    private val closeListener = {
        binding.rvSearchResult.fadeOut()
        false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBarLayout.setElevationCompat(resources.getDimension(R.dimen.shadow_height_small))
    }

    override fun onBackPressed(): Boolean {
        // While search is expanded, back hides the results and collapses the view instead of
        // leaving the screen.
        if (searchView?.isIconified == false) {
            closeListener()
            searchView?.onActionViewCollapsed()
            return true
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        // Cleared with the view; prepareToolbar assigns it again when the toolbar is rebuilt.
        searchView = null
        super.onDestroyView()
    }

    /**
     * Submit is not consumed. Filtering happens on each text change instead.
     */
    override fun onQueryTextSubmit(query: String?) = false

    override fun onQueryTextChange(newText: String): Boolean {
        textToSearch = newText
        onSearchTextChanged(newText)
        return true
    }

    protected abstract fun onSearchTextChanged(newSearchText: String)

    protected fun returnResult(obj: Serializable, fromSearch: Boolean) {
        returnResult {
            putSerializable(nameExtra, obj)
            if (analyticsFromSearchExtra != null) {
                putBoolean(analyticsFromSearchExtra, fromSearch)
            }
        }
    }

    // Shows the progress view and hides it once the wrapped callback completes.
    protected fun <T> ((RequestCallback<T>) -> Unit).wrapWithProgress(): (RequestCallback<T>) -> Unit =
        { callback ->
            binding.tlpvProgress!!.tlpvProgress?.show()
            this(ExtendedRequestCallback.callback(callback,
                Runnable { binding.tlpvProgress!!.tlpvProgress?.hide() }))
        }


    /**
     * title is lateinit, so provideToolbarOptions must set it before buildNavigation reads it.
     */
    protected class ToolbarOptions {
        var searchHintRes: Int = 0
        lateinit var title: CharSequence
    }
}
