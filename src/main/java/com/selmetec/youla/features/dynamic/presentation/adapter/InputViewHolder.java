/*
 * Shows one editable form field, with a title and a text box, for an InputItem. It keeps the
 * item's content and the title and text colours in step with what the user types. showData ties
 * the holder to an item and sets the keyboard type for the item's data type "int", "float" or
 * "string". It then subscribes to text changes, which feed onContentChanged and updateColors.
 * addTextWatcher installs filterInput as the only input filter, so number rules apply while
 * typing. Tapping anywhere on the row focuses the text box and asks for the soft keyboard.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.InputItem;
import com.selmetec.youla.presentation.events.YUIEvent;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.utils.ktx.ViewKt;

import io.reactivex.disposables.Disposable;

public class InputViewHolder extends AbsDynamicViewHolder {
    protected TextView mTitle;
    protected AppCompatEditText mContent;
    protected AbsDynamicItem mItem;
    /**
     * Subscription to the text box changes for the item bound now. It is disposed before each
     * rebind so a recycled holder never writes into a previous item.
     */
    protected Disposable changeDisposable;

    public InputViewHolder(View itemView, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
        itemView.setOnClickListener(v -> focusAndShowKeyboard(itemView, v));
        // mContent has to be set by bind before this point, or this call fails.
        mContent.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus) {
                // Focus loss is always reported with 0, whatever the row.
                listener.onFocusLost(0);
            }
        });
    }

    /**
     * Applies only to non-empty input when the data type is "int" or "float". For "int", a "0" at
     * the start before remaining text is dropped, so there is no leading zero. For "float", a "."
     * at the start becomes "0.".
     */
    private CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend){
        if(!TextUtils.isEmpty(source) && mItem != null && (TextUtils.equals(mItem.getDataType(), "float") || TextUtils.equals(mItem.getDataType(), "int"))) {
            // Example: dest "5", typing "0" at position 0 gives dend 0 < 1, so it is dropped. Into
            // an empty box dend 0 is not < 0, so a single "0" is still allowed.
            if (TextUtils.equals(mItem.getDataType(), "int") && TextUtils.equals("0", source) && dstart == 0 && dend < dest.length()) {
                return "";
            }
            else if (TextUtils.equals(mItem.getDataType(), "float") && TextUtils.equals(".", source) && (dstart == 0 || dest.length() == 0 )) {
                return "0" + source;
            }
            else if(TextUtils.equals(mItem.getDataType(), "float")) {
                // The inserted text replaces dest between dstart and dend, so the dot index and
                // length are measured on the resulting text.
                String fullInput = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                int dotPosition = fullInput.indexOf(".");
                // Only text added after the dot is limited, so digits inserted before it are never
                // rejected. A dot at index 0 gives -1 below and never rejects.
                if (dotPosition != -1 && dstart > dotPosition) {
                    int digitsAfterDot = dotPosition > 0 ? fullInput.length() - dotPosition - 1 : -1;
                    // Example: with getFloatFactor() 100, ceil(log10(100)) is 2. dest "1.23" plus
                    // "4" at 4 gives "1.234", which has 3 digits after the dot, so the "4" is
                    // dropped. A factor of 1 gives 0, which blocks every fraction digit.
                    if (digitsAfterDot > Math.ceil(Math.log10(mItem.getFloatFactor()))) {
                        return "";
                    }
                }
            }
        }
        return source;
    }

    private void focusAndShowKeyboard(View itemView, View v) {
        mContent.requestFocus();
        showSoftKeyboard(itemView.getContext(), mContent);
    }

    /**
     * Runs for every emitted text change. It stores the new text on the item and re-evaluates the
     * colours at once. It does nothing if the bound item is not an InputItem.
     */
    private void onContentChanged(String newContent) throws Exception {
        if (mItem != null && mItem instanceof InputItem) {
            InputItem inputItem = (InputItem) mItem;
            inputItem.setContent(newContent);
            updateColors(inputItem);
        }
    }

    /**
     * Required fields turn red when empty or not matching, unless validation errors are ignored.
     * Optional fields stay neutral when empty and turn red only when non-empty text fails
     * matches(), whatever the ignore flag.
     */
    private void updateColors(InputItem inputItem) {
        if (inputItem.isRequired()) {
            boolean contentValid = !TextUtils.isEmpty(inputItem.getContent())
                    && inputItem.matches();
            if (!inputItem.isIgnoreValidationErrors() && !contentValid) {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.request_color));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.request_color));
            } else {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.dark));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_color));
            }
        } else {
            if (TextUtils.isEmpty(inputItem.getContent())) {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.dark));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_color));
            } else {
                boolean contentValid = inputItem.matches();
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), contentValid ? R.color.dark : R.color.request_color));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), contentValid ? R.color.text_color : R.color.request_color));
            }
        }
    }

    @Override
    public void addTextWatcher(TextWatcher watcher) {
        // setFilters replaces any filters already on the box. Calling this twice keeps one filter
        // but adds the watcher twice.
        InputFilter[] inputFilters = new InputFilter[1];
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> filterInput(source, start, end, dest, dstart, dend);
        inputFilters[0] = inputFilter;
        mContent.setFilters(inputFilters);
        mContent.addTextChangedListener(watcher);
    }

    @Override
    public void bind(View itemView) {
        mTitle = itemView.findViewById(R.id.title);
        mContent = itemView.findViewById(R.id.content);
    }

    @Override
    public void showData(Object data) {
        // mBound stays false while the views are filled. It is set true at the end even when data
        // is not an InputItem.
        mBound = false;
        if (data instanceof InputItem) {
            InputItem inputItem = (InputItem) data;
            if(changeDisposable != null) changeDisposable.dispose();
            mItem = inputItem;
            mTitle.setText(inputItem.getName());
            if (!TextUtils.equals(inputItem.getDataType(), "string")) {
                if (TextUtils.equals(inputItem.getDataType(), "int")) {
                    mContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (TextUtils.equals(inputItem.getDataType(), "float")) {
                    mContent.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                mContent.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            updateColors(inputItem);
            // The old text is cleared before the new content is appended, so a recycled box never
            // shows the previous item's input.
            mContent.getText().clear();
            if (!TextUtils.isEmpty(inputItem.getContent()))
                mContent.append(inputItem.getContent());
            // Each emitted text goes through getNewText into onContentChanged, which updates
            // mItem.
            changeDisposable = ViewKt.getTextChanges(mContent)
                    .map(YUIEvent.TextChange::getNewText)
                    .subscribe(text -> onContentChanged(text));
        }
        mBound = true;
    }

    public void showSoftKeyboard(Context ctx, EditText edit) {
        // A null box is ignored. SHOW_IMPLICIT asks for the keyboard without forcing it.
        if (edit != null) {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
