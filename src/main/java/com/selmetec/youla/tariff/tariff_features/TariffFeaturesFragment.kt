/*
 * Shows a set of tariff feature pages in a ViewPager2, with a position indicator and a toolbar
 * back button. The view model is created in onCreate and gets an Init event carrying the fragment
 * arguments. onViewCreated binds the views and subscribes to view states, and page swipes go back
 * to the view model as OnPageSelected events. Each state refreshes the indicator text, but the
 * adapter items are replaced and the pager jumps to a page only when updateOnlyText is false.
 * createTariffFeaturesFragment stores the data under the key the view model reads.
 */
package com.selmetec.youla.tariff.tariff_features

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.tariff.tariff_features.adapter.TariffFeaturesAdapter
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturesData
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturesUiEvent
import java.util.concurrent.Executor
import javax.inject.Inject

class TariffFeaturesFragment : BaseFragment(R.layout.tariff_fragment_features), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TariffFeaturesViewModel>

    @Inject
    lateinit var workExecutor: Executor

    private lateinit var viewModel: TariffFeaturesViewModel

    private lateinit var indicatorTextComponent: TextComponent
    private lateinit var pages: ViewPager2
    private lateinit var toolbar: Toolbar
    /**
     * The adapter is built on first access, which comes after injection has set workExecutor. It
     * lives as long as the fragment and is reattached to each new view in onViewCreated.
     */
    private val adapter = lazy { createAdapter(workExecutor) }

    /**
     * Sends each selected page to the view model. The view model answers with a text-only state,
     * so the pager is not reset by its own swipe.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.accept(TariffFeaturesUiEvent.OnPageSelected(position))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(TariffFeaturesViewModel::class.java)
        viewModel.accept(BaseUiEvent.Init(requireArguments()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        indicatorTextComponent = view.findViewById(R.id.indicator_tc)
        pages = view.findViewById(R.id.pages_rv)
        pages.adapter = adapter.value

        pages.registerOnPageChangeCallback(pageChangeCallback)
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(::onBackClick)

        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // Subscribe last, because handleState uses the views bound above.
        disposables += viewModel.viewStates.subscribe(::handleState)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to drop its link to the destroyed
        // pager.
        pages.adapter = null
        super.onDestroyView()
    }

    private fun handleState(state: TariffFeaturesViewState) {
        indicatorTextComponent.updateText(state.indicatorText)
        // Text-only states come from swipes, where the pager is already on the right page. Only
        // full states replace items and jump, without animation, to currentPosition.
        if (!state.updateOnlyText) {
            adapter.value.setItems(state.pages)
            pages.setCurrentItem(state.currentPosition, false)
        }
    }

    private fun onBackClick(v: View) {
        requireActivity().onBackPressed()
    }

    companion object {
        private fun createAdapter(workExecutor: Executor): TariffFeaturesAdapter {
            // Item diffs are computed on workExecutor instead of the calling thread.
            val diffConfig = AdapterItemDiffItemCallback().toAsyncDiffConfig(workExecutor)
            return TariffFeaturesAdapter(diffConfig)
        }
    }
}

fun createTariffFeaturesFragment(data: TariffFeaturesData): TariffFeaturesFragment {
    val bundle = Bundle().apply {
        // The key is the simple class name, the same key handleInit uses to read the data back.
        putParcelable(TariffFeaturesData::class.simpleName, data)
    }
    return TariffFeaturesFragment().apply {
        arguments = bundle
    }
}
