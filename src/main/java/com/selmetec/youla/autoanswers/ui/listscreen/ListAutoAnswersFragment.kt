/*
 * Shows a paginated list of auto answers and turns the streams of a ListAutoAnswersViewModel into
 * UI. Clicks, back presses, scrolling near the end and adapter events all go into
 * viewModel.accept. subscribe() sends view states to the list and placeholder, service events to
 * the loader, errors, action sheet and delete popup, and route events to the router, all observed
 * on the main scheduler. Every path that shows an action sheet or popup first dismisses the
 * previous one, so at most one is held. Results posted under one request key come back to the view
 * model.
 */
package com.selmetec.youla.autoanswers.ui.listscreen

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.autoanswers.ui.AutoAnswersRouter
import com.selmetec.youla.autoanswers.ui.AutoAnswersServiceEvent
import com.selmetec.youla.autoanswers.ui.AutoAnswersUiEvent
import com.selmetec.youla.autoanswers.ui.listscreen.adapter.ListAutoAnswersAdapter
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.view.recycler.scrolllistener.RvPaginationScrollListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import java.util.concurrent.Executor
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.core.R as CoreR

class ListAutoAnswersFragment: BaseFragment(R.layout.fragment_list_auto_answers), Injectable {

	@Inject
	lateinit var schedulersFactory: SchedulersFactory

	@Inject
	lateinit var workExecutor: Executor

	@Inject
	lateinit var viewModelFactory: ViewModelFactory<ListAutoAnswersViewModel>

	@Inject
	lateinit var diffConfig: AdapterItemAsyncDiffConfig

	@Inject
	lateinit var router: AutoAnswersRouter

	/**
	 * diffConfig is a field-injected lateinit, so building the adapter at construction would read
	 * it before injection; lazy defers creation to its first use in onViewCreated.
	 */
	private val adapterLazy = lazy {
		ListAutoAnswersAdapter(diffConfig.get())
	}

	private val adapter by adapterLazy

	private lateinit var viewModel: ListAutoAnswersViewModel

	/**
	 * Holds the action sheet now shown, or null; the sheet's close, cancel and select listeners
	 * reset it so dismissOverlays skips a sheet that has already closed.
	 */
	private var actionSheet: ActionSheetComponent? = null
	private var popup: PopupComponent? = null

	private lateinit var addAutoAnswerFbc: FooterButtonComponent
	private lateinit var placeholderVg: ViewGroup
	private lateinit var recyclerView: RecyclerView

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The view model is requested with the activity, not the fragment, passed to of().
		viewModel = ViewModelRequest(viewModelFactory, ListAutoAnswersViewModel::class.java).of(requireActivity())

