package com.selmetec.youla.views.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern mPattern;

    /**
     * Zero allows up to nine digits and no point; otherwise, for 3, three digits may follow the
     * point.
     */
    public DecimalDigitsInputFilter(int digitsAfterZero) {
         if (digitsAfterZero == 0)
              mPattern = Pattern.compile("[0-9]{0," + (9) + "}");
         else 
           mPattern = Pattern.compile("[0-9]{0," + (9) + "}+((\\.[0-9]{0," + (digitsAfterZero) + "})?)||(\\.)?");
    }

    // Rejects the edit when the text after it would not match the allowed number format
    @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
       // Tests the text as it would stand after this edit; null keeps the edit, empty drops it.
       String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
               + dest.subSequence(dend, dest.length());
       return (mPattern.matcher(result).matches()) ? null : "" ;
    }
 }
