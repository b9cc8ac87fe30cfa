/*
 * Drives the range-picking calendar. It keeps the chosen start and end in selectionData, builds
 * the item list from month batches supplied by the interactor, and passes every list through the
 * mapper together with the selection. Init has to come first: it reads CalendarInitData from the
 * bundle, primes the interactor, posts previous and next months joined, then scrolls to the
 * selection. Day taps update the range and the title, scrolling near either end adds more months,
 * and Apply posts the range as a fragment result bundle.
 */
package com.selmetec.youla.wallet.calendar.view_model

import android.os.Build
import android.os.Bundle

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.domain.mapper.WalletTransactionRangeDateTitleMapper
import com.selmetec.youla.wallet.calendar.CalendarInteractor
import com.selmetec.youla.wallet.calendar.CalendarMapper
import com.selmetec.youla.wallet.calendar.model.CalendarData
import com.selmetec.youla.wallet.calendar.model.CalendarInitData
import com.selmetec.youla.wallet.calendar.model.CalendarItem
import com.selmetec.youla.wallet.calendar.model.CalendarResult
import com.selmetec.youla.wallet.calendar.model.CalendarServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState

import javax.inject.Inject

class CalendarViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dateTitleMapper: WalletTransactionRangeDateTitleMapper,
    private val interactor: CalendarInteractor,
    private val mapper: CalendarMapper
) : BaseVm<WalletViewState.Calendar>() {

    /**
     * Mutable selection state shared by selectDay, every mapper call and postApplyResult;
     * handleInit replaces it as a whole.
     */
    private var selectionData = CalendarData()
    /**
     * Item distance from either end of the list at which scrolling loads more months.
     */
    private val preloadThreshold = 175

    /**
     * With no start, the title asks the user to pick a period; otherwise it is the apply label, a
     * space, and the formatted range, whose end may still be null.
     */
    private fun buildSelectionTitle(from: Long?, to: Long?): String {
        return if(from == null) {
            resourceProvider.getString(R.string.wallet_transaction_filter_select_period)
        } else {
            resourceProvider.getString(R.string.wallet_balance_calendar_apply) + " " + dateTitleMapper.map(from, to)
        }
    }

    /**
     * Falls back to an empty state until a state has been posted.
     */
    private fun currentViewState(): WalletViewState.Calendar {
        return viewStateProcessor.value ?: WalletViewState.Calendar()
    }

    /**
     * With no selection this returns the last index. Otherwise it finds the first selectable day
     * matching the start, or the end if there is no start, and adds 35 so the view lands past it.
     * For example, a match at 100 in 140 items returns 135, and a match at 120 returns 120. With
     * no match, this also returns the last index.
     */
    private fun findSelectionScrollIndex(): Int {
        if (selectionData.selectedMillisStart == null  && selectionData.selectedMillisEnd == null) {
            return currentViewState().items.lastIndex
        }
        var position = 0
        var found = false
        for (i in currentViewState().items) {
            when (i) {
                is CalendarItem.Day -> {
                    if (i.isSelectable && i.millis == (selectionData.selectedMillisStart
                            ?: selectionData.selectedMillisEnd)
                    ) {
                        found = true
                        break
                    }
                }
            }
            // position is incremented only for items that do not match, so after the break it
            // equals the index of the match.
            position++
        }
        if (!found) {
            return currentViewState().items.lastIndex
        }
        val scrollPosition = position + 35
        if (scrollPosition <= currentViewState().items.lastIndex) {
            return scrollPosition
        } else {
            return position
        }
    }

    private fun postApplyResult() {
        val bundle = Bundle()
        val result = CalendarResult(
            selectionData.selectedMillisStart,
            selectionData.selectedMillisEnd
        )
        // Keyed by the class simple name, the same convention handleInit uses to read
        // CalendarInitData.
        bundle.putParcelable(CalendarResult::class.simpleName, result)
        postEvent(CalendarServiceEvent.SetFragmentResult(bundle))
    }

    private fun handleInit(bundle: Bundle?) {
        // API 33 added the typed getParcelable overload, and older versions use the untyped one.
        // The !! makes a missing bundle or entry throw, so Init must carry CalendarInitData.
        val data = (if (Build.VERSION.SDK_INT >= 33) {
            bundle?.getParcelable(
                CalendarInitData::class.simpleName,
                CalendarInitData::class.java
            )
        } else {
            bundle?.getParcelable<CalendarInitData>(
                CalendarInitData::class.simpleName
            )
        })!!

        selectionData = CalendarData(
            data.selectedFrom,
            data.selectedTo,
            data.dateFrom,
            data.dateTo
        )

        // The interactor gets the init data before any month batches are requested.
        interactor.prepare(data)

        val addedUp = interactor.getNextMonths()
        val addedDown = interactor.getPreviousMonths().toMutableList()
        // Previous-month items come first, then next-month items.
        addedDown.addAll(addedUp)

        postViewState(
            currentViewState().copy(
                items = mapper.map(
                    selectionData,
                    addedDown
                )
            )
        )

        // findSelectionScrollIndex reads currentViewState, so it is called after the postViewState
        // above.
        postEvent(CalendarServiceEvent.ScrollTo(findSelectionScrollIndex()))
    }

    /**
     * With no start, the tap becomes the start. When both ends are set, the tap starts a new
     * range. Otherwise the tap becomes the end, and a tap earlier than the start swaps them: for
     * example, start 10 and tap 5 give start 5, end 10. Tapping the start day again sets the end
     * to the same day. A null millis is ignored.
     */
    private fun selectDay(millis: Long?) {
        if(millis != null) {
            val start = selectionData.selectedMillisStart
            val end = selectionData.selectedMillisEnd
            if (start == null) {
                selectionData.selectedMillisStart = millis
            } else {
                if (end != null) {
                    selectionData.selectedMillisStart = millis
                    selectionData.selectedMillisEnd = null
                } else if (millis < start) {
                    selectionData.selectedMillisEnd = selectionData.selectedMillisStart
                    selectionData.selectedMillisStart = millis
                } else {
                    selectionData.selectedMillisEnd = millis
                }
            }

            val newTitle = buildSelectionTitle(
                selectionData.selectedMillisStart,
                selectionData.selectedMillisEnd
            )
            // The current items go back through the mapper with the new selection; no months are
            // fetched.
            postViewState(
                currentViewState().copy(
                    rangeText = newTitle,
                    items = mapper.map(
                        selectionData,
                        currentViewState().items
                    )
                )
            )
        }
    }

    /**
     * A dy above 0 counts as scrolling toward the end, anything else toward the start. For
     * example, with 400 items, lastItemPos 230 reaches 400 - 175 = 225 and loads next months,
     * while a firstItemPos of 175 or less loads previous ones. A position of -1 loads nothing.
     */
    private fun handleScrolled(dy: Int, itemCount: Int, firstItemPos: Int, lastItemPos: Int) {
        if (dy > 0) {
            if (lastItemPos != -1 && lastItemPos >= itemCount - preloadThreshold) {
                val added = interactor.getNextMonths().toMutableList()
                // Existing items are inserted before the new batch, so next months are appended.
                added.addAll(0, currentViewState().items)

                postViewState(
                    currentViewState().copy(
                        items = mapper.map(
                            selectionData,
                            added
                        )
                    )
                )
            }
        } else {
            if (firstItemPos != -1 && firstItemPos <= preloadThreshold) {
                val added = interactor.getPreviousMonths().toMutableList()
                // The new batch comes first, so earlier months are prepended and every existing
                // item's index grows by the batch size.
                added.addAll(currentViewState().items)

                postViewState(
                    currentViewState().copy(
                        items = mapper.map(
                            selectionData,
                            added
                        )
                    )
                )
            }
        }
    }

    /**
     * Any event other than these four is ignored.
     */
    override fun accept(event: UIEvent) = when (event) {
        is BaseUiEvent.Init -> {
            handleInit(event.bundle)
        }
        is WalletUIEvent.Calendar.ApplyClick -> {
            postApplyResult()
        }
        is WalletUIEvent.Calendar.OnDayItemClick -> {
            selectDay(event.millis)
        }
        is WalletUIEvent.Calendar.OnScrolled -> {
            handleScrolled(
                event.dy,
                event.itemCount,
                event.firstItemPos,
                event.lastItemPos
            )
        }
        else -> Unit
    }
}
