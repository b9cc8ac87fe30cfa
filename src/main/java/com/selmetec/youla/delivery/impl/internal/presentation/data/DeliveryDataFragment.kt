package com.selmetec.youla.delivery.impl.internal.presentation.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.YItemValidationResult
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import javax.inject.Inject

/**
 * One step of the delivery data form. The screen type is this fragment's tag (the router adds it
 * with one), and the view model, shared through the activity, sends the screen data of that type.
 */
internal class DeliveryDataFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DeliveryDataViewModel>

    private lateinit var rootView: View
    private lateinit var toolbar: TintToolbar
    private lateinit var button: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: DeliveryDataAdapter
    private lateinit var viewModel: DeliveryDataViewModel

    private val screenDataDisposableKey = "disposable_key_screen_data"
    private val validationDisposableKey = "disposable_key_validation"
    private val adapterEventsDisposableKey = "disposable_key_adapter_events"
    private val itemEventsDisposableKey = "disposable_key_item_events"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_delivery_data, container, false)
        // Requested against the activity, so every delivery step shares one instance.
        viewModel = ViewModelRequest(viewModelFactory, DeliveryDataViewModel::class.java)
            .of(requireActivity())
        initViews()
        subscribeViewModel()
        initClicks()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Subscribed before the switch, so the screen data of this tag is not missed.
        disposables[screenDataDisposableKey] = viewModel.screenDataEvent()
            .filter { it.type == tag }
            .subscribe(::setScreenData)
        viewModel.switchToCurrentType(tag!!)
        rootView.hideKeyboard()
        toolbar.tint()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearDisposable(screenDataDisposableKey)
        clearDisposable(validationDisposableKey)
        clearDisposable(adapterEventsDisposableKey)
        clearDisposable(itemEventsDisposableKey)
        // The view model lives as long as the activity; this tag's data goes with the view.
        viewModel.removeDataByTag(tag!!)
    }

    private fun initViews() {
        toolbar = rootView.findViewById(R.id.delivery_data_toolbar)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        button = rootView.findViewById(R.id.delivery_data_btn)
        recyclerView = rootView.findViewById(R.id.delivery_data_rv)
        adapter = DeliveryDataAdapter(layoutInflater)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun subscribeViewModel() {
        disposables[validationDisposableKey] = viewModel.validationObservable()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleValidationResult)
    }

    private fun initClicks() {
        // The tag tells the view model which step to validate and save.
        button.setOnClickListener { viewModel.handleEvent(LegacyYUIEvent.Click.DeliveryDataSave(tag!!)) }
        disposables[adapterEventsDisposableKey] = adapter.getEvents().subscribe { viewModel.handleEvent(it) }
        disposables[itemEventsDisposableKey] = viewModel.bindToItemEvents(adapter.getEvents())
    }

    private fun setScreenData(screenData: DeliveryScreenData) {
        toolbar.title = screenData.title
        toolbar.setNavigationIcon(screenData.toolbarIcon)
        button.text = screenData.btnText
        adapter.setData(screenData.listItems)
    }

    private fun handleValidationResult(result: YItemValidationResult) {
        result.dialogError?.let(::showAlertDialog)
        // When the first invalid item cannot take focus, the root takes it and the keyboard goes.
        if (!result.isFirstItemFocusable) {
            rootView.requestFocus()
            rootView.hideKeyboard()
        }
    }

    private fun showAlertDialog(error: String) {
        val activity = activity as? BaseActivity ?: return
        if (activity.isFinishing) return
        activity.provideAlertBuilder()
            .setMessage(error)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}
