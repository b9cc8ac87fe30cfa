/*
 * Shows the feed's location row and links it to a FeedLocationViewModel taken from the host
 * activity's ViewModelStore. Clicks and attach or detach changes go to the view model as UI
 * events. While attached, the holder subscribes to view state, which sets the address text, and to
 * view effects, which open a location dialog whose result returns as an event. All subscriptions
 * are made on attach and disposed on detach. The view context must be a FragmentActivity, or the
 * casts throw.
 */
package com.selmetec.youla.filters.fastfilters.location

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.presentation.fragment.BaseFilterDialog
import com.selmetec.youla.filters.presentation.model.FeedLocationUIEvent
import com.selmetec.youla.filters.presentation.model.FeedLocationViewEffect
import com.selmetec.youla.presentation.model.Decorations
import com.selmetec.youla.models.Payload
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload

import io.reactivex.disposables.Disposable

import org.reactivestreams.Processor

class FeedLocationViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    vmFactory: ViewModelFactory<FeedLocationViewModel>
) : YViewHolder<YAdapterItem.FeedLocation>(view, processor) {

    private val DIALOG_TAG = "feed_location_dialog"

    private var dialog: BaseFilterDialog? = null

    internal var filterDialogDisposable: Disposable? = null
    internal var viewStateDisposable: Disposable? = null
    internal var viewEffectsDisposable: Disposable? = null
    internal var isFilterable: Boolean = false
    /**
     * Because the activity's store is used, every holder in that activity gets the same view model
     * instance, keyed by its class.
     */
    internal val viewModel =
        ViewModelProvider((view.context as FragmentActivity).viewModelStore, vmFactory)
            .get(FeedLocationViewModel::class.java)

    /**
     * Handlers are registered once per holder in init, not on each bind. Any payload routed to
     * handler 322 must be a DecorationChanged, or the cast throws, and decorations other than
     * margins are ignored.
     */
    init {
        // Applies margin changes delivered as decoration payloads
        registerHandler(322) { payload: Payload ->
            (payload as YPayload.DecorationChanged).decoration
                .let { decoration ->
                    when (decoration) {
                        is Decorations.Margins -> applyMargins(decoration.top, decoration.bottom)
                        else -> Unit
                    }
                }
        }
        itemView.setOnClickListener {
            viewModel.accept(
                FeedLocationUIEvent.FeedLocationClick()
            )
        }
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                // The detach event is sent while the subscriptions still exist, and isFilterable
                // is the value from the latest bind.
                viewModel.accept(
                    FeedLocationUIEvent.AttachStatusChanged(
                        false,
                        isFilterable
                    )
                )
                viewStateDisposable?.dispose()
                viewEffectsDisposable?.dispose()
                // A dialog still open after detach stays on screen, but its result no longer
                // reaches the view model.
                filterDialogDisposable?.dispose()
            }

            override fun onViewAttachedToWindow(v: View) {
                // Each subscription is disposed before it is replaced, so repeated attaches never
                // leave duplicate subscribers.
                viewStateDisposable?.dispose()
                viewStateDisposable = viewModel.viewStateFlowable.subscribe {
                    itemView.findViewById<TextView>(R.id.address_tv).text = it.locationText
                }

                viewEffectsDisposable?.dispose()
                viewEffectsDisposable = viewModel.getViewEffects().subscribe {
                    // Only ShowLocationDialog is handled; any other effect is dropped.
                    when (it) {
                        is FeedLocationViewEffect.ShowLocationDialog ->
                            showDialog(
                                LocationFilterDialog(
                                    it.title,
                                    it.selectableBubbleItems,
                                    it.extendedLocation
                                )
                            )
                    }
                }

                // The attach event is sent after both subscriptions exist, so state or effects
                // emitted in reply can reach them.
                viewModel.accept(
                    FeedLocationUIEvent.AttachStatusChanged(
                        true,
                        isFilterable
                    )
                )
            }
        })
    }

    override fun bind(item: YAdapterItem.FeedLocation) {
        // A changed isFilterable is reported only at the next attach or detach event.
        isFilterable = item.isFilterable
        applyMargins(item.marginDecoration.top, item.marginDecoration.bottom)
    }

    /**
     * The holder keeps one dialog at a time: the previous one is dismissed and its forwarding
     * cancelled before the new one is subscribed and shown under a fixed tag.
     */
    private fun showDialog(newDialog: BaseFilterDialog) {
        dialog?.dismiss()
        filterDialogDisposable?.dispose()
        filterDialogDisposable = newDialog.result.subscribe {
            viewModel.accept(FeedLocationUIEvent.DialogResultReceive(it))
        }
        newDialog.show(
            (itemView.context as FragmentActivity).supportFragmentManager,
            DIALOG_TAG
        )
        dialog = newDialog
    }


    /**
     * Changes margins only when the params are MarginLayoutParams; with null or other params
     * nothing happens. For example, top 16 and bottom 0 give a 16px top margin and no bottom
     * margin.
     */
    private fun applyMargins(top: Int, bottom: Int) {
        itemView.layoutParams
            ?.takeIf { it is ViewGroup.MarginLayoutParams }
            ?.also {
                (it as ViewGroup.MarginLayoutParams).topMargin = top
                // The cast on the line above smart-casts `it`, so bottomMargin needs no second
                // cast.
                it.bottomMargin = bottom
            }
    }
}
