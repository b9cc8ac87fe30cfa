/*
 * Year input field with an inline error. Typing anything clears the error, and setError(true)
 * shows a message built from R.string.dialog_error_year with the current calendar year filled in.
 * getYear returns the raw text, so checking the value and calling setError are left to the caller.
 */
package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import ru.albenix.amru.R;

public class InputCustomYearView extends FrameLayout {

    private final EditText yearView;
    private final TextInputLayout textInputLayout;

    public InputCustomYearView(@NonNull Context context) {
        super(context);
        inflate(getContext(), R.layout.view_custom_year, this);

        yearView = findViewById(R.id.yearView);
        textInputLayout = findViewById(R.id.textInputLayout);

        init();
    }

    private void init(){
        yearView.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, even one that leaves the year invalid, hides the error until the
                // caller validates again.
                setError(false);
            }
        });
    }

    public void setError(boolean visible){
        textInputLayout.setErrorEnabled(visible);
        // Turning the error off only disables it; the message is rebuilt on each call with true,
        // so the year is read at that moment.
        if(visible){
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            textInputLayout.setError(String.format(getContext().getString(R.string.dialog_error_year), currentYear));
        }
    }

    public String getYear(){
        return yearView.getText().toString();
    }
}
