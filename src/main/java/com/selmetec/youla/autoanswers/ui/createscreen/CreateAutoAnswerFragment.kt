/*
 * Runs the screen for creating or editing an auto-answer, with a view model obtained from the host
 * activity holding the logic. Toolbar, back, Save, list adapter and fragment-result input all
 * become events passed to viewModel.accept. View states, service events and route events come back
 * on the main scheduler. Service events open overlays: an action sheet, a multi-select bottom
 * sheet, popups or a time picker; the bottom sheet, popup and time picker are cleared through
 * dismissOverlays before another one opens. The fragment must be created with a
 * CreateAutoAnswerParcelable in its arguments, as getCreateAutoAnswerFragment does, because
 * onViewCreated fails without one.
 */
package com.selmetec.youla.autoanswers.ui.createscreen

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.autoanswers.ui.AutoAnswersRouter
import com.selmetec.youla.autoanswers.ui.AutoAnswersServiceEvent
import com.selmetec.youla.autoanswers.ui.AutoAnswersUiEvent
import com.selmetec.youla.autoanswers.ui.createscreen.adapter.AutoAnswerDiffCallback
import com.selmetec.youla.autoanswers.ui.createscreen.adapter.CreateAutoAnswerAdapter
import com.selmetec.youla.autoanswers.ui.selectfields.getCreateAutoAnswerSelectFieldFragment
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Needs injection (Injectable) before onCreate, because onCreate reads viewModelFactory and the
 * adapter reads workExecutor.
 */
class CreateAutoAnswerFragment : BaseFragment(R.layout.fragment_create_auto_answer), Injectable {

    /**
     * Built on first access, which must come after injection because its async diff config runs
     * list diffing on workExecutor.
     */
    private val adapter by lazyNone { CreateAutoAnswerAdapter(AutoAnswerDiffCallback().toAsyncDiffConfig(workExecutor)) }

    /**
     * Assigned in onViewCreated before subscribe() is called, so handleViewState can always use
     * this field and toolbarView.
     */
    private lateinit var listRw: RecyclerView
    private lateinit var toolbarView: Toolbar

    private lateinit var viewModel: CreateAutoAnswerViewModel

    /**
     * Each overlay field is null while that overlay is not shown and is reset when it closes, so
     * later calls never reach a closed component.
     */
    private var actionSheetComponent: ActionSheetComponent? = null
    private var bottomSheetComponent: BottomSheetComponent? = null
    private var popupComponent: PopupComponent? = null
    private var timePicker: MaterialTimePicker? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CreateAutoAnswerViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var workExecutor: Executor

    @Inject
    lateinit var diffConfig: AdapterItemAsyncDiffConfig

    @Inject
    lateinit var router: AutoAnswersRouter

    /**
     * The view model is set up here, before onViewCreated, because the view listeners and
     * subscriptions all send events to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = ViewModelRequest(viewModelFactory, CreateAutoAnswerViewModel::class.java)
        viewModel = request.of(requireActivity())
        // The enabled callback takes every back press while this fragment's lifecycle is active
        // and sends it to the view model, which decides whether to leave or to emit
        // ShowConfirmExitPopup.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.accept(BaseUiEvent.Back())
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listRw = view.findViewById<RecyclerView>(R.id.list_rw).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@CreateAutoAnswerFragment.adapter
        }
        toolbarView = view.findViewById<Toolbar>(R.id.toolbar_view).apply {
            setNavigationOnClickListener { viewModel.accept(BaseUiEvent.Back()) }
        }
        // The footer's Save button only reports a click; validation and saving are handled by the
        // view model.
        view
            .findViewById<FooterButtonComponent>(R.id.create_fbc)
            .button
            .setOnClickListener { viewModel.accept(AutoAnswersUiEvent.Click.Save()) }

        // Handlers are attached before Init is sent below, so states and events the view model
        // emits in reply to Init reach this screen.
        subscribe()

        // Arguments come first, then saved state. If neither holds the parcelable, the empty
        // bundle returns null and the !! below throws a NullPointerException.
        val bundle = this.arguments ?: savedInstanceState ?: Bundle.EMPTY
        // From API 33 the typed getParcelable overload is used; older versions use the deprecated
        // untyped call.
        val model = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(CreateAutoAnswerParcelable::class.simpleName, CreateAutoAnswerParcelable::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<CreateAutoAnswerParcelable>(CreateAutoAnswerParcelable::class.simpleName)!!
        }
        // Only edit mode gets the toolbar menu. Its More item is consumed (true) and sent as
        // MenuMore; any other item id returns false and stays unhandled.
        if (model.isEdit) {
            toolbarView.inflateMenu(R.menu.create_autoanswer)
            toolbarView.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_create_autoanswer -> {
                        viewModel.accept(AutoAnswersUiEvent.Click.MenuMore())
                        return@setOnMenuItemClickListener true
                    }
                    else -> {
                        return@setOnMenuItemClickListener false
                    }
                }
            }
        }

        toolbarView.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        viewModel.accept(AutoAnswersUiEvent.Init(model))

        // Result of the multi-select bottom sheet
        val activity = requireActivity()
        // The same request key is handed to the select-field fragment below. Registering with
        // viewLifecycleOwner removes the listener when the view is destroyed. The lambda's bundle
        // is the result bundle, not the arguments bundle above.
        activity.supportFragmentManager.setFragmentResultListener("selected_items_request_key", viewLifecycleOwner) { _, bundle ->
            viewModel.accept(AutoAnswersUiEvent.ReturnResult(bundle))
            dismissOverlays()
        }
    }

    /**
     * Every disposable goes into the base fragment's disposables. Route events are passed straight
     * to the router as the consumer.
     */
    private fun subscribe() {
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe(::handleViewState)
        disposables += viewModel.getServiceEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleServiceEvents)
        disposables += viewModel.getRouteEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(router)

