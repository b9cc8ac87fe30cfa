/*
 * Hosts the promocodes list screen and connects it to PromocodesViewModel in both directions.
 * Clicks, retries, adapter events and activity results go in through viewModel.accept or a
 * subscription. Route events, service events and view states come out as streams observed on the
 * main scheduler. Route events become calls on PromocodesIntentDelegate, service events become a
 * single popup held in currentDialog, and view states set the bottom button, the refresh spinner,
 * the dummy view and the adapter's items. onCreate must assign viewModel before any listener or
 * subscription can fire.
 */
package com.selmetec.youla.promocodes.presentation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.promocodes.domain.PromocodesIntentDelegate
import com.selmetec.youla.promocodes.domain.PromocodesRouteEvent
import com.selmetec.youla.promocodes.domain.PromocodesServiceEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.view.YRecyclerView
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import com.selmetec.youla.promocodes.R

/**
 * Request code passed to the code entry screen; onActivityResult matches it to know the result
 * came from there.
 */
private const val REQUEST_ENTER_PROMOCODE = 1

class PromocodesActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PromocodesViewModel>
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var promocodesIntentDelegate: PromocodesIntentDelegate
    @Inject
    lateinit var throwableItemFactory: YAdapterItemFactory

    private lateinit var viewModel: PromocodesViewModel
    /**
     * The one popup currently shown, or null; showDialog replaces it, and every close path goes
     * through dismissDialog.
     */
    private var currentDialog: Dialog? = null

    /**
     * Clearing the reference makes repeated calls no-ops and drops the dialog once it is closed.
     */
    private fun dismissDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }
    private fun showDialog(
        position: Int,
        title: String,
        description: String,
        button: String
    ) {
        // Any previous popup is closed first, so two ShowDialog events in a row leave only the
        // newer one on screen.
        dismissDialog()
        // No popup is built when isAlive() returns false, and currentDialog then stays null.
        if (isAlive()) {
            // The primary button closes the popup and then sends DialogButton with the position
            // from the ShowDialog event; the close button and cancelling the dialog only dismiss
            // it.
            currentDialog = PopupComponent.Builder(this)
                .setContent(PopupComponent.Content.Resource(R.drawable.promocodes_pic_dialog))
                .setTexts(PopupComponent.Texts(title, description))
                .addButton(
                    PopupComponent.Button(button, PopupComponent.Button.Type.PRIMARY,
                        listener = { dismissDialog(); viewModel.accept(PromocodesUiEvent.Click.DialogButton(position)) }))
                .addButton(
                    PopupComponent.Button(resources.getString(com.selmetec.youla.base.resources.R.string.close), PopupComponent.Button.Type.SECONDARY,
                        listener = { dismissDialog() }))
                .build()
                .apply { setOnCancelListener { dismissDialog() } }
                .apply { show() }
        }
    }

    override fun onDestroy() {
        // Closing the popup before super.onDestroy keeps it from outliving the activity window.
        dismissDialog()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the code entry screen triggers Refresh; a cancelled entry
        // leaves the current list untouched.
        if (requestCode == REQUEST_ENTER_PROMOCODE) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.accept(PromocodesUiEvent.Refresh())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.promocodes_activity)

        // ViewModelProvider on this activity's viewModelStore returns the same instance after
        // recreation, so view model state survives rotation.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(PromocodesViewModel::class.java)

        val buttonView = findViewById<View>(R.id.button_bc)
        buttonView.setOnClickListener { viewModel.accept(PromocodesUiEvent.Enter()) }
        findViewById<Toolbar>(R.id.toolbar_v).setNavigationOnClickListener { viewModel.accept(PromocodesUiEvent.Back()) }

        val yRecyclerView = findViewById<YRecyclerView>(R.id.y_recycler_v)
        val adapter = PromocodesAdapter(imageLoaderProvider)
        yRecyclerView.setAdapter(adapter)
        yRecyclerView.setLayoutManager(LinearLayoutManager(this))
        yRecyclerView.setRefreshingEnabled(false)
        yRecyclerView.setDummyButtonListener { viewModel.accept(PromocodesUiEvent.Retry()) }

        // Row events from the adapter flow straight into the view model, which acts as the
        // subscriber.
        disposables += adapter.events
            .observeOn(schedulersFactory.main)
            .subscribe(viewModel)

        // Each route event maps to one navigation call; EnterScreen starts the entry screen for a
        // result, so onActivityResult can refresh the list.
        disposables += viewModel.getRouteEvents()
            .observeOn(schedulersFactory.main)
            .subscribe { event ->
                when (event) {
                    is PromocodesRouteEvent.Close -> finish()
                    is PromocodesRouteEvent.Open.EnterScreen -> promocodesIntentDelegate.openEnterPromocode(this, REQUEST_ENTER_PROMOCODE)
                    is PromocodesRouteEvent.Open.Support -> promocodesIntentDelegate.openSupport(this, event.url)
                    is PromocodesRouteEvent.Open.FromJson -> promocodesIntentDelegate.openFromJson(event.action)
                }
            }

        disposables += viewModel.getServiceEvents()
            .observeOn(schedulersFactory.main)
            .subscribe { event ->
                when (event) {
                    is PromocodesServiceEvent.ShowDialog -> showDialog(event.position, event.title, event.description, event.button)
                }
            }

        // Each state sets button visibility, the spinner and the dummy, so none relies on the
        // previous state for those three.
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe { state ->
                when (state) {
                    is PromocodesViewState.Loading -> {
                        // The bottom button is hidden while loading and on error, and shown for
                        // Loaded and Empty, so a code can still be entered with an empty list.
                        buttonView.visibility = View.GONE
                        yRecyclerView.setRefreshing(true)
                        yRecyclerView.hideDummy()
                    }
                    is PromocodesViewState.Loaded -> {
                        buttonView.visibility = View.VISIBLE
                        yRecyclerView.setRefreshing(false)
                        yRecyclerView.hideDummy()

                        // The whole item list is replaced and redrawn with notifyDataSetChanged,
                        // without diffing.
                        adapter.items = state.items
                        adapter.notifyDataSetChanged()
                    }
                    is PromocodesViewState.Error -> {
                        buttonView.visibility = View.GONE
                        yRecyclerView.setRefreshing(false)
                        // The error dummy is built from the throwable by throwableItemFactory; its
                        // button sends Retry through the listener set above.
                        yRecyclerView.showDummy(throwableItemFactory.getEmptyItem(state.throwable))
                    }
                    is PromocodesViewState.Empty -> {
                        buttonView.visibility = View.VISIBLE
                        yRecyclerView.setRefreshing(false)
                        yRecyclerView.showDummy(EmptyDummyItem(R.drawable.promocodes_img_empty,
                            resources.getString(R.string.promocodes_list_empty_title),
                            resources.getString(R.string.promocodes_list_empty_description)))
                    }
                }
            }

        // The source screen extra is sent only on first creation; after recreation Init carries
        // null. Init goes out after every subscription above is in place.
        if (savedInstanceState == null) {
            viewModel.accept(PromocodesUiEvent.Init(intent.getStringExtra(YIntent.ExtraKeys.SOURCE_SCREEN)))
        } else {
            viewModel.accept(PromocodesUiEvent.Init(null))
        }
    }
}
