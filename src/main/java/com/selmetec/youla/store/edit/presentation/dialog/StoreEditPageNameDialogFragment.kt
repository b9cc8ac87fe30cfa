/*
 * Shows a popup for editing a store page name and wires it to StoreEditPageNameViewModel. The
 * popup is built in onCreateDialog with a custom text block, Save and Cancel buttons that post UI
 * events, and a loading overlay. onActivityCreated then connects the view model: view states
 * redraw the name field, service events show errors or toasts or dismiss the dialog, and route and
 * service events are forwarded to a parent fragment found by a tag in the arguments.
 * onCreateDialog must run first, because it assigns the lateinit views that onActivityCreated and
 * handleState use.
 */
package com.selmetec.youla.store.edit.presentation.dialog

import android.app.Dialog
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.design.R as DesignR
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.store.R as StoreR
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.getDpToPxF
import com.selmetec.youla.base.utils.ktx.softInputMode
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.design.component.SpinnerComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.domain.model.field.buildError
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.delegate.ToastDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseDialogFragment
import com.selmetec.youla.store.common.domain.model.RuleEntity
import com.selmetec.youla.store.common.presentation.mapper.RuleEntityToInputFilterMapper
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageNameData
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageNameServiceEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageNameUIEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageNameViewState
import com.selmetec.youla.store.edit.presentation.view_model.StoreEditPageNameViewModel
import com.selmetec.youla.utils.ktx.afterTextChangedEvents
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Must be created through createStoreEditPageNameDialogFragment, because readParentTag requires
 * the StoreEditPageNameData argument that it stores.
 */
class StoreEditPageNameDialogFragment : BaseDialogFragment(), Injectable {

    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var viewModelFactory: ViewModelFactory<StoreEditPageNameViewModel>
    @Inject lateinit var rulesMapper: RuleEntityToInputFilterMapper

    /**
     * Assigned in onActivityCreated, while the three views below are assigned in onCreateDialog;
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: StoreEditPageNameViewModel
    private lateinit var nameComponent: LabelEditTextComponent
    private lateinit var titleComponent: TextComponent
    private lateinit var loadingView: View

    /**
     * Holds the dialog's soft input mode from before it was forced to visible, so onDestroy can
     * put it back.
     */
    private var savedSoftInputMode: Int? = null
    /**
     * Each delegate stays null when the parent fragment or activity does not implement it, and
     * calls through it are then skipped.
     */
    private var eventsDelegate: EventsDelegate? = null
    private var errorDelegate: ErrorDelegate? = null
    private var toastDelegate: ToastDelegate? = null

    /**
     * Resolved only on the first error render, when the fragment is attached and requireContext
     * succeeds.
     */
    private val errorColorLazy = lazy { ContextCompat.getColor(requireContext(), R.color.ui_error) }
    /**
     * The last rules turned into input filters, compared in handleState so filters are rebuilt
     * only when the rules change.
     */
    private var rules: List<RuleEntity> = listOf()

    /**
     * Both buttons only post events; the dialog closes when the view model answers with a success
     * or cancel service event.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = PopupComponent.Builder(requireContext())
        .overrideTextBlock(StoreR.layout.store_edit_page_name_dialog)
        .addButton(PopupComponent.Button(getString(CoreR.string.save), PopupComponent.Button.Type.PRIMARY, false) { postEvent(StoreEditPageNameUIEvent.SavePageName()) })
        .addButton(PopupComponent.Button(getString(CoreR.string.cancel_)) { postEvent(StoreEditPageNameUIEvent.CancelEdit()) })
        .build()
        .apply {
            nameComponent = findViewById(StoreR.id.name_etc)
            titleComponent = findViewById(StoreR.id.title_tc)
            loadingView = createLoadingView()

            nameComponent.noHighlightClick()

            val root = findViewById<ConstraintLayout>(DesignR.id.popup_root_cl)

            // The overlay is attached only when the popup layout contains this root.
            if (root != null) {
                val layoutId = loadingView.id
                root.addView(loadingView)

                // Stretch the loading overlay over the whole popup
                ConstraintSet().apply {
                    // clone copies the current constraints of every child, so applyTo keeps them
                    // and only adds the four edges that pin the overlay to the parent.
                    clone(root)
                    connect(layoutId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(layoutId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(layoutId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(layoutId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }.applyTo(root)
            }
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment's own store, so the view model and its state survive recreation
        // of the dialog's views.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(StoreEditPageNameViewModel::class.java)
        // With no fragment under this tag, eventsDelegate is null and route events go nowhere.
        val parent = parentFragmentManager.findFragmentByTag(readParentTag())

        eventsDelegate = parent as? EventsDelegate
        errorDelegate = activity as? ErrorDelegate
        toastDelegate = activity as? ToastDelegate

        // Subscribes the view model to the fragment's UI event stream, so events from postEvent
        // reach it.
        disposables += uiEvents.subscribe(viewModel)

        // distinctUntilChanged stops a repeated equal state from rewriting the text field and
        // moving the cursor again.
        disposables += viewModel.viewStates
            .distinctUntilChanged()
            .subscribe(::handleState)

        disposables += viewModel.getServiceEvents()
            .subscribe(::handleServiceEvent)

        // Service events are observed twice: once for local handling above and once to pass them
        // to the parent.
        eventsDelegate?.let { delegate ->
            disposables += viewModel.getRouteEvents().subscribe(delegate::postEvent)
            disposables += viewModel.getServiceEvents().subscribe(delegate::postEvent)
        }

        // Posted only after the subscriptions above exist, so the states and events it triggers
        // already have observers.
        val args = arguments ?: Bundle()
        postEvent(BaseUiEvent.Init(args))

        // skipInitialValue drops the field's current text at subscription, and the 300 ms debounce
        // turns fast typing into one event, for example five keystrokes within 300 ms yield a
        // single event.
        disposables += nameComponent.afterTextChangedEvents()
            .skipInitialValue()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFactory.main)
            .doOnNext(::postEvent)
            .subscribe()

        // Remember the original mode so it can be restored in onDestroy
        savedSoftInputMode = dialog?.softInputMode
        dialog?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE

        nameComponent.requestEditFocus()
    }

    /**
     * requireArguments throws when there are no arguments, and the !! throws when the Parcelable
     * is missing under the class simple name key that the factory function below uses.
     */
    private fun readParentTag() = with(requireArguments()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(StoreEditPageNameData::class.simpleName, StoreEditPageNameData::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<StoreEditPageNameData>(StoreEditPageNameData::class.simpleName)
        }
    }!!.parentTag

