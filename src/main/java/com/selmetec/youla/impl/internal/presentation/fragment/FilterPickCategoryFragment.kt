/*
 * Shows the category picker's toolbar and connects it to a view model shared across the activity.
 * A tap on the back arrow becomes a NavigationBack UI event, and the whole uiEvents stream is fed
 * into the view model. The view model's service events come back to this fragment, which consumes
 * them and shows a toast for each Toast event. Both subscriptions are made in onViewCreated, after
 * the view model has been obtained, and are added to disposables.
 */
package com.selmetec.youla.impl.internal.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.view_model.FilterPickCategoryViewModel
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import io.reactivex.functions.Consumer
import javax.inject.Inject

internal class FilterPickCategoryFragment : BaseFragment(R.layout.filters_pick_category_fragment), Injectable,
    Consumer<ServiceEvent> {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FilterPickCategoryViewModel>

    private lateinit var viewModel: FilterPickCategoryViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the activity, so FilterPickCategoryPageFragment, which asks
        // the activity for the same class, gets this same instance.
        viewModel = ViewModelRequest(viewModelFactory, FilterPickCategoryViewModel::class.java)
            .of(requireActivity())

        val toolbar: Toolbar = view.findViewById(R.id.filters_toolbar)

        toolbar.setNavigationOnClickListener { postEvent(BaseUiEvent.NavigationBack()) }
        toolbar.setNavigationContentDescription(
            toolbar.resources.getString(
                com.selmetec.youla.core.R.string.go_back
            )
        )

        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)

        disposables += uiEvents.subscribe(viewModel)
        disposables += viewModel.getServiceEvents().subscribe(this)
    }

    /**
     * Only Toast is handled here; any other ServiceEvent is ignored.
     */
    override fun accept(event: ServiceEvent) {
        when (event) {
            is Toast -> showToast(event.message)
        }
    }
}
