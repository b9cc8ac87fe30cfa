package com.selmetec.youla.views.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern mPattern;

    /**
     * Zero allows up to nine digits and no point; otherwise, for 3, two digits may follow the
     * point.
     */
    public DecimalDigitsInputFilter(int digitsAfterZero) {
         if (digitsAfterZero == 0)
              mPattern = Pattern.compile("[0-9]{0," + (9) + "}");
         else 
           mPattern = Pattern.compile("[0-9]{0," + (9) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
    }

    // Rejects the edit when the current text no longer matches the allowed number format
    @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
       // Tests dest, the text before this edit; null keeps the edit, empty drops it.
       return (mPattern.matcher(dest).matches()) ? null : "" ;
    }
 }
