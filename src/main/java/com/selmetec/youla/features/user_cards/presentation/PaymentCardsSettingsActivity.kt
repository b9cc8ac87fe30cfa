/*
 * Screen that lists the user's payment cards and lets them add a card, make one the default, or
 * delete one. onCreate builds the views, then the view model, then the listeners. The view model's
 * screen-data stream drives all rendering, and adapter click events lead either to an action sheet
 * or straight to a default-card change. Card changes run as Rx calls on the work scheduler and are
 * observed on main, wrapped in full-screen loading. At most one action sheet and one popup are
 * held in fields; each is dismissed before it is replaced and again in onDestroy.
 */
package com.selmetec.youla.features.user_cards.presentation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.user_cards.presentation.recycler.PaymentCardsAdapter
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.LegacyYUIEvent.Click.PaymentCardClick
import com.selmetec.youla.presentation.view.YRecyclerView
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class PaymentCardsSettingsActivity : BaseActivity(), HasAndroidInjector {

	@Inject
	lateinit var viewModelFactory: ViewModelFactory<PaymentCardsSettingsViewModel>

	@Inject
	lateinit var executors: YExecutors

	@Inject
	lateinit var imageLoader: ImageLoader

	@Inject
	lateinit var schedulersFactory: SchedulersFactory

	private lateinit var toolbar: TintToolbar
	private lateinit var footerButton: FooterButtonComponent
	private lateinit var recyclerView: YRecyclerView
	private lateinit var adapter: PaymentCardsAdapter
	private lateinit var viewModel: PaymentCardsSettingsViewModel
	private var dialog: Dialog? = null
	private var actionSheet: ActionSheetComponent? = null

	/**
	 * The order matters: the screen-data subscriber in initViewModel draws into views created by
	 * initViews. initListeners needs both the view model and the adapter.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {

		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_payment_cards_settings)
		initViews()
		initViewModel()
		initListeners()
	}

	private fun onPaymentCardClick(e: PaymentCardClick) {
		// A "more" tap opens the options sheet. A plain tap always sends analytics, but it changes
		// the default only for non-withdrawal cards.
		if (e.isMoreClickType) {
			showCardActionSheet(e.cardId, e.vendorNameWithMaskTitle, e.isExpired, e.isWithDrawal)

		} else {
			viewModel.sendClickCardAnalytics(e.isWithDrawal, e.cardId)
			if (!e.isWithDrawal) setDefaultCard(e.cardId)
		}
	}

	override fun onDestroy() {
		dialog?.dismiss()
		dialog = null
		actionSheet?.dismiss()
		actionSheet = null
		super.onDestroy()
	}

	private fun deleteCard(
		cardId: String,
		sourceScreen: SourceScreen,
		isWithDrawal: Boolean
	) {
		showFullScreenLoading()

		// Results are observed on main because the callbacks touch views. On error,
		// displayLoadingError runs instead of hideFullScreenLoading.
		addDisposable(viewModel.deleteCard(cardId, sourceScreen, isWithDrawal)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.subscribe({
				hideFullScreenLoading()
			}, {
				displayLoadingError(it)
			})
		)
	}

	private fun initListeners() {
		toolbar.setNavigationOnClickListener { onBackPressed() }

		footerButton.button.setOnClickListener {
			// The returned request is started for a result under REQUEST_CODE_ADD_CARD, so success
			// is handled in onActivityResult, not here.
			addDisposable(viewModel.addNewCard()
				.subscribe({
					it.withTitle(getString(R.string.link_card)).executeForResult(this, REQUEST_CODE_ADD_CARD)
				}, {
					displayLoadingError(it)
				}))
		}

		recyclerView.setOnRefreshListener { viewModel.refresh() }

		recyclerView.setDummyButtonListener {
			// The indicator is turned on by hand because this is not a pull gesture. The
			// screen-data subscriber turns it off again.
			recyclerView.isRefreshing = true
			viewModel.refresh()
		}

		disposables += adapter.events
			.ofType(PaymentCardClick::class.java)
			.subscribe { onPaymentCardClick(it) }
	}

	private fun initViewModel() {
		viewModel = ViewModelRequest(viewModelFactory, PaymentCardsSettingsViewModel::class.java)
			.of(this)

		// Every emission clears both the loading overlay and the refresh indicator, whichever one
		// started it. The subscription is made before init is called.
		addDisposable(viewModel.getScreenDataState()
			.subscribe { screenData ->
				hideFullScreenLoading()
				recyclerView.isRefreshing = false
				renderScreenData(screenData)
			}
		)
		// The `!!` throws if the activity was started without extras.
		viewModel.init(intent.extras!!)
	}

	private fun initViews() {
		toolbar = findViewById(R.id.toolbar)

		footerButton = findViewById(R.id.payment_cards_btn)

		recyclerView = findViewById(R.id.payment_cards_rv)
		adapter = PaymentCardsAdapter(imageLoader, executors.getWorkerExecutor())
		recyclerView.run {
			layoutManager = LinearLayoutManager(this@PaymentCardsSettingsActivity)
			setAdapter(this@PaymentCardsSettingsActivity.adapter)
			// Turning off clipping lets rows draw into the bottom padding that the insets add
			// below.
			recyclerView.clipToPadding = false
		}

		// The app bar takes the top inset as padding, and the list takes the bottom inset as
		// padding. The footer takes the bottom inset as margin, so it sits above the system bar.
		findViewById<View>(R.id.appbar).applyInsets(
			sides = InsetsSides.TOP_ONLY
		)
		recyclerView.applyInsets(
			sides = InsetsSides.BOTTOM_ONLY
		)
		footerButton.applyInsets(
			applyTo = InsetsApplyType.MARGIN,
			sides = InsetsSides.BOTTOM_ONLY
		)
	}

	private fun setDefaultCard(cardId: String) {
		showFullScreenLoading()

		addDisposable(viewModel.setDefaultCard(cardId)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.subscribe({
				hideFullScreenLoading()
				// The card mask from the result is formatted into the default-card message.
				showToast(getString(R.string.payment_cards_is_default).format(it.mask))
			}, {
				displayLoadingError(it)
			})
		)
	}

	private fun showCardActionSheet(
		cardId: String,
		vendorNameWithMaskTitle: String,
		isExpired: Boolean,
		isWithDrawal: Boolean
	) {
		actionSheet?.dismiss()

		val setDefaultItem =
			ActionSheetItem(
				com.selmetec.youla.base.design_resources.R.drawable.ic_done_24,
				getString(R.string.payment_cards_set_default)
			)

		val removeItem =
			ActionSheetItem(
				com.selmetec.youla.store.R.drawable.ic_trash_24,
				getString(R.string.delete)
			)

		val itemList =
			mutableListOf<ActionSheetItem>().apply {
				// An expired card or a withdrawal card gets only the Delete item. An active
				// payment card gets both Set default and Delete.
				if (!isExpired && !isWithDrawal) add(setDefaultItem)
				add(removeItem)
			}

		ActionSheetComponent.Builder(this)
			.items(itemList)
			.button(R.string.cancel)
			.title(vendorNameWithMaskTitle)
			.setCancelListener { actionSheet = null }
			.setCloseListener { actionSheet = null }
			.setSelectListener { _, item ->
				when (item) {
					setDefaultItem -> setDefaultCard(cardId)
					removeItem -> {
						showRemoveCardDialog(
							cardId,
							SourceScreen.OPTIONS,
							isWithDrawal
						)
					}
				}
			}
			.build().also {
				it.show()
				actionSheet = it
			}
	}

	private fun renderScreenData(scr: PaymentCardsSettingsScreenData) {
		footerButton.visibility = if (scr.showButton) View.VISIBLE else View.GONE
		footerButton.button.updateText(scr.buttonText)
		// showData is checked first. If neither flag is set, the list and dummy stay as they were,
		// and only the footer is updated.
		when {
			scr.showData -> {
				recyclerView.hideDummy()
				adapter.setItems(scr.cardList)
			}

			scr.showDummy -> {
				recyclerView.showDummy(scr.dummyItem)
			}
		}
	}

	private fun showRemoveCardDialog(
		cardId: String,
		sourceScreen: SourceScreen,
		isWithDrawal: Boolean
	) {
		// The view model is told about the dialog before it is built. Dismissing the old popup
		// runs its dismiss listener, which nulls the field, and the new popup is assigned after
		// that.
		viewModel.onShowRemoveDialog(cardId, sourceScreen, isWithDrawal)
		dialog?.dismiss()

		dialog = PopupComponent.Builder(this)
			.setTexts(
				PopupComponent.Texts(
					getString(R.string.delete_card_dialog_title),
					getString(R.string.delete_card_dialog_message)
				)
			)
			.addButton(
				PopupComponent.Button(
					getString(R.string.delete),
					type = PopupComponent.Button.Type.PRIMARY,
					listener = { deleteCard(cardId, sourceScreen, isWithDrawal) }
				),
			)
			.addButton(PopupComponent.Button(getString(R.string.cancel)))
			.build()
			.apply {
				setOnCancelListener { this@PaymentCardsSettingsActivity.dialog = null }
				setOnDismissListener { this@PaymentCardsSettingsActivity.dialog = null }
				show()
			}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// A cancelled add does nothing. On RESULT_OK the overlay shown here is hidden by the next
		// screen-data emission.
		if (requestCode == REQUEST_CODE_ADD_CARD && resultCode == Activity.RESULT_OK) {
			showFullScreenLoading()
			viewModel.refresh(true)
			showToast(R.string.payment_cards_binded)
		}
	}

	companion object {
		/**
		 * The value only has to match the check in onActivityResult.
		 */
		private const val REQUEST_CODE_ADD_CARD = 100
	}
}
