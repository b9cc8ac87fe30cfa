/*
 * Shows an editable store form as a RecyclerView list and passes user input to a
 * StoreEditViewModel. The view model is obtained in onCreate, views are bound in onViewCreated,
 * and subscribe() wires three streams before the Init event is sent. View states fill the adapter
 * and toggle the publish button. Fragment and adapter UI events get local focus and scroll
 * handling, then go to the view model. Service events drive loading, errors, toasts and the
 * keyboard, while the window's soft input mode is set to resize between onStart and onStop.
 */
package com.selmetec.youla.store.presentation.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.core_item.models.PhotoGallerySettings
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.adapter.AdapterItemStoreEditCallback
import com.selmetec.youla.store.presentation.adapter.StoreEditAdapter
import com.selmetec.youla.store.presentation.models.StoreEditServiceEvent
import com.selmetec.youla.store.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.presentation.models.StoreUIEvent
import com.selmetec.youla.store.presentation.view_model.StoreEditViewModel
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ktx.getSoftInputMode
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.utils.ktx.setSoftInputMode
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.views.TintToolbar
import java.util.concurrent.Executor
import javax.inject.Inject

class StoreEditFragment: BaseFragment(R.layout.store_edit_fragment), Injectable {

    private lateinit var recyclerView: RecyclerView
    private lateinit var toolbarView: TintToolbar
    private lateinit var actionBtn: ButtonComponent
    private lateinit var actionBtnGradient: View
    private lateinit var root: ConstraintLayout

    /**
     * Window soft input mode captured in onStart so onStop can put it back; null until the first
     * onStart.
     */
    private var prevSoftInputMode : Int? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoreEditViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var photosSettings: PhotoGallerySettings

    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider

    @Inject
    lateinit var workExecutor: Executor

    /**
     * Lazy, so the injected fields it reads are touched only on first use, after injection; list
     * diffs are computed on workExecutor instead of the main thread.
     */
    private val adapter: StoreEditAdapter by lazy {
        StoreEditAdapter(
            imageLoaderProvider,
            AsyncDifferConfig.Builder(AdapterItemStoreEditCallback())
                .setBackgroundThreadExecutor(workExecutor)
                .build(),
            photosSettings,
            schedulersFactory
        )
    }
    private lateinit var viewModel: StoreEditViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested with the host activity; activity!! throws if the fragment is not attached at
        // this point.
        viewModel = ViewModelRequest(viewModelFactory, StoreEditViewModel::class.java)
            .of(activity!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarView = view.findViewById(R.id.toolbar_view)
        recyclerView = view.findViewById(R.id.recycler_view)
        root = view.findViewById(R.id.root_cl)
        actionBtnGradient = view.findViewById(R.id.overlay_v)
        actionBtn = view.findViewById(R.id.publish_bc)
        recyclerView.adapter = adapter
        toolbarView.setNavigationOnClickListener { viewModel.accept(BaseUiEvent.Back()) }
        actionBtn.setOnClickListener {
            viewModel.accept(StoreEditUIEvent.PublishChangeClick())
            // Hidden after the publish event is sent, so an open field's keyboard does not stay
            // over the form.
            root.hideKeyboard()
        }
        // Subscriptions come first so the observers are already attached when the view model
        // handles Init, which carries any saved state.
        subscribe()
        viewModel.accept(StoreEditUIEvent.Init(savedInstanceState))
    }

    override fun onStart() {
        super.onStart()
        // Read before overriding, so onStop restores the host's own mode rather than the resize
        // mode.
        prevSoftInputMode = getSoftInputMode()
        setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        setSoftInputMode(prevSoftInputMode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun subscribe() {
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .doOnSubscribe {
                // Sent each time viewStates is subscribed, before any state is delivered on the
                // main scheduler.
                viewModel.accept(StoreUIEvent.StartLoading())
            }
            .subscribe {
                // The list changes only for form states, but the button visibility follows
                // hasUpdates on every state.
                it.doIfForm(::showForm)
                showActionButton(it.hasUpdates)
            }

        // The doOnNext handler runs before each event reaches the view model, which observes the
        // merged stream.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .doOnNext(::handelAdapterEvents)
            .subscribe(viewModel)

        disposables += viewModel.getServiceEvents()
            .subscribe(::handelServiceEvents)
    }

    /**
     * A focus change may trigger a scroll, while avatar, specialization and portfolio photo clicks
     * drop the current focus first.
     */
    private fun handelAdapterEvents(event: UIEvent) {
        if(event is StoreEditUIEvent.EditFocusChanged) {
            scrollToCurrentEdit(event)
        } else if(
            event is StoreEditUIEvent.ChangeAvatarClick
            || event is StoreEditUIEvent.SpecializationClick
            || event is YUIEvent.Click.PortfolioGalleryPhotoClick
        ) {
            clearLastEditFocus()
        }
    }

    /**
     * The activity checks skip UI work once the fragment is detached, and any other event type is
     * ignored.
     */
    private fun handelServiceEvents(event: ServiceEvent) {
        if(event is Loading) {
            if(activity != null) {
                showFullScreenLoading(event.isLoading)
            }
        } else if(event is Error) {
            if(activity != null) {
                displayLoadingError(event.throwable)
            }
        } else if(event is StoreEditServiceEvent.SelectSpecialization) {
            root.hideKeyboard()
        } else if(event is Toast) {
            if(activity != null) {
                showToast(event.message)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its state into outState before super saves it, and it gets that
        // state back through Init(savedInstanceState).
        viewModel.onSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    internal fun showForm(items: List<AdapterItem>) {
        adapter.items = items
    }

    internal fun showActionButton(visible: Boolean) {
        // The 300 ms fade targets only the button and its gradient overlay, so other layout
        // changes in root are not animated by it.
        TransitionManager.beginDelayedTransition(
            root,
            Fade().apply {
                duration = 300
                addTarget(actionBtn)
                addTarget(actionBtnGradient)
            }
        )
        actionBtn.updateVisible(visible)
        actionBtnGradient.updateVisible(visible)
    }

    private fun scrollToCurrentEdit(event: StoreEditUIEvent.EditFocusChanged) {
        // Scrolls only when focus is gained and some view in root actually holds it, and it runs
        // 350 ms later via the view's message queue rather than at once.
        if(event.isHasFocus) {
            if(root.findFocus() != null) {
                recyclerView.postDelayed(
                    {
                        recyclerView.smoothScrollToPosition(event.position)
                    },
                    350
                )
            }
        }
    }

    private fun clearLastEditFocus() {
        // Safe calls make this a no-op when detached or when nothing has focus.
        activity?.currentFocus?.clearFocus()
    }
}
