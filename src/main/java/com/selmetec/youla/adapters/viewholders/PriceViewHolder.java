/*
 * Shows an editable price field and keeps the bound PriceItem in step with what the user types.
 * showData titles the row, picks a numeric input type from the item's data type, writes the stored
 * price as plain text and subscribes to text changes. Each change parses the text back into the
 * item and recolors the row. addTextWatcher adds a length-limiting filter and a price-formatting
 * watcher to the same field.
 */
package com.selmetec.youla.adapters.viewholders;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter;
import com.selmetec.youla.models.YUIEvent;
import com.selmetec.youla.models.dynamic.PriceItem;
import com.selmetec.youla.utils.PriceFormatterWatcher;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ViewKt;
import com.selmetec.youla.watchers.MoneyTextWatcher;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PriceViewHolder extends InputViewHolder{


    public PriceViewHolder(View itemView, DynamicAdapter.OnItemActionListener clickListener) {
        super(itemView, clickListener);
    }

    @Override
    public void showData(Object object) {
        mBound = false;
        if (object instanceof PriceItem) {
            PriceItem priceItem = (PriceItem) object;
            // Ends the previous item's text subscription first, so each rebind leaves a single
            // subscriber and an old stream cannot keep writing prices.
            if (changeDisposable != null) changeDisposable.dispose();
            mItem = priceItem;

            mTitle.setText(priceItem.getName());
            validate(priceItem);
            // The "int" type allows digits only, and any other non-"string" type also allows a
            // decimal point. For "string", the input type is left unchanged.
            if (!TextUtils.equals(priceItem.getDataType(),"string")) {
                if (TextUtils.equals(priceItem.getDataType(),"int"))
                    mContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                else
                    mContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            if (priceItem.getPrice() != null) {

                // Formats with no grouping and with '.' as the separator whatever the locale, so
                // 1500.0 becomes "1500" and 12.5 becomes "12.5". This matches the '.' that the
                // length filter looks for.
                BigDecimal val = new BigDecimal(priceItem.getPrice().doubleValue());
                DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
                otherSymbols.setDecimalSeparator('.');
                DecimalFormat formatter = new DecimalFormat();
                formatter.setMinimumFractionDigits(0);
                formatter.setGroupingUsed(false);
                formatter.setDecimalFormatSymbols(otherSymbols);
                String text = formatter.format(val);
                mContent.setText(MoneyTextWatcher.formatPrice(text));
                int length = mContent.getText().length();
                // Puts the cursor after the last character.
                mContent.setSelection(length);
            } else {

                mContent.setText(null);
            }

            changeDisposable = ViewKt.getTextChanges(mContent)
                    .map(com.selmetec.youla.presentation.events.YUIEvent.TextChange::getNewText)
                    .subscribe(newText -> {
                        if (mItem != null && mItem instanceof PriceItem) {
                            PriceItem p = ((PriceItem) mItem);
                            // Non-breaking spaces are stripped before parsing. Text that fails to
                            // parse comes back as -1 and is stored as a null price.
                            Double price = TypeFormatter.parseDoubleSafely(newText.replaceAll("\u00A0",""),(double) -1);
                            p.setPrice(price == -1 ? null : price);
                            validate(p);
                        }
                    });
        }
        mBound = true;
    }

    @Override
    public void addTextWatcher(TextWatcher watcher) {
        super.addTextWatcher(watcher);
        // Only the first existing filter is kept alongside the new one, and setFilters below drops
        // any further filters on the field.
        InputFilter [] numberLettersLimit = mContent.getFilters();
        InputFilter firstFilter = null;
        if (numberLettersLimit != null && numberLettersLimit.length > 0)
            firstFilter = numberLettersLimit[0];

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String s = source.toString();
                // Source replaces the selected range of dest; only the resulting length matters.
                // The limit is 10 characters, or 13 if a '.' is present,
                // with non-breaking spaces not counted. An edit that would push the total past the
                // limit is dropped whole, including a paste.
                String fullS = dest.subSequence(0, dstart) + s + dest.subSequence(dend, dest.length());
                int maxLength = fullS.contains(".") ? 13 : 10;

                String fullSWithoutSeparator = fullS.replaceAll("\u00A0","");
                // Example: dest "1234567890" with "1" typed at the end gives 11 characters against
                // a limit of 10, so the input is rejected. Typing "." instead gives "1234567890."
                // against a limit of 13, so it is kept.
                if (!TextUtils.isEmpty(fullSWithoutSeparator) && fullSWithoutSeparator.length() > maxLength)
                    return "";
                else
                    return source;
            }
        };
        InputFilter [] filters;
        if (firstFilter == null)
            filters = new InputFilter[]{
                    filter
            };
        else
            filters = new InputFilter[]{
                firstFilter,
                        filter
        };

        mContent.setFilters(filters);

        // Added after the watchers from super, so it is called after them on every text change.
        PriceFormatterWatcher priceFormatterWatcher = PriceFormatterWatcher.setup("", mContent, null, Long.MAX_VALUE);
        mContent.addTextChangedListener(priceFormatterWatcher);
    }

    /**
     * Required items show alert colors on the title and content until filled. Optional items
     * always get the normal colors.
     */
    private void validate(PriceItem item) {
        if (item.isRequired()) {
            boolean filled = item.isFilled();

            mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), filled ? R.color.primary_text : R.color.alert));
            mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), filled ? R.color.accent : R.color.alert));
        } else {

            mTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_text));
            mContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.accent));
        }
    }

}
