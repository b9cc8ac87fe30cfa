/*
 * Shows a list of products for group unarchiving and forwards the user's actions to
 * GroupUnarchiveViewModel. onCreate binds the views, builds the adapter, obtains the view model
 * and calls subscribe() before restoreState and loadList, so the subscriptions already exist when
 * those calls can emit. View states flow from the view model through subscribe() into handleState;
 * data states first get a DiffUtil result computed on the work scheduler. Clicks from the action
 * button and the adapter go back to the view model, and route events become navigation or popup
 * dialogs.
 */
package com.selmetec.youla.group_unarchive.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetec.youla.R
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.group_unarchive.RouteEvent
import com.selmetec.youla.group_unarchive.adapters.GroupUnarchiveAdapter
import com.selmetec.youla.group_unarchive.adapters.GroupUnarchiveUIEvent
import com.selmetec.youla.group_unarchive.fragments.GroupUnarchivePopupFailureDialogFragment
import com.selmetec.youla.group_unarchive.fragments.GroupUnarchivePopupSuccessDialogFragment
import com.selmetec.youla.group_unarchive.mappers.ArchiveProductDiff
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchiveViewModel
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchiveViewState
import com.selmetec.youla.intent.CasaIntent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.presentation.view.YRecyclerView
import dagger.android.HasAndroidInjector
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class GroupUnarchiveActivity : BaseActivity(), HasAndroidInjector {

    @Inject lateinit var viewModelFactory: ViewModelFactory<GroupUnarchiveViewModel>
    @Inject lateinit var imageLoader: ImageLoaderProvider
    @Inject lateinit var schedulersFactory: SchedulersFactory

    /**
     * Each of the three subscriptions made in subscribe() is registered with addDisposable under
     * its own key.
     */
    private val uiKey: String by uniqueLazyKey()
    private val clickKey: String by uniqueLazyKey()
    private val routeKey: String by uniqueLazyKey()

    /**
     * Only the action button pushes into this processor; subscribe() merges it with the adapter's
     * event stream.
     */
    private val clickEvents: PublishProcessor<UIEvent> = PublishProcessor.create<UIEvent>()

    private lateinit var viewModel: GroupUnarchiveViewModel

    private lateinit var adapter: GroupUnarchiveAdapter
    private lateinit var recyclerView: YRecyclerView
    private lateinit var toolbar: TintToolbar
    private lateinit var actionBtn: Button
    private lateinit var gradientView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.group_unarchive_activity)

        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recycler_view)
        actionBtn = findViewById(R.id.action_btn)
        gradientView = findViewById(R.id.gradient_view)
        actionBtn.setOnClickListener {
            clickEvents.onNext(GroupUnarchiveUIEvent.UnarchiveProducts())
        }
        toolbar.setNavigationOnClickListener{ onBackPressed() }
        toolbar.setTitle(R.string.group_unarchive_title)

        val layoutInflater = LayoutInflater.from(this)
        val layoutManager = LinearLayoutManager(this)

        adapter = GroupUnarchiveAdapter(layoutInflater, imageLoader)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.setDummyTopMargin(R.dimen.empty_margin)
        recyclerView.setRefreshingEnabled(false)

        // The view model is obtained through the injected factory and tied to this activity.
        viewModel = ViewModelRequest(viewModelFactory, GroupUnarchiveViewModel::class.java).of(this)

        subscribe()
        // Saved state is restored only when the activity is being recreated, and before loadList
        // runs.
        if (savedInstanceState != null) {
            viewModel.restoreState(savedInstanceState)
        }

        // loadList is called on every onCreate, including after a restore.
        viewModel.loadList()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    private fun subscribe() {
        // States without list data skip diffing and go straight to the merged UI stream.
        val statesProcessor = this.viewModel
                .getEvents()
                .filter{ !it.isDataState }

        // diff is calculated off the main thread
        val statesDiffProcessor = this.viewModel
                .getEvents()
                .filter{ it.isDataState }
                .map { calculateDiff(it) }
                .subscribeOn(schedulersFactory.work)


        // Both branches are observed on the main scheduler, because handleState changes views and
        // adapter contents.
        addDisposable(uiKey, statesProcessor.mergeWith(statesDiffProcessor)
                .observeOn(schedulersFactory.main)
                .subscribe(Consumer<GroupUnarchiveViewState>{ handleState(it) }))

        // No scheduler is set here, so handleEvent runs on whichever thread emits the click.
        addDisposable(clickKey, clickEvents.mergeWith(adapter.events)
                .subscribe(Consumer{ viewModel.handleEvent(it) }))

        addDisposable(routeKey, this.viewModel
                .getRoutes()
                .subscribe(Consumer{ handleRoute(it) }))

    }

    /**
     * The action button and the gradient view are always shown or hidden together, following
     * showActionBtn; the dummy, diff and error branches depend on the state's own checks.
     */
    private fun handleState(state: GroupUnarchiveViewState) {
        showFullScreenLoading(state.isProgress)
        actionBtn.visibility = if(state.showActionBtn) View.VISIBLE else View.GONE
        gradientView.visibility = if(state.showActionBtn) View.VISIBLE else View.GONE

        state.doIfDummy {
            recyclerView.showDummy(state.error)
        }
        state.doIfDataDiff {
            updateItems(state)
        }
        state.doIfThrowable {
            displayLoadingError(state.throwable!!)
        }
    }

    private fun handleRoute(it: RouteEvent?) {
        when(it){
            is RouteEvent.Back -> finish()
            is RouteEvent.ShowArchive -> showArchive()
            is RouteEvent.ShowSuccessPopup -> showSuccessPopupDialogFragment(it.data)
            is RouteEvent.ShowFailurePopup -> showFailurePopupDialogFragment(it.data)
            // A null route is ignored.
            null -> Unit
        }
    }

    /**
     * Navigation to the user's archive goes through a YAction built by myArchiveAction and run by
     * CasaIntent.
     */
    private fun showArchive() {
        val builder = YActionBuilder()
        builder.myArchiveAction()
        val action: YAction = builder.build()
        val intent = CasaIntent()
        intent.witAction(action)
        intent.execute(this)
    }

    /**
     * Each popup is shown under its own fragment tag, so the failure and success dialogs have
     * different tags.
     */
    private fun showFailurePopupDialogFragment(data: YAdapterItem.GroupUnarchivePopupItem) {
        GroupUnarchivePopupFailureDialogFragment
                .getInstance(data)
                .show(supportFragmentManager, "group_unarchive_failure_fragment")
    }

    private fun showSuccessPopupDialogFragment(data: YAdapterItem.GroupUnarchivePopupItem) {
        GroupUnarchivePopupSuccessDialogFragment
                .getInstance(data)
                .show(supportFragmentManager, "group_unarchive_success_fragment")
    }

    /**
     * The new list is compared against the adapter's current items, with a null list on either
     * side treated as empty. For example, three old items and two new items give a result that
     * removes the missing row. Move detection is off. The returned state keeps the incoming items
     * and showActionBtn and adds the computed diff.
     */
    private fun calculateDiff(it: GroupUnarchiveViewState): GroupUnarchiveViewState{
        val oldItems = adapter.items ?: emptyList<AdapterItem>()
        val newItems = it.items ?: emptyList<AdapterItem>()
        val diffCallback = ArchiveProductDiff(oldItems, newItems)
        val result = DiffUtil.calculateDiff(diffCallback, false)
        return GroupUnarchiveViewState(it.isLoading, items = it.items, diff = result, showActionBtn = it.showActionBtn)
    }

    /**
     * setItems runs before dispatchUpdates, so the adapter already holds the new list when the
     * diff's change notifications reach the RecyclerView.
     */
    private fun updateItems(state: GroupUnarchiveViewState) {
        recyclerView.hideDummy()
        adapter.setItems(state.items)
        adapter.dispatchUpdates(state.diff)
    }
}
