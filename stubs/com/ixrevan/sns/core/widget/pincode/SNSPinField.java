// Stand-in for the verification SDK copy's missing code entry field: a plain text field that takes numberOfFields characters and hands the code to its listener once all are entered.
package com.ixrevan.sns.core.widget.pincode;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class SNSPinField extends AppCompatEditText {

    public interface OnTextCompleteListener {
        /** The whole code is entered. */
        boolean onTextComplete(@NonNull String enteredText);
    }

    @Nullable
    private OnTextCompleteListener onTextCompleteListener;

    private int numberOfFields = 4;

    public SNSPinField(@NonNull Context context) {
        this(context, null);
    }

    public SNSPinField(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SNSPinField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getNumberOfFields() {
        return numberOfFields;
    }

    /** The length of the code; longer input is cut off. */
    public void setNumberOfFields(int numberOfFields) {
        this.numberOfFields = numberOfFields;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
    }

    public void setOnTextCompleteListener(@Nullable OnTextCompleteListener listener) {
        onTextCompleteListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the superclass constructor, before this class's fields are set.
        OnTextCompleteListener listener = onTextCompleteListener;
        if (listener != null && text != null && text.length() > 0 && text.length() == numberOfFields) {
            listener.onTextComplete(text.toString());
        }
    }
}
