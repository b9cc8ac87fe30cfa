/*
 * Runs the category picker's host screen: it requests FilterPickCategoryViewModel with the hosting
 * activity, the same way the page fragment does, and sets up the toolbar's back button. Events
 * pass both ways. The fragment's UI events go into the view model. The view model's service events
 * come back to this fragment, which acts as their Consumer.
 */
package com.selmetec.youla.filters.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.view_model.FilterPickCategoryViewModel
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import io.reactivex.functions.Consumer
import javax.inject.Inject

class FilterPickCategoryFragment : BaseFragment(R.layout.filters_pick_category_fragment),
    Injectable, Consumer<ServiceEvent> {

    @Inject lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FilterPickCategoryViewModel>

    private lateinit var viewModel: FilterPickCategoryViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is requested with the activity, not the fragment, the same way
        // FilterPickCategoryPageFragment requests it.
        viewModel = ViewModelRequest(
            factory = viewModelFactory,
            viewModelClass = FilterPickCategoryViewModel::class.java
        ).of(activity = requireActivity())

        view.findViewById<Toolbar>(R.id.filters_toolbar).apply {
            setNavigationOnClickListener(::navigateBack)
            // Gives the back arrow a spoken label for accessibility services.
            navigationContentDescription = resources.getString(com.selmetec.youla.core.R.string.go_back)
        }

        // Both subscriptions go into the base fragment's disposables instead of being kept in
        // fields here.
        disposables += uiEvents.subscribe(viewModel)
        disposables += viewModel
            .serviceEvents
            .subscribe(this)
    }

    /**
     * Only Toast events are handled; any other ServiceEvent type matches no branch and is ignored.
     */
    override fun accept(event: ServiceEvent) {
        when (event) {
            is Toast -> showToast(message = event.message)
        }
    }

    /**
     * The clicked view is not used. Going back is posted as a NavigationBack event instead of
     * popping the back stack here.
     */
    private fun navigateBack(@Suppress("UNUSED_PARAMETER") v: View) {
        postEvent(BaseUiEvent.NavigationBack())
    }
}