        // UI events and adapter item events share one path into the view model; this stream has no
        // observeOn, so events arrive on whatever thread emits them.
        disposables += uiEvents.mergeWith(adapter.events).subscribe(viewModel::accept)
    }

    private fun handleServiceEvents(serviceEvent: ServiceEvent) {
        // Each event type maps to one action. SendResult forwards a result bundle through the
        // activity's fragment manager under the event's request key. Both time dialogs reuse one
        // picker and differ only in whether the chosen time is sent as Start or End. Unknown
        // events fall into else and are ignored.
        when (serviceEvent) {
            is Loading -> showFullScreenLoading(serviceEvent.isLoading)
            is Error -> displayError(serviceEvent.throwable)
            is Toast -> showToast(serviceEvent.message)
            is AutoAnswersServiceEvent.SendResult -> requireActivity().supportFragmentManager.setFragmentResult(serviceEvent.requestKey, serviceEvent.bundle)
            is AutoAnswersServiceEvent.ShowActionSheet -> showActionSheet()
            is CreateAutoAnswerServiceEvent.ShowConfirmExitPopup -> showConfirmExitPopup()
            is CreateAutoAnswerServiceEvent.TimeDialog.ShowForStart -> showTimePicker { hour, minute ->
                viewModel.accept(AutoAnswersUiEvent.Click.TimeSet.Start(hour, minute))
            }
            is CreateAutoAnswerServiceEvent.TimeDialog.ShowForEnd -> showTimePicker { hour, minute ->
                viewModel.accept(AutoAnswersUiEvent.Click.TimeSet.End(hour, minute))
            }
            is CreateAutoAnswerServiceEvent.ShowSavedFailedError -> showError(serviceEvent.message)
            is CreateAutoAnswerServiceEvent.ShowMultiSelectBottomSheet -> {
                // The sheet's close icon and the fragment result listener both call
                // dismissOverlays, so the sheet closes whether the user cancels or confirms a
                // selection.
                showBottomSheet {
                    createBottomSheet(
                        startIcon = requireActivity().getDrawableCompat(com.selmetec.youla.base.design_resources.R.drawable.ic_close),
                        title = serviceEvent.title,
                        onCloseClick = { dismissOverlays() },
                        fragment = getCreateAutoAnswerSelectFieldFragment(
                            "selected_items_request_key",
                            serviceEvent.resultKey,
                            serviceEvent.items,
                            serviceEvent.itemsSelected,
                        ),
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Each state replaces the title and the whole list; the adapter's async diff works out which
     * rows changed.
     */
    private fun handleViewState(viewState: CreateAutoAnswerViewState) {
        toolbarView.title = viewState.title
        adapter.setItems(viewState.items)
    }

    /**
     * Closes the bottom sheet, popup and time picker and clears their references. It is called
     * before each new overlay, so none of these stacks on another.
     */
    private fun dismissOverlays() {
        bottomSheetComponent?.back()
        bottomSheetComponent = null
        popupComponent?.dismiss()
        popupComponent = null
        timePicker?.dismiss()
        timePicker = null
    }

    /**
     * The sheet is built only while the activity is alive, so a late service event after the
     * activity is finishing shows nothing.
     */
    private fun showActionSheet() {
        dismissOverlays()
        activity?.takeIf { it.isAlive }?.let { activity ->
            actionSheetComponent = buildDeleteActionSheet(activity)
            actionSheetComponent?.show()
        }
    }

    /**
     * Offers one Delete item plus a cancel button. Each close path clears actionSheetComponent. A
     * selection is matched against the same item instance built here, and a match sends Delete(0).
     */
    private fun buildDeleteActionSheet(activity: Activity): ActionSheetComponent {
        val item = ActionSheetItem(
            com.selmetec.youla.base.design_resources.R.drawable.ic_trash_gray_24,
            getString(R.string.list_auto_answers_action_sheet_delete)
        )
        return ActionSheetComponent.Builder(activity)
            .items(listOf(item))
            .button(com.selmetec.youla.core.R.string.cancel_)
            .setCloseListener {
                actionSheetComponent = null
            }
            .setCancelListener {
                actionSheetComponent = null
            }
            .setSelectListener { _, selected ->
                actionSheetComponent = null
                when (selected) {
                    item -> viewModel.accept(AutoAnswersUiEvent.ActionSheet.Delete(0))
                    else -> Unit
                }
            }
            .build()
    }

    /**
     * The creator gets the live activity only after the isAlive check, and the sheet is shown on
     * that activity's support fragment manager.
     */
    private fun showBottomSheet(bottomSheetCreator: (activity: Activity) -> BottomSheetComponent) {
        dismissOverlays()
        activity?.takeIf { it.isAlive }?.let { activity ->
            bottomSheetComponent = bottomSheetCreator(activity)
            bottomSheetComponent?.show(activity.supportFragmentManager)
        }
    }

    /**
     * The primary button closes overlays and sends Exit. The second button only auto-dismisses and
     * leaves the user on the screen.
     */
    private fun showConfirmExitPopup() {
        dismissOverlays()
        popupComponent = PopupComponent.Builder(requireActivity())
            .setTexts(PopupComponent.Texts(title = getString(R.string.create_auto_answer_popup_confirm_exit_title)))
            .addButton(PopupComponent.Button(text = getString(R.string.create_auto_answer_popup_confirm_exit_button1),
                type = PopupComponent.Button.Type.PRIMARY,
                listener = {
                    dismissOverlays()
                    viewModel.accept(AutoAnswersUiEvent.Click.Exit())
                }))
            .addButton(PopupComponent.Button(text = getString(R.string.create_auto_answer_popup_confirm_exit_button2),
                autoDismiss = true))
            .build()
        popupComponent?.show()
    }

    /**
     * The picker always opens at 00:00 in 24-hour clock mode. A positive click reads the picker's
     * current time, so choosing 18:30 calls the listener with (18, 30). It is shown on the child
     * fragment manager under a fixed tag.
     */
    private fun showTimePicker(listener: (hour: Int, minute: Int) -> Unit) {
        dismissOverlays()
        timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .setHour(0)
            .setMinute(0)
            .build()
            .also { picker ->
                picker.addOnPositiveButtonClickListener { listener(picker.hour, picker.minute) }
            }
            .apply {
                show(this@CreateAutoAnswerFragment.childFragmentManager, "time_picker_tag")
            }
    }

    /**
     * Shows the save-failure title with the given message as description; a null message gives a
     * popup with only the title. Its single button just dismisses it.
     */
    private fun showError(message: String?) {
        dismissOverlays()
        popupComponent = PopupComponent.Builder(requireActivity())
            .setTexts(PopupComponent.Texts(
                title = getString(R.string.list_auto_answers_popup_save_failed_title),
                description = message)
            )
            .addButton(PopupComponent.Button(
                text = getString(R.string.list_auto_answers_popup_button_clear),
                autoDismiss = true)
            )
            .build()
        popupComponent?.show()
    }

    /**
     * Builds a wrap-content sheet with no divider unless asked for. The header's start icon runs
     * onCloseClick.
     */
    private fun createBottomSheet(
        startIcon: Drawable?,
        title: String,
        onCloseClick: () -> Unit,
        fragment: Fragment,
        needDivider: Boolean = false,
    ): BottomSheetComponent {
        val content = BottomSheetComponent.Content(
            data = BottomSheetHeaderData(
                startIcon = startIcon,
                title = title
            ),
            fragment = fragment,
            size = BottomSheetComponent.Size.WRAP_CONTENT
        )
        // isOverrideInsetsPadding is set before the content is placed, together with the divider
        // and click listener.
        return BottomSheetComponent().apply {
            this.setDividerVisible(needDivider)
            this.isOverrideInsetsPadding = true
            this.startOnClickListener = View.OnClickListener { onCloseClick() }
            // Installs the header and content fragment with a push animation; the sheet is not
            // shown until showBottomSheet calls show.
            replace(
                content = content,
                anim = BottomSheetComponent.Animation.PUSH,
            )
        }
    }
}

/**
 * Stores the item under the class simple name, the same key onViewCreated reads it back with.
 */
fun getCreateAutoAnswerFragment(
    item: CreateAutoAnswerParcelable
): CreateAutoAnswerFragment = CreateAutoAnswerFragment().apply {
    arguments = Bundle().apply {
        putParcelable(
            CreateAutoAnswerParcelable::class.simpleName,
            item
        )
    }
}
