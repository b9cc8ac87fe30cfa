/*
 * Converts a ShowAlertDialog service event into a RoundedDialog whose buttons pass the event's UI
 * events to an RxJava Consumer. JvmName fixes the Java class name under which this top-level
 * function is visible.
 */
@file:JvmName("RoundedDialogKt")

package com.selmetec.youla.views

import android.content.Context
import android.view.Gravity
import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.core.R
import com.selmetec.youla.models.YServiceEvent
import io.reactivex.functions.Consumer

fun buildRoundedDialogFromAlertServiceEvent(context: Context, consumer: Consumer<UIEvent>, event: YServiceEvent.ShowAlertDialog): RoundedDialog {
    val dialogBuilder = RoundedDialog.Builder(context)
    event.title?.let(dialogBuilder::setTitle)
    event.message?.let(dialogBuilder::setMessage)
    // Each button appears only when its text is non-null. A click emits the matching UI event, if
    // present, and the default dismiss flag then closes the dialog.
    event.postitiveText?.let { positiveText ->
        dialogBuilder.setPositiveButton(positiveText, View.OnClickListener { event.positiveUIEvent?.let(consumer::accept) })
    }
    event.negativeText?.let { negativeText ->
        dialogBuilder.setNegativeButton(negativeText, View.OnClickListener { event.negativeUIEvent?.let(consumer::accept) })
    }
    // Forces horizontal buttons, overriding the orientation setting, and aligns the text to the
    // start.
    dialogBuilder.setCustomButtons(R.layout.rounded_dialog_horizontal_buttons)
    dialogBuilder.gravity(Gravity.START)
    return dialogBuilder.create()
}
