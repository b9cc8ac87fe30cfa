/*
 * Edits a PriceItem's price in an input row, reusing the title, text box and subscription handling
 * of InputViewHolder. showData writes the stored price as plain text with a '.' separator and
 * passes it through MoneyTextWatcher.formatPrice. It then subscribes to changes, which parse the
 * text back into a Double on the item. addTextWatcher keeps the inherited number filter and adds a
 * length limit and a price formatting watcher.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.design.view.watchers.PriceTextWatcher;
import com.selmetec.youla.features.dynamic.presentation.MoneyTextWatcher;
import com.selmetec.youla.features.dynamic.presentation.model.PriceItem;
import com.selmetec.youla.presentation.events.YUIEvent;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ViewKt;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PriceViewHolder extends InputViewHolder {

    public PriceViewHolder(View itemView, DynamicAdapter.OnItemActionListener listener) {
        super(itemView, listener);
    }

    /**
     * Non-breaking spaces, which may appear when the price is formatted, are removed before
     * parsing. Text that cannot be parsed gives the fallback -1.0, and the price is then stored as
     * null.
     */
    private void onPriceChanged(String newPrice) throws Exception {
        if (mItem != null && mItem instanceof PriceItem) {
            PriceItem priceItem = (PriceItem) mItem;
            Double price = TypeFormatter.parseDoubleSafely(newPrice.replaceAll("\u00A0", ""), -1.0);
            priceItem.setPrice(price.doubleValue() == -1.0 ? null : price);
            updatePriceColors(priceItem);
        }
    }

    /**
     * Unlike updateColors, only required prices are checked, and only for being filled. Optional
     * prices always keep neutral colours.
     */
    private void updatePriceColors(PriceItem priceItem) {
        if (priceItem.isRequired()) {
            boolean contentValid = priceItem.isFilled();
            mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), contentValid ? R.color.dark : R.color.request_color));
            mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), contentValid ? R.color.text_color : R.color.request_color));
        } else {
            mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.dark));
            mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_color));
        }
    }

    @Override
    public void addTextWatcher(TextWatcher watcher) {
        // The superclass sets the filters to a single filterInput filter. Index 0 read below is
        // that filter, so both run, in array order.
        super.addTextWatcher(watcher);
        InputFilter filter = null;
        InputFilter[] currentFilters = mContent.getFilters();
        if (currentFilters != null && currentFilters.length > 0) {
            filter = currentFilters[0];
        }
        InputFilter newFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Length is counted on dest with source replacing its selected range, with
                // non-breaking spaces removed. The limit is 10 characters, or 13 when a dot is
                // present. For example, 10 digits pass and an 11th is dropped.
                String newText = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
                int newInputMaxLength = newText.contains(".") ? 13: 10;

                String washNewText = newText.replaceAll("\u00A0", "");
                if(!TextUtils.isEmpty(washNewText)) {
                    if (washNewText.length() > newInputMaxLength) {
                        return "";
                    }
                }
                return source;
            }
        };
        InputFilter[] inputFilters;
        if (filter == null) {
            inputFilters = new InputFilter[]{newFilter};
        }
        else {
            inputFilters = new InputFilter[]{filter, newFilter};
        }
        mContent.setFilters(inputFilters);

        // A separate price watcher is added after the caller's watcher, which the superclass
        // already registered.
        mContent.addTextChangedListener(PriceTextWatcher.setup("", mContent, Long.MAX_VALUE));
    }

    @Override
    public void showData(Object data) {
        mBound = false;
        if (data instanceof PriceItem) {
            PriceItem priceItem = (PriceItem) data;
            // The previous subscription is disposed before mItem changes, so edits made here do
            // not reach the old item.
            if(changeDisposable != null) changeDisposable.dispose();
            mItem = priceItem;
            mTitle.setText(priceItem.getName());
            updatePriceColors(priceItem);
            // A "string" type leaves the input type as it was. Any other type that is not "int"
            // gets decimal number input.
            if (!TextUtils.equals(priceItem.getDataType(), "string")) {
                if (TextUtils.equals(priceItem.getDataType(), "int")) {
                    mContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    mContent.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                }
            }

            if (priceItem.getPrice() != null) {
                // Grouping is off, at least zero fraction digits are used, and the separator is
                // fixed to '.' for any locale. Example: 1500.5 formats as "1500.5" before
                // formatPrice.
                final BigDecimal bd = new BigDecimal(priceItem.getPrice());
                final DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.getDefault());
                dfs.setDecimalSeparator('.');

                final DecimalFormat df = new DecimalFormat();
                df.setMinimumFractionDigits(0);
                df.setGroupingUsed(false);
                df.setDecimalFormatSymbols(dfs);
                String prePrice = df.format(bd);
                mContent.setText(MoneyTextWatcher.formatPrice(prePrice));
                // The cursor moves to the end so typing continues after the shown price.
                mContent.setSelection(mContent.getText().length());
            } else {
                mContent.setText(null);
            }

            changeDisposable = ViewKt.getTextChanges(mContent)
                    .map(YUIEvent.TextChange::getNewText)
                    .subscribe(text -> onPriceChanged(text));
        }
        mBound = true;
    }
}
