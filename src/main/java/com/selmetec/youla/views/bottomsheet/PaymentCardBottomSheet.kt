/*
 * A bottom sheet that lists the actions available for one payment card. setData sets the title,
 * chooses the actions from the card's expired and withdrawal flags, and then shows the sheet. Each
 * tap is pushed into clickActions as the tapped PaymentCardsBottomSheetAction, which carries the
 * card id, mask and withdrawal flag, so a subscriber can act without looking anything else up.
 */
package com.selmetec.youla.views.bottomsheet

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.selmetec.youla.R
import io.reactivex.subjects.PublishSubject

class PaymentCardBottomSheet(context: Context) : ActionsBottomSheet<PaymentCardsBottomSheetAction>(context) {
    /**
     * A PublishSubject does not replay, so taps made before anyone subscribes are lost.
     */
    val clickActions: PublishSubject<PaymentCardsBottomSheetAction> = PublishSubject.create()
    /**
     * The getter builds a new listener object each time it is read, but every one of them forwards
     * to the same subject.
     */
    override val clickListener: ActionClickListener<PaymentCardsBottomSheetAction>
        get() =
        object : ActionClickListener<PaymentCardsBottomSheetAction> {
            override fun onActionClick(action: PaymentCardsBottomSheetAction) {
                clickActions.onNext(action)
            }
        }


    fun setData(
        cardId: String,
        mask: String,
        isExpired: Boolean,
        isWithDrawal: Boolean,
        vendorNameWithMaskTitle: String
    ) {
        title.text = vendorNameWithMaskTitle
        if (isExpired || isWithDrawal) { // expired or withdrawal cards can only be deleted
            adapter.setActions(listOf(
                BottomAction(
                    PaymentCardsBottomSheetAction(
                        Action.DELETE,
                        cardId,
                        mask,
                        isWithDrawal
                    ),
                    getDrawable(R.drawable.icon_delete_grey), getText(
                        R.string.delete
                    )
                )
            ))
        } else {
            // A usable card gets two rows in this order, set default and then delete, and both
            // carry the same card data.
            adapter.setActions(listOf(
                BottomAction(
                    PaymentCardsBottomSheetAction(
                        Action.SET_DEFAULT,
                        cardId,
                        mask,
                        isWithDrawal
                    ),
                    getDrawable(R.drawable.icon_payment_card),
                    getText(R.string.payment_cards_set_default)
                ),
                BottomAction(
                    PaymentCardsBottomSheetAction(
                        Action.DELETE,
                        cardId,
                        mask,
                        isWithDrawal
                    ),
                    getDrawable(R.drawable.icon_delete_grey),
                    getText(
                        R.string.delete
                    )

                )
            ))
        }
        // The title and actions are set before the dialog is shown.
        show()
    }

    private fun getText(id: Int): CharSequence {
        return context.getText(id)
    }

    private fun getDrawable(id: Int): Drawable {
        // The non-null assertion throws a NullPointerException if the drawable cannot be loaded.
        return context.let { ContextCompat.getDrawable(it, id)!! }
    }

}