		// Registered with this fragment as lifecycle owner and enabled from the start, so system
		// back becomes a Back event for the view model instead of the default back handling.
		requireActivity().onBackPressedDispatcher.addCallback(
			this,
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					viewModel.accept(BaseUiEvent.Back())
				}
			}
		)
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		addAutoAnswerFbc = view.findViewById(R.id.add_fbc)
		addAutoAnswerFbc.button.setOnClickListener {
			viewModel.accept(
				ListAutoAnswersUiEvent.Click.CreateAutoAnswer(UPDATE_LIST_REQUEST_KEY)
			)
		}

		placeholderVg = view.findViewById(R.id.placeholder_vg)

		// When scrolling nears the end of the list, LoadMore is sent so the view model can fetch
		// the next page.
		val scrollListener = RvPaginationScrollListener(5).apply {
			setOnLoadMoreListener { viewModel.accept(BaseUiEvent.LoadMore()) }
		}

		recyclerView = view.findViewById<RecyclerView>(R.id.list_rw).apply {
			addOnScrollListener(scrollListener)
			adapter = this@ListAutoAnswersFragment.adapter
		}

		view.findViewById<Toolbar>(R.id.toolbar_view).apply {
			setNavigationOnClickListener {
				viewModel.accept(BaseUiEvent.Back())
			}
			applyInsets(sides = InsetsSides.TOP_ONLY)
		}

		view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

		// Subscriptions are made before Init is sent, so states and events produced in response to
		// Init already have subscribers.
		subscribe()
		viewModel.accept(ListAutoAnswersUiEvent.Init(UPDATE_LIST_REQUEST_KEY))

		val activity = requireActivity()
		// A result set under this key on the activity's fragment manager is forwarded as
		// ReturnResult. Setting a listener again for the same key, as happens when the view is
		// recreated, replaces the earlier one.
		activity.supportFragmentManager.setFragmentResultListener(
			UPDATE_LIST_REQUEST_KEY,
			activity
		) { _, result -> viewModel.accept(AutoAnswersUiEvent.ReturnResult(result)) }
	}

	private fun subscribe() {
		disposables += viewModel.viewStates
			.observeOn(schedulersFactory.main)
			.subscribe {
				handleViewState(it)
			}

		disposables += viewModel.getServiceEvents()
			.observeOn(schedulersFactory.main)
			.subscribe { handleServiceEvents(it) }

		disposables += viewModel.getRouteEvents()
			.observeOn(schedulersFactory.main)
			.subscribe {
				router.accept(it)
			}

		// The base fragment's uiEvents and the adapter's item events share the single
		// viewModel.accept entry point.
		disposables += uiEvents
			.mergeWith(adapter.events)
			.subscribe { viewModel.accept(it) }
	}

	/**
	 * The placeholder and the list are shown exclusively, and items are set even when empty so old
	 * rows are cleared.
	 */
	private fun handleViewState(viewState: ListAutoAnswersViewState) {
		placeholderVg.isVisible = viewState.isEmptyItems
		recyclerView.isVisible = !viewState.isEmptyItems
		adapter.setItems(viewState.items)
	}

	private fun handleServiceEvents(event: ServiceEvent) {
		// The when has no else branch, so any other service event type is ignored.
		when(event) {
			is Loading -> showFullScreenLoading(event.isLoading)
			is Error -> displayError(event.throwable)
			is AutoAnswersServiceEvent.ShowActionSheet -> showItemActionSheet(event.itemPosition)
			is AutoAnswersServiceEvent.ShowDeletePopup -> showDeleteConfirmation(event.itemPosition)
		}
	}

	/**
	 * Does nothing for an overlay that is already null; both references are cleared afterwards.
	 */
	private fun dismissOverlays() {
		actionSheet?.dismiss()
		actionSheet = null

		popup?.dismiss()
		popup = null
	}

	/**
	 * Nothing is shown if the activity is null or not alive, or if createSheet returns null;
	 * actionSheet then stays null.
	 */
	private fun showActionSheet(createSheet: (Activity) -> ActionSheetComponent?) {
		dismissOverlays()
		activity?.takeIf { it.isAlive() }?.let { activity ->
			actionSheet = createSheet(activity)?.also {
				it.show()
			}
		}
	}

	/**
	 * The select listener compares the chosen item with these three instances, and each branch
	 * sends the position captured when the sheet was opened.
	 */
	private fun showItemActionSheet(itemPosition: Int) {
		showActionSheet { activity ->
			val editItem = ActionSheetItem(
				drawableId = DesignR.drawable.ic_edit,
				text = getString(R.string.list_auto_answers_action_sheet_edit)
			)

			val duplicateItem = ActionSheetItem(
				drawableId = DesignR.drawable.ic_copy,
				text = getString(R.string.list_auto_answers_action_sheet_duplicate)
			)

			val deleteItem = ActionSheetItem(
				drawableId = DesignR.drawable.ic_trash_gray_24,
				text = getString(R.string.list_auto_answers_action_sheet_delete)
			)

			ActionSheetComponent.Builder(activity)
				.items(
					listOf(
						editItem,
						duplicateItem,
						deleteItem
					)
				)
				.button(CoreR.string.cancel_)
				.setCloseListener {
					actionSheet = null
				}
				.setCancelListener {
					actionSheet = null
				}
				.setSelectListener { _, item ->
					actionSheet = null
					when (item) {
						editItem -> viewModel.accept(AutoAnswersUiEvent.ActionSheet.Edit(itemPosition))
						duplicateItem -> viewModel.accept(AutoAnswersUiEvent.ActionSheet.Duplicate(itemPosition))
						deleteItem -> viewModel.accept(AutoAnswersUiEvent.ActionSheet.Delete(itemPosition))
					}
				}
				.build()
		}
	}

	/**
	 * Unlike the action sheet, this popup is built with requireContext() and has no check that the
	 * activity is alive.
	 */
	private fun showDeleteConfirmation(itemPosition: Int) {
		dismissOverlays()

		val texts = PopupComponent.Texts(
			title = getString(R.string.auto_answers_popup_delete_item_title),
			description = getString(R.string.auto_answers_popup_delete_item_description)
		)

		val deleteButton = PopupComponent.Button(
			text = getString(R.string.auto_answers_popup_delete_item_button),
			type = PopupComponent.Button.Type.PRIMARY
		) {
			// The delete event is sent before dismissOverlays closes the popup and clears the
			// reference.
			viewModel.accept(AutoAnswersUiEvent.Click.Delete(itemPosition))
			dismissOverlays()
		}

		val cancelButton = PopupComponent.Button(
			text = getString(CoreR.string.cancel_),
			type = PopupComponent.Button.Type.SECONDARY
		)

		popup = PopupComponent.Builder(requireContext())
			.setTexts(texts)
			.addButton(deleteButton)
			.addButton(cancelButton)
			.build()
		popup?.show()
	}

	private companion object {
		/**
		 * The same key is passed with Init, with CreateAutoAnswer and to the result listener, so
		 * the result from the screen opened for creation reaches this listener.
		 */
		private const val UPDATE_LIST_REQUEST_KEY = "update_list_request_key"
	}
}
