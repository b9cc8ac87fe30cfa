/*
 * Shows one delivery-data screen as a toolbar, a save button and a vertical list, all driven by
 * the activity-scoped DeliveryDataViewModel. onCreateView builds the views first, then wires view
 * model subscriptions and clicks, so initViews must run before the others because they use button
 * and adapter. While the fragment is started, screen data whose type equals this fragment's tag
 * fills the toolbar, button and list. Validation results arrive on the main thread and may show an
 * alert or drop focus. When the view is destroyed, the keyed subscriptions are cleared and the
 * view model drops data stored under this tag.
 */
package com.selmetec.youla.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.adapters.DeliveryDataAdapter
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryScreenData
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.YItemValidationResult
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.vm.DeliveryDataViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class DeliveryDataFragment : YFragment(), Injectable {

    /**
     * Read in onCreateView, so it must be set by then; reading an unset lateinit throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<DeliveryDataViewModel>

    private lateinit var rootView: View
    private lateinit var toolbar: TintToolbar
    private lateinit var button: Button
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: DeliveryDataAdapter
    private lateinit var viewModel: DeliveryDataViewModel

    /**
     * Keys let each subscription be cleared on its own, in onStop or onDestroyView.
     */
    private val DISPOSABLE_KEY_SCREEN_DATA = "disposable_key_screen_data"
    private val DISPOSABLE_KEY_VALIDATION = "disposable_key_validation"
    private val DISPOSABLE_KEY_ADAPTER_EVENTS = "disposable_key_adapter_events"

    /**
     * Shows nothing if the host activity is not alive; the cast throws if the host is not a
     * YActivity.
     */
    private fun showAlertDialog(error: String) {
        val activity = activity
        if (activity.isAlive()) {
            val builder = (activity!! as YActivity).provideYoulaAlertBuilder()
            builder.apply {
                setMessage(error)
                setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
            }.create().show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_delivery_data, container, false)
        viewModel = ViewModelRequest(viewModelFactory, DeliveryDataViewModel::class.java).of(activity!!)
        initViews()
        initViewModel()
        initClicks()

        return rootView
    }

    override fun onStart() {
        super.onStart()

        // Only screen data whose type matches this fragment's tag is applied
        addDisposable(DISPOSABLE_KEY_SCREEN_DATA, viewModel.screenDataEvent()
                .filter { it.type == tag }
                .subscribe { setScreenData(it) })

        // Called after subscribing, so screen data it emits for this tag reaches setScreenData;
        // throws if the fragment was added without a tag.
        viewModel.switchToCurrentType(tag!!)
        hideSoftKeyboard()
        toolbar.tint()
    }

    override fun onStop() {
        super.onStop()

        clearDisposable(DISPOSABLE_KEY_SCREEN_DATA)
    }

    private fun setScreenData(screenData: DeliveryScreenData) {
        toolbar.title = screenData.title
        toolbar.setNavigationIcon(screenData.toolbarIcon)
        button.text = screenData.btnText
        // The list shows whatever listItems holds, replacing earlier rows.
        adapter.setData(screenData.listItems)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearDisposable(DISPOSABLE_KEY_SCREEN_DATA)
        clearDisposable(DISPOSABLE_KEY_VALIDATION)
        clearDisposable(DISPOSABLE_KEY_ADAPTER_EVENTS)

        // Clears entries held under this tag in the view model, which outlives this view.
        viewModel.removeDataByTag(tag!!)
    }

    private fun initViews() {
        toolbar = rootView.findViewById(R.id.delivery_data_toolbar)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        button = rootView.findViewById(R.id.delivery_data_btn)
        recyclerView = rootView.findViewById(R.id.delivery_data_rv)
        adapter = DeliveryDataAdapter(layoutInflater)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Adapter changes then do not resize the RecyclerView itself, so it skips relayout.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun initViewModel() {
        // Reassigns the view model with the instance scoped to the activity, so fragments of one
        // activity share it, and the tag filter keeps their screens apart.
        viewModel = ViewModelProviders.of(activity!!).get(DeliveryDataViewModel::class.java)
        addDisposable(viewModel.validationObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleValidationResult(it) })
    }

    private fun handleValidationResult(result: YItemValidationResult) {
        // A null dialogError shows no dialog.
        result.dialogError?.let {
            showAlertDialog(it)

        }
        // If the first item must not take focus, the root view takes it and the keyboard is
        // hidden.
        if (result.isFirstItemFocusable.not()) {
            rootView.requestFocus()
            hideSoftKeyboard()
        }
    }

    private fun initClicks() {
        // The tag tells the view model which screen's data to save.
        button.setOnClickListener { (viewModel.handleEvent(YUIEvent.Click.DeliveryDataSave(tag!!))) }
        // Every item event from the list goes to the view model's handleEvent.
        addDisposable(adapter.events.subscribe { viewModel.handleEvent(it) })
        addDisposable("adapter_events", viewModel.bindToItemEvents(adapter.events))
    }
}
