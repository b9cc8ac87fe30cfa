/*
 * Shows a product's posted VK groups in a vertical list and reports scroll positions to an
 * optional listener. The factory function puts the product id into the arguments. onCreate gets
 * the view model from the host activity and builds the adapter. onViewCreated wires up the list,
 * subscribes to the view model, and then posts an Init event carrying the arguments so that
 * loading can start.
 */
package com.selmetec.youla.crossposting.presentation.vkcrosspostinggroups

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.crossposting.presentation.adapter.VkCrosspostingGroupAdapter
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The factory below writes this key and the view model reads it back in loadPostedGroups, so both
 * sides must use this constant.
 */
const val ARG_PRODUCT_ID: String = "ARG_PRODUCT_ID"

/**
 * Prefer this to the bare constructor, because the view model throws if ARG_PRODUCT_ID is missing
 * from the arguments.
 */
fun createVkCrosspostingGroupsFragment(productId: String): VkCrosspostingGroupsFragment =
    VkCrosspostingGroupsFragment().apply {
        arguments = bundleOf(ARG_PRODUCT_ID to productId)
    }

class VkCrosspostingGroupsFragment : BaseFragment(
    R.layout.fragment_vk_crossposting_group_list
), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VkCrosspostingGroupsViewModel>

    @Inject
    lateinit var workExecutor: Executor

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var viewModel: VkCrosspostingGroupsViewModel
    private lateinit var adapter: VkCrosspostingGroupAdapter

    /**
     * Set from outside. While it is null, scroll changes are not reported.
     */
    var scrollChangeListener: ScrollChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requested against the host activity, not this fragment, so the instance follows the
        // activity's scope.
        viewModel = ViewModelRequest(
            viewModelFactory,
            VkCrosspostingGroupsViewModel::class.java
        ).of(requireActivity())

        adapter = VkCrosspostingGroupAdapter(imageLoader)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = view.findViewById<RecyclerView>(R.id.group_list_rv).apply {
            setHasFixedSize(true)
        }
        val layoutManager = NpaLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Fires on scroll state changes, not on every scrolled pixel, and reports the first
            // fully visible position from the layout manager set above.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollChangeListener?.onScrollStateChange(
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                )
            }
        })
        // Subscribing first means the view model is already listening to uiEvents when Init is
        // posted below.
        subscribe()
        postEvent(BaseUiEvent.Init(requireArguments()))
    }

    private fun subscribe() {
        disposables += uiEvents.subscribe(viewModel)
        disposables += viewModel.viewStates.subscribe(this::handleState)
        disposables += viewModel.getServiceEvents().subscribe(this::handleServiceEvents)
    }

    /**
     * Every row is replaced and redrawn with no diffing, so each state must carry the complete
     * item list.
     */
    private fun handleState(state: VkCrosspostingGroupsViewState) {
        adapter.setItems(state.items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Only Error is handled; any other service event is ignored.
     */
    private fun handleServiceEvents(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is Error -> displayError(serviceEvent.throwable)
        }
    }

    interface ScrollChangeListener {
        fun onScrollStateChange(firstVisiblePosition: Int)
    }
}
