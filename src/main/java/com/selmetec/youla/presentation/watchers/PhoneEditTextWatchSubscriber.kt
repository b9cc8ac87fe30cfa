package com.selmetec.youla.presentation.watchers

import android.widget.EditText
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.PhoneUIEvent
import com.selmetec.youla.utils.YPhoneValidator
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import com.selmetec.youla.utils.ktx.textChanges
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

class PhoneEditTextWatchSubscriber(
    private val view: EditText,
    private val phoneValidator: YPhoneValidator,
    private val events: PublishProcessor<UIEvent>
) {

    private var isSelfChange = false

    fun subscribeChange(): Disposable {
        return view.textChanges.distinctUntilChanged().subscribe {
            // The setText below re-enters this subscriber, as the text stream emits
            // synchronously. The flag makes that nested pass skip reformatting and reporting, so
            // formatting never loops and each edit is reported once.
            if (!isSelfChange) {
                isSelfChange = true
                val result = phoneValidator.formatIfCan(it.newText)
                view.setText(result)
                view.setCursorEndPosition()
                // The event below always carries the view's current, already formatted text.
                isSelfChange = false
                events.onNext(PhoneUIEvent.ChangePhone(view.text.toString()))
            }
        }
    }

}
