/*
 * Shows a bottom sheet listing support contact services and opens the chosen one as a link.
 * onCreateDialog inflates the layout, creates the adapter and captures the views.
 * onActivityCreated then obtains the view model, wires the streams and posts Init with the
 * fragment arguments. Adapter events merged with UI events flow into the view model. Its route
 * events, service events and view states come back to the handlers here. renderState switches
 * between loading, error and list. The top-level factory packs optional context into the arguments
 * that Init forwards.
 */
package com.selmetec.youla.support.impl.internal.presentation

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.core.R
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.DefaultBottomSheetDialogFragment
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVErrorDummy
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import javax.inject.Inject
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.support.api.SupportAnalyticsCategory

class SupportBottomSheetDialogFragment : DefaultBottomSheetDialogFragment(),
	EventsDelegate by EventsDelegateImpl(),
	DisposableDelegate by DisposableDelegateImpl(),
	Injectable {

	/**
	 * These lateinit views are assigned in onCreateDialog, and reading any of them before that
	 * throws.
	 */
	private lateinit var titleTextView: TextView

	private lateinit var recyclerView: RecyclerView

	private lateinit var loader: View

	private lateinit var errorView: LRVErrorDummy

	private lateinit var supportBottomSheetAdapter: SupportBottomSheetAdapter

	private lateinit var supportBottomSheetViewModel: SupportBottomSheetViewModel

	/**
	 * Builds the view model scoped to this fragment's own viewModelStore.
	 */
	@Inject lateinit var viewModelFactory: ViewModelFactory<SupportBottomSheetViewModel>

	@Inject lateinit var imageLoader: ImageLoader

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		supportBottomSheetViewModel = ViewModelProvider(
			viewModelStore,
			viewModelFactory
		).get(SupportBottomSheetViewModel::class.java)
		// subscribe reads supportBottomSheetAdapter, so it relies on onCreateDialog having already
		// created the adapter. Init is posted only after the view model is subscribed to the event
		// streams.
		subscribe()

		// Missing arguments become an empty bundle, so Init never carries null.
		postEvent(BaseUiEvent.Init(arguments ?: Bundle.EMPTY))
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val context = requireContext()
		// Inflated without a parent because the view is attached afterwards as the dialog's
		// content.
		val contentView = View.inflate(context, R.layout.bottom_sheet_support, null).apply {
			titleTextView = findViewById(R.id.title_tv)
			titleTextView.updateText(context.getString(R.string.support_choose_communication_service))
			findViewById<View>(R.id.close_iv).setOnClickListener(::onCloseClicked)
			supportBottomSheetAdapter = SupportBottomSheetAdapter(imageLoader)
			recyclerView = findViewById(R.id.recycler_view)
			recyclerView.adapter = supportBottomSheetAdapter
			recyclerView.layoutManager = LinearLayoutManager(this@SupportBottomSheetDialogFragment.context)
			loader = findViewById(R.id.loading)
			errorView = findViewById(R.id.error_dummy)
			// Pads only the bottom edge, using the combined insets of the system bars, display
			// cutout and keyboard.
			findViewById<View>(R.id.content).applyInsets(
				WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime(),
				sides = InsetsSides.BOTTOM_ONLY
			)
			// The error dummy's image, texts and retry listener are set once here; renderState
			// later only toggles its visibility.
			showErrorDummy()
		}
		return super.onCreateDialog(savedInstanceState).apply {
			setContentView(contentView)
		}
	}

	override fun onDestroyView() {
		clearAll()
		super.onDestroyView()
	}

	/**
	 * Example: with isLoading true and isError false, the title is gone, the loader shows, and the
	 * list and error are invisible. With isLoading false and isError true, only the error view
	 * shows. When both are true, the loader and the error both show.
	 */
	private fun renderState(newState: SupportBottomSheetViewState) {
		if (newState.isLoading || newState.isError) {
			titleTextView.isGone = true
			loader.isInvisible = !newState.isLoading
			// Within this branch this is always true, so the list stays hidden but keeps its
			// layout space.
			recyclerView.isInvisible = newState.isLoading || newState.isError
			errorView.isInvisible = !newState.isError
		} else {
			titleTextView.isVisible = true
			loader.isGone = true
			errorView.isGone = true
			recyclerView.isVisible = true
			// Items are replaced only in the non-loading, non-error state, followed by a full
			// refresh of every row.
			supportBottomSheetAdapter.setItems(newState.items)
			supportBottomSheetAdapter.notifyDataSetChanged()
		}
	}

	private fun onCloseClicked(view: View) {
		dismiss()
	}

	private fun showErrorDummy() {
		errorView.dummyImageView.setImageResource(DesignR.drawable.pic_offline)
		errorView.dummyTitleTextView.setText(R.string.no_connection)
		errorView.dummyDescriptionTextView.setText(R.string.no_connection_description)
		errorView.dummyButton.setText(R.string.try_again)
		errorView.setButtonListener(::onRetryClicked)
		errorView.show()
	}

	private fun onRetryClicked(view: View) {
		postEvent(BaseUiEvent.Retry())
	}

	/**
	 * Route events other than OpenSupport and Close fall through without effect.
	 */
	private fun handleRouteEvent(event: RouteEvent) {
		when (event) {
			is SupportBottomSheetRouteEvent.OpenSupport -> {
				openServiceUrl(event.serviceUrl)
			}
			is BaseRouteEvent.Close -> {
				dismiss()
			}
		}
	}

	private fun openServiceUrl(serviceUrl: String) {
		// The service URL is opened with a generic view intent, so the system picks the app that
		// handles its scheme.
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(serviceUrl))
		try {
			requireActivity().startActivity(intent)
		} catch (e: ActivityNotFoundException) {
			// No installed app can open this link, so there is nothing to open.
		}
	}

	private fun handleViewState(state: SupportBottomSheetViewState) {
		renderState(state)
	}

	/**
	 * Only Toast service events are acted on, shown as a short platform toast; other service
	 * events are ignored.
	 */
	private fun handleServiceEvent(event: ServiceEvent) {
		if (event is Toast) {
			android.widget.Toast.makeText(requireContext(), event.message, android.widget.Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * Requires onCreateDialog to have run, since it writes straight into the adapter.
	 */
	fun setItems(items: List<AdapterItem>) {
		supportBottomSheetAdapter.setItems(items)
	}

	fun subscribe() {
		// Row events from the adapter and this fragment's UI events travel as one stream into the
		// view model, which subscribes as the receiver.
		disposables += supportBottomSheetAdapter.events
			.mergeWith(uiEvents)
			.subscribe(supportBottomSheetViewModel)
		// Each subscription is added to disposables so the clearAll call in onDestroyView can
		// release them together.
		disposables += supportBottomSheetViewModel.getRouteEvents().subscribe(::handleRouteEvent)
		disposables += supportBottomSheetViewModel.getServiceEvents().subscribe(::handleServiceEvent)
		disposables += supportBottomSheetViewModel.viewStates.subscribe(::handleViewState)
	}
}

/**
 * Every parameter is optional, and a null value is stored as a null entry in the arguments bundle.
 * Categories are stored by their label rather than as objects, and the bundle is later read
 * through Init in onActivityCreated.
 */
fun createSupportBottomSheetDialogFragment(
    category: SupportAnalyticsCategory? = null,
    subCategory: SupportAnalyticsCategory? = null,
    productId: String? = null,
    chatId: String? = null,
    source: Source? = null,
    profileId: String? = null
): SupportBottomSheetDialogFragment = SupportBottomSheetDialogFragment().apply {
    arguments = Bundle().apply {
        putString(PRODUCT_ID_KEY, productId)
        putString(CHAT_ID_KEY, chatId)
        // Source travels as a Parcelable, so it must survive fragment recreation through the
        // arguments bundle.
        putParcelable(SOURCE_KEY, source)
        putString(CATEGORY_KEY, category?.label)
        putString(SUB_CATEGORY_KEY, subCategory?.label)
        putString(PROFILE_ID_KEY, profileId)
    }
}
