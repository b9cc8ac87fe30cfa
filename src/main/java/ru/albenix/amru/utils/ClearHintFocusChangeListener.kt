/*
 * Swaps a field's hint on focus changes: the hint is cleared while the field has focus and set
 * back to the constructor's hint when focus leaves. The View passed to onFocusChange is ignored;
 * only the constructor's field is changed. The two supported field types expose their hints
 * through different setters.
 */
package ru.albenix.amru.utils

import android.view.View
import android.widget.LinearLayout
import ru.am.design.fieldviews.EditFieldView
import ru.am.design.fieldviews.EditIconFieldView

class ClearHintFocusChangeListener(private val editField: LinearLayout, val hint:String) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // A LinearLayout that is neither supported type is left unchanged.
        editField.run {
            if(this is EditFieldView)
                onEditFieldViewFocusChange(this, hasFocus)
            else if(this is EditIconFieldView)
                onEditIconFieldViewFocusChange(this, hasFocus)
        }
    }

    private fun onEditFieldViewFocusChange(editField: EditFieldView, hasFocus: Boolean) {
        if (hasFocus) {
            // A single space is set here, not an empty string as for the icon variant.
            editField.setValueHint(" ")
        } else {
            editField.setValueHint(hint)
        }
    }

    private fun onEditIconFieldViewFocusChange(editField: EditIconFieldView, hasFocus: Boolean) {
        if(hasFocus) editField.hint = ""
        else editField.hint = hint
    }
}
