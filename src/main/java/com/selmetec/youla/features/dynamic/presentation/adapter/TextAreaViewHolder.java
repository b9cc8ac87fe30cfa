/*
 * Binds a free-text item to a multi-line input with a floating hint and a live character counter.
 * The counter turns to the error color when the text is over the limit, or when the text is blank
 * and the item is required. showData copies the item's limit and required flag into fields before
 * setting the text, so the counter watcher installed by addTextWatcher reads current values on
 * each change. An empty item gets focus and, half a second later, the soft keyboard. Losing focus
 * is reported to the shared item listener.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.features.dynamic.presentation.model.TextAreaItem;
import com.selmetec.youla.filters.impl.R;
import com.google.android.material.textfield.TextInputLayout;

public class TextAreaViewHolder extends AbsDynamicViewHolder {
    /**
     * Color resource ids for the counter and the editor: normalColor for valid text or optional
     * empty text, errorColor for text over the limit or required text left blank.
     */
    @ColorRes
    private final int normalColor = 2131100635;
    @ColorRes
    private final int errorColor = 2131100633;
    private AppCompatEditText descriptionView;
    private TextInputLayout descriptionContainer;
    private TextView charsLeftView;

    /**
     * Copied from the last TextAreaItem passed to showData and read by the counter watcher on
     * every text change.
     */
    private boolean required;
    private int maxLength;

    public TextAreaViewHolder(View itemView, DynamicAdapter.OnItemActionListener onItemActionListener) {
        super(itemView, onItemActionListener);
        descriptionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    onItemActionListener.onFocusLost(0);
                }
            }
        });
    }

    private void showKeyboard() {
        showSoftKeyboard(itemView.getContext(), descriptionView);
    }

    /**
     * SHOW_IMPLICIT asks the input method to show itself without forcing it, and a null editor
     * makes this a no-op.
     */
    private void showSoftKeyboard(Context context, EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void addTextWatcher(TextWatcher textWatcher) {
        descriptionView.addTextChangedListener(textWatcher);
        // The counter watcher runs alongside the caller's watcher and gets the current length and
        // maxLength. Example with maxLength 10: "hello" gives 5 and 10, with the counter in its
        // other color resource and the editor in normalColor. "hello world" (11 chars) turns both
        // counter and editor to errorColor. A blank "   " changes only the counter, to errorColor
        // if required and normalColor otherwise, so the editor keeps its last color.
        descriptionView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                charsLeftView.setText(itemView.getContext().getString(R.string.filters_chars_left, TextUtils.isEmpty(s) ? 0 : s.length(), maxLength));
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.toString().trim())) {
                    charsLeftView.setTextColor(ContextCompat.getColor(itemView.getContext(), required ? errorColor : normalColor));
                } else {
                    if (s.length() > maxLength) {
                        charsLeftView.setTextColor(ContextCompat.getColor(itemView.getContext(), errorColor));
                        descriptionView.setTextColor(ContextCompat.getColor(itemView.getContext(), errorColor));
                    } else {
                        charsLeftView.setTextColor(ContextCompat.getColor(itemView.getContext(), 2131099887));
                        descriptionView.setTextColor(ContextCompat.getColor(itemView.getContext(), normalColor));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void bind(View itemView) {
        descriptionView = itemView.findViewById(com.selmetec.youla.R.id.description);
        descriptionContainer = itemView.findViewById(com.selmetec.youla.R.id.desc_container);
        charsLeftView = itemView.findViewById(com.selmetec.youla.R.id.chars_left);
    }

    @Override
    public void showData(Object data) {
        // setText below fires any added TextWatchers, so mBound stays false while the item's
        // values are pushed into the views and is set back to true at the end.
        mBound = false;
        if (data instanceof TextAreaItem) {
            TextAreaItem textAreaItem = (TextAreaItem) data;
            required = textAreaItem.isRequired();
            maxLength = textAreaItem.getMaxLength();
            descriptionContainer.setHint(textAreaItem.getName());
            descriptionView.setText(textAreaItem.getContent());
            // Moves the cursor to the end of the restored text.
            descriptionView.setSelection(descriptionView.getText()
                    .length());
            if (TextUtils.isEmpty(textAreaItem.getContent())) {
                descriptionView.requestFocus();
                descriptionView.postDelayed(this::showKeyboard, 500);
            }
            // Runs after setText, so this color replaces whatever the counter watcher chose during
            // setText. For a required item this uses isFilled rather than the blank check.
            if (textAreaItem.isRequired()) {
                charsLeftView.setTextColor(ContextCompat.getColor(itemView.getContext(), textAreaItem.isFilled() ? normalColor : errorColor));
            } else {
                charsLeftView.setTextColor(ContextCompat.getColor(itemView.getContext(), normalColor));
            }
        }
        mBound = true;
    }
}