    /**
     * Success and cancel both just dismiss; errors and toasts are dropped when the activity lacks
     * the matching delegate.
     */
    private fun handleServiceEvent(event: ServiceEvent) {
        when(event) {
            is com.selmetec.youla.presentation.events.Error -> errorDelegate?.displayError(event.throwable)
            is Toast -> toastDelegate?.showToast(event.message)
            is StoreEditPageNameServiceEvent.SuccessSavePageName -> dismiss()
            is StoreEditPageNameServiceEvent.CancelEditPageName -> dismiss()
        }
    }

    private fun handleState(viewState: StoreEditPageNameViewState) {
        loadingView.visibility = if (viewState.isLoading) { View.VISIBLE } else { View.GONE }

        // The starting empty list means a first state with no rules leaves the default filters in
        // place.
        if (rules != viewState.rules) {
            nameComponent.filters = rulesMapper.map(viewState.rules).toTypedArray()
            rules = viewState.rules
        }
        nameComponent.setEditHint(viewState.placeholder)
        // The text is rewritten on every distinct state, so setCursorEndPosition puts the cursor
        // after the last character instead of leaving it at the start.
        nameComponent.text = viewState.name
        nameComponent.setCursorEndPosition()

        // The error hint is only set when there is an error; a null error gives a null hint. Links
        // in it post LinkClick with their url.
        if (viewState.hasError) {
            nameComponent.setErrorHint(viewState.error?.buildError(getErrorColor()) { url -> postEvent(BaseUiEvent.LinkClick(url)) })
        }

        nameComponent.isHasError = viewState.hasError
    }

    override fun onDestroy() {
        errorDelegate = null
        toastDelegate = null
        dialog?.softInputMode = savedSoftInputMode
        super.onDestroy()
    }

    override fun onDestroyView() {
        nameComponent.clearFocus()
        nameComponent.hideKeyboard()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as? ViewGroup)?.addView(loadingView)
    }

    /**
     * Builds a full-popup overlay with a centred 32 dp spinner that handleState shows while
     * loading.
     */
    private fun createLoadingView(): View {
        val context = requireContext()
        val parent = FrameLayout(context).apply {
            id = ViewCompat.generateViewId()
            // Clickable, so taps on the overlay are caught and do not reach the field and buttons
            // under it.
            isClickable = true

            val spinner = SpinnerComponent(context).apply {
                layoutParams = FrameLayout.LayoutParams(32.getDpToPx(), 32.getDpToPx()).apply {
                    gravity = Gravity.CENTER
                }
                setComponentSpinnerStyle(SpinnerComponent.SpinnerStyle.GRADIENT_32)
            }

            // A size of 0 by 0 means match constraints, so the four parent connections stretch it
            // across the popup.
            layoutParams = ConstraintLayout.LayoutParams(0, 0)

            val radius = 16.getDpToPxF()
            // Eight values, an x and a y radius for each of the four corners, all 16 dp to follow
            // the popup's rounded shape.
            val outerRadius = floatArrayOf(
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
            )

            background = ShapeDrawable(RoundRectShape(outerRadius, null, null)).apply {
                paint.color = context.getColorCompat(R.color.background_overlay)
            }

            addView(spinner)
            // Hidden until a state with isLoading set.
            visibility = View.GONE
        }
        return parent
    }

    private fun getErrorColor() = errorColorLazy.value
}

/**
 * Stores the data under the class simple name, the same key readParentTag reads.
 */
fun createStoreEditPageNameDialogFragment(data: StoreEditPageNameData) = StoreEditPageNameDialogFragment().also {
    it.arguments = Bundle().apply {
        putParcelable(StoreEditPageNameData::class.simpleName, data)
    }
}
