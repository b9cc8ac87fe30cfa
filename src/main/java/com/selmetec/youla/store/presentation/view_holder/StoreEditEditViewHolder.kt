/*
 * Binds a labelled edit field row and sends the user's text edits and focus changes as
 * StoreEditUIEvent, tagged with the bound item's slug. The text-change subscription is created on
 * each attach to the window and disposed on detach, so a detached row sends nothing. safeInit
 * clears the isCanEdit flag while the code itself writes text or errors, which keeps those writes
 * from looking like user input. A payload update refreshes only the error state and leaves the
 * typed text alone.
 */
package com.selmetec.youla.store.presentation.view_holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.models.buildError
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.adapter.StoreEditEditItemPayload
import com.selmetec.youla.store.presentation.models.StoreEditEditItem
import com.selmetec.youla.store.presentation.models.StoreEditUIEvent
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.ktx.afterTextChangedEvents
import com.selmetec.youla.base.utils.ktx.doOnAttachToWindow
import com.selmetec.youla.base.utils.ktx.doOnDetachFromWindow
import com.selmetec.youla.utils.rx.SchedulersFactory
import org.reactivestreams.Processor
import java.util.concurrent.TimeUnit

/**
 * [YViewHolder] для [StoreEditEditItem]
 */
class StoreEditEditViewHolder(itemView: View,
                              processor: Processor<UIEvent, UIEvent>,
                              private val schedulersFactory: SchedulersFactory)
    : YViewHolder<StoreEditEditItem>(itemView, processor), DisposableDelegate by DisposableDelegateImpl() {
    /**
     * isCanSendEvent checks that this is initialized, so events that arrive before the first bind
     * are dropped and never touch an uninitialized item.
     */
    private lateinit var item: StoreEditEditItem
    /**
     * This flag is false only while a safeInit block is running.
     */
    private var isCanEdit = true
    /**
     * The row's root view must be a LabelEditTextComponent, or construction throws
     * ClassCastException.
     */
    private val edit = itemView as LabelEditTextComponent
    private val errorColor = ContextCompat.getColor(itemView.context, R.color.red_primary)

    init {
        safeInit {
            // clearAll disposes the text subscription. Without it, every re-attach would stack
            // another subscriber and send duplicate events.
            itemView.doOnDetachFromWindow { clearAll() }
            itemView.doOnAttachToWindow {
                // The filter runs before debounce, so text set by the code is dropped at once.
                // With debounce at 200 ms, typing "a", "b", "c" quickly sends one event with
                // "abc". item.slug is read after debounce, so it belongs to the item bound at
                // emission time.
                disposables += edit.afterTextChangedEvents()
                        .skipInitialValue()
                        .filter { isCanSendEvent() }
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .map { event -> StoreEditUIEvent.EditAfterTextChanged(event.editable.toString(), item.slug) }
                        .observeOn(schedulersFactory.main)
                        .doOnNext { value -> processor.onNext(value) }
                        .subscribe()

            }

            // adapterPosition is NO_POSITION while the holder is not attached to an adapter item,
            // and then no focus event is sent.
            edit.addFocusChangeListener(View.OnFocusChangeListener { _, hasFocus ->
                if (isCanSendEvent() && adapterPosition != RecyclerView.NO_POSITION) {
                    processor.onNext(StoreEditUIEvent.EditFocusChanged(hasFocus, item.slug, adapterPosition))
                }
            })
            // The payload is cast to StoreEditEditItemPayload, and handle refreshes only the
            // error, not the text.
            registerHandler(328) {
                handle(it as StoreEditEditItemPayload)
            }
        }
    }

    private fun isCanSendEvent() = isCanEdit && this::item.isInitialized
    /**
     * Binds data model [item], which filled by user.
     * Use safeInit to prevent sent [com.selmetec.youla.store.presentation.models.StoreEditUIEvent.EditAfterTextChanged]
     * TextWatcher triggers at [initError]; [edit.setText], but we dont want this.
     */
    override fun bind(item: StoreEditEditItem) {
        // item is assigned before safeInit, so events after this bind carry the new slug.
        this.item = item
        safeInit {
            edit.filters = item.filters.toTypedArray()
            edit.text = item.text
            edit.setBottomHint(item.bottomHint)
            edit.setEditHint(item.editHint)
            edit.setLabel(item.label)
            initError(item.hasError, item.error?.let {
                it.buildError(errorColor) { link ->
                    processor.onNext(com.selmetec.youla.presentation.events.BaseUiEvent.LinkClick(link))
                }
            })
        }
    }

    private fun handle(payload: StoreEditEditItemPayload) {
        // The text is not rewritten here, so a payload update cannot overwrite what the user is
        // typing.
        this.item = payload.item
        safeInit {
            initError(item.hasError, item.error?.let {
                it.buildError(errorColor) { link ->
                    processor.onNext(com.selmetec.youla.presentation.events.BaseUiEvent.LinkClick(link))
                }
            })
        }
    }

    private fun initError(isHasError: Boolean, errorText: CharSequence?) {
        edit.setErrorHint(errorText)
        edit.isHasError = isHasError
    }

    /**
     * Runs [block] while text change and focus events are not sent
     */
    private fun safeInit(block: () -> Unit) {
        // block runs with sending turned off. If block throws, the reset below is skipped and the
        // flag stays false.
        isCanEdit = false
        block()
        isCanEdit = true
    }
}
