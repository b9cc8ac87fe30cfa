/*
 * Binds a multi-line text field for a TextAreaItem inside a hinted input layout, with a counter
 * showing characters typed against the item's maximum. showData stores the item's required flag
 * and length limit in fields. The counter watcher added by addTextWatcher reads those fields on
 * every edit, so the counter always judges against the most recently shown item. Losing focus
 * reports to the action listener, and an empty item takes focus and opens the soft keyboard after
 * a delay.
 */
package com.selmetec.youla.adapters.viewholders;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.dynamic.TextAreaItem;
import com.google.android.material.textfield.TextInputLayout;

public class TextAreaViewHolder extends AbsDynamicViewHolder{
    TextInputLayout mDescContainer;
    AppCompatEditText mDescription;
    TextView mCharsLeft;

    private int mMaxLength;
    private boolean mRequired;

    public TextAreaViewHolder(View view, DynamicAdapter.OnItemActionListener itemActionListener) {
        super(view, itemActionListener);

        // mDescription must already be set by bind when super returns; focus loss is reported with
        // id 0.
        mDescription.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                itemActionListener.onFocusLost(0); //todo get description id
            }
        });
    }

    @Override
    public void bind(View view) {
        mDescription = view.findViewById(R.id.description);
        mDescContainer = view.findViewById(R.id.desc_container);
        mCharsLeft = view.findViewById(R.id.chars_left);
    }

    @Override
    public void showData(Object dynamic) {
        mBound = false;
        if (dynamic instanceof TextAreaItem) {
            TextAreaItem data = (TextAreaItem) dynamic;
            mRequired = data.isRequired();
            mMaxLength = data.getMaxLength();

            mDescContainer.setHint(data.getName());
            mDescription.setText(data.getContent());
            // Places the cursor after the existing text.
            mDescription.setSelection(mDescription.getText().length());

            // Empty content means nothing has been typed yet, so the field takes focus and the
            // keyboard is shown 500 ms later through a post on the field.
            if (TextUtils.isEmpty(data.getContent())) {
                mDescription.requestFocus();
                // todo задержка
                mDescription.postDelayed(() -> showSoftKeyboard(itemView.getContext(), mDescription), 500);
            }

            if (data.isRequired()) {
                mCharsLeft.setTextColor(ContextCompat.getColor(itemView.getContext(),
                        data.isFilled() ?
                                R.color.primary_text :
                                R.color.alert));
            } else {
                mCharsLeft.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_text));
            }
        }
        mBound = true;
    }

    /**
     * Each call adds the caller's watcher first, followed by a new counter watcher.
     */
    @Override
    public void addTextWatcher(TextWatcher textWatcher) {
        mDescription.addTextChangedListener(textWatcher);

        // добавляем отображение количества оставшихся символов
        mDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reads as typed length over mMaxLength. For example, 120 characters
                // with a limit of 100 give chars_left formatted with 120 and 100, and the branch
                // below then turns both the counter and the text alert-colored.
                mCharsLeft.setText(itemView.getContext().getString(R.string.chars_left,  TextUtils.isEmpty(s) ? 0 : s.length(), mMaxLength));

                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.toString().trim())) {
                    // красим красным если кол-во символов > лимита
                    if (s.length() > mMaxLength) {
                        mCharsLeft.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.alert));
                        mDescription.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.alert));
                    } else {
                        mCharsLeft.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.icons));
                        mDescription.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_text));
                    }
                } else {
                    // For empty or whitespace-only text only the counter color changes: alert when
                    // required, normal otherwise. The text color is left as it was.
                    mCharsLeft.setTextColor(ContextCompat.getColor(itemView.getContext(), mRequired ? R.color.alert : R.color.primary_text));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A null editText is skipped, and SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    private void showSoftKeyboard(Context context, EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
