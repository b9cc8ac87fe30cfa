/*
 * Formats a decimal price string by putting a non-breaking space before each group of three digits
 * in the integer part, counted from the right, and keeping any part after the dot unchanged; the
 * TextWatcher callbacks do nothing.
 */
package com.selmetec.youla.watchers;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class MoneyTextWatcher implements TextWatcher {

    public static String formatPrice(String price){
        // The length check counts the whole string, fraction included, so "1234" comes back
        // unchanged but "1234.5" becomes "1 234.5".
        if(price.length()<=4) {
            return price;
        }

        boolean hasFraction = false;
        String fraction = null;

        if (price.contains(".")) {
            String[] parts = price.split("\\.");
            price = parts[0];
            fraction = parts.length > 1 ? parts[1] : null;
            hasFraction = true;
        }
        int length = price.length();
        int trimRemainder = length % 3;
        int partsNumber = length / 3;
        int ends[] = new int[partsNumber];

        if (partsNumber > 1 || trimRemainder != 0) {
            if (trimRemainder != 0) {
            } else {
                partsNumber--;
            }
            // Insert positions are counted from the end and length is reread after each insert, so
            // adding a space on the left doesn't shift later positions; for "1234567" the first
            // insert is at 7-6=1 and the second at 8-3=5, giving "1 234 567".
            for (int i = partsNumber; i > 0; i--) {
                length = price.length();
                ends[i - 1] = price.length() - i * 3;
                price = new StringBuilder(price).insert(length - i * 3, "\u00A0").toString();
            }
        }

        if(hasFraction) {
            // A trailing dot is kept, so "12345." gives "12 345.".
            price = price + "." + (TextUtils.isEmpty(fraction)?"":fraction);
        }


        return price;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
