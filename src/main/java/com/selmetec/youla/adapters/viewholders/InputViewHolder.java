/*
 * Edits one text or numeric field of a dynamic form. showData sets the keyboard type from the
 * item's data type, refills the text, and subscribes to text changes that write each new text back
 * into the item and recolor the row through validate. addTextWatcher installs a filter that
 * rejects some numeric input, judged by the data type of whichever item is bound when the edit
 * happens. A tap on the row focuses the field and shows the keyboard, and losing focus is reported
 * to the adapter listener.
 */
package com.selmetec.youla.adapters.viewholders;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import clearnet.android.R;

import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.YUIEvent;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.InputItem;
import com.selmetec.youla.utils.ktx.ViewKt;

import io.reactivex.disposables.Disposable;

public class InputViewHolder extends AbsDynamicViewHolder {

    protected TextView mTitle;
    protected AppCompatEditText mContent;
    protected AbsDynamicItem mItem;
    /**
     * Subscription to the field's text changes; replaced on every showData with an InputItem.
     */
    protected Disposable changeDisposable;

    public InputViewHolder(View itemView, DynamicAdapter.OnItemActionListener dynamicAdapterOnItemActionListener) {
        super(itemView, dynamicAdapterOnItemActionListener);
        // mContent is used here, so bind must already have set it.
        itemView.setOnClickListener(v -> {
            mContent.requestFocus();
            showSoftKeyboard(itemView.getContext(), mContent);
        });
        mContent.setOnFocusChangeListener((v, hasFocus) -> {
            // Every focus loss reports 0, whatever the row's position.
            if (!hasFocus)
                dynamicAdapterOnItemActionListener.onFocusLost(0);
        });
    }

    @Override
    public void showData(Object item) {
        // mBound is false while the row is refilled and true at the end, even when the item is not
        // an InputItem.
        mBound = false;
        if (item instanceof InputItem) {
            InputItem inputItem = (InputItem) item;
            // The old subscription writes into the mItem field, so without disposing it here it
            // would write into the new item too, and subscriptions would pile up with each rebind.
            if (changeDisposable != null) changeDisposable.dispose();
            mItem = inputItem;
            mTitle.setText(inputItem.getName());
            // Any other data type keeps the input type the field already had.
            if (TextUtils.equals(inputItem.getDataType(), "string")) {
                mContent.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (TextUtils.equals(inputItem.getDataType(), "int")) {
                mContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (TextUtils.equals(inputItem.getDataType(), "float")) {
                mContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }

            validate(inputItem);

            // Old text from a reused row is cleared; the new subscription starts only after the
            // new content is in.
            mContent.getText().clear();
            if (!TextUtils.isEmpty(inputItem.getContent())) {
                mContent.append(inputItem.getContent());
            }
            // Each change stores the new text in the bound item and revalidates it, so colors
            // follow the typing.
            changeDisposable = ViewKt.getTextChanges(mContent).map(com.selmetec.youla.presentation.events.YUIEvent.TextChange::getNewText).subscribe(text -> {
                if (mItem != null && mItem instanceof InputItem) {
                    ((InputItem) mItem).setContent(text);
                    validate((InputItem) mItem);
                }
            });
        }
        mBound = true;
    }

    @Override
    public void bind(View contentView) {
        mTitle = (TextView) contentView.findViewById(R.id.title);
        mContent = (AppCompatEditText) contentView.findViewById(R.id.content);
    }


    @Override
    public void addTextWatcher(TextWatcher textWatcher) {
        // Rules for numeric items. In "int", a "0" at the start before remaining text is
        // rejected, so there are no leading zeros. In "float", a "." at the start becomes "0.".
        // Digits after the dot are limited to ceil(log10(floatFactor)). For example, factor 100
        // allows 2 digits: adding "5" to "12.34" gives "12.345", which has 3 digits and is
        // rejected. Factor 50 also allows 2.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            // Empty source, as in a deletion, always passes.
            if (!TextUtils.isEmpty(source)) {
                if (mItem != null) {
                    if (TextUtils.equals(mItem.getDataType(), "float") || TextUtils.equals(mItem.getDataType(), "int")) {
                        if (TextUtils.equals(mItem.getDataType(), "int") && TextUtils.equals("0", source)) {
                            // Rejects a 0 typed at the very start of nonempty text, e.g. before
                            // "5"; a 0 in an empty field, or after digits as in "50", is kept.
                            if (dstart == 0 && dend < dest.length()) {
                                return "";
                            }
                        }

                        if (TextUtils.equals(mItem.getDataType(), "float") && TextUtils.equals(".", source)) {
                            // A dot typed at the start or into an empty field gets a 0 before it,
                            // e.g. "." before "5" gives "0.5".
                            if (dstart == 0 || dest.length() == 0) {
                                return "0" + String.valueOf(source);
                            }
                        }

                        if (TextUtils.equals(mItem.getDataType(), "float")) {
                            // The source replaces dest between dstart and dend, so this counts the
                            // characters after the dot in the resulting text.
                            String destBuf = dest.subSequence(0, dstart).toString()
                                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                            int pos = destBuf.indexOf(".");
                            if (pos != -1) {
                                // Only edits after the dot are limited, so digits can still be
                                // typed before it. A dot at index 0 leaves digitsCount at -1,
                                // which always passes, and a factor of 1 gives a limit of 0, so no
                                // digit after the dot is allowed.
                                if (dstart > pos) {
                                    int digitsCount = -1;
                                    if (pos > 0) {
                                        digitsCount = destBuf.length() - pos - 1;
                                    }
                                    if (digitsCount > Math.ceil(Math.log10(mItem.getFloatFactor()))) {
                                        return "";
                                    }

                                }
                            }

                        }

                    }
                }
            }

            // Returning the source unchanged accepts the input as typed.
            return source;
        };
        // setFilters replaces any filters the field had before.
        mContent.setFilters(new InputFilter[]{inputFilter});
        mContent.addTextChangedListener(textWatcher);
    }

    /**
     * Does nothing for a null field.
     */
    public void showSoftKeyboard(Context context, EditText editText) {
        if (editText == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * A required item is shown in the alert color when it is empty or fails matches, unless it
     * ignores validation errors. An optional item stays normal while empty and turns alert only
     * when its content fails matches; its ignore flag is not checked.
     */
    private void validate(InputItem item) {
        if (item.isRequired()) {
            if ((!item.isIgnoreValidationErrors()) &&
                    (TextUtils.isEmpty(item.getContent()) || !item.matches())
            ) {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), com.selmetec.youla.R.color.alert));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), com.selmetec.youla.R.color.alert));
            } else {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), com.selmetec.youla.R.color.primary_text));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), com.selmetec.youla.R.color.accent));
            }

        } else {
            if (TextUtils.isEmpty(item.getContent())) {
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), com.selmetec.youla.R.color.primary_text));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), com.selmetec.youla.R.color.accent));
            } else {
                boolean matches = item.matches();
                mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), !matches ? com.selmetec.youla.R.color.alert : com.selmetec.youla.R.color.primary_text));
                mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), !matches ? com.selmetec.youla.R.color.alert : com.selmetec.youla.R.color.accent));
            }
        }
    }

}
