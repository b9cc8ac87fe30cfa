package com.selmetec.youla.design.component.phone_input_field;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

/**
 * Phone number input: a dialling code field ("+7" by default) and the number field beside it,
 * formatted as typed for the region of the code. The complete number is "+", the code and the
 * digits of the number, without separators.
 */
public class PhoneInputField extends LinearLayout {

    private static final String DEFAULT_REGION = "RU";
    private static final int DEFAULT_CODE = 7;

    private final PhoneNumberUtil phoneNumberUtil;
    private final EditText codeEditText;
    private final EditText phoneEditText;
    private PhoneTextWatcher phoneTextWatcher;

    public PhoneInputField(Context context) {
        this(context, null);
    }

    public PhoneInputField(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneInputField(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        phoneNumberUtil = PhoneNumberUtil.createInstance(context);

        codeEditText = new EditText(context);
        codeEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        codeEditText.setSingleLine(true);
        addView(codeEditText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        phoneEditText = new EditText(context);
        phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEditText.setSingleLine(true);
        addView(phoneEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        setCode(DEFAULT_CODE);
        // A code typed by hand switches the formatting of the number to that code's region.
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateFormatter(getCode());
            }
        });
    }

    /**
     * "+", the code and the number's digits, e.g. "+79123456789"; null while the number is empty.
     */
    @Nullable
    public String getCompletePhoneNumber() {
        String digits = digitsOf(phoneEditText.getText());
        if (digits.isEmpty()) {
            return null;
        }
        return "+" + getCode() + digits;
    }

    /**
     * True when the complete number is a valid number of its region, so it can be called.
     */
    public boolean isCallable() {
        String number = getCompletePhoneNumber();
        if (number == null) {
            return false;
        }
        try {
            Phonenumber.PhoneNumber parsed = phoneNumberUtil.parse(number, DEFAULT_REGION);
            return phoneNumberUtil.isValidNumber(parsed);
        } catch (NumberParseException e) {
            return false;
        }
    }

    /**
     * Shows [phone]: a number with "+" and code is split into code and number; a number without
     * them is put into the number field under the current code. Null or empty clears the number.
     */
    public void setNumber(@Nullable String phone) {
        if (TextUtils.isEmpty(phone)) {
            phoneEditText.setText("");
            return;
        }
        String national = digitsOf(phone);
        try {
            Phonenumber.PhoneNumber parsed = phoneNumberUtil.parse(
                    phone.startsWith("+") ? phone : "+" + phone, DEFAULT_REGION);
            setCode(parsed.getCountryCode());
            national = String.valueOf(parsed.getNationalNumber());
        } catch (NumberParseException e) {
            // Not an international number: kept as typed under the current code.
        }
        phoneEditText.setText(national);
        phoneEditText.setSelection(phoneEditText.getText().length());
    }

    private void setCode(int code) {
        String text = "+" + code;
        if (!text.equals(codeEditText.getText().toString())) {
            codeEditText.setText(text);
            codeEditText.setSelection(text.length());
        }
        updateFormatter(String.valueOf(code));
    }

    private String getCode() {
        String digits = digitsOf(codeEditText.getText());
        return digits.isEmpty() ? String.valueOf(DEFAULT_CODE) : digits;
    }

    private void updateFormatter(String code) {
        String region;
        try {
            region = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(code));
        } catch (NumberFormatException e) {
            region = PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY;
        }
        if (phoneTextWatcher != null && phoneTextWatcher.getCountryCode().equals(region)) {
            return;
        }
        if (phoneTextWatcher != null) {
            phoneEditText.removeTextChangedListener(phoneTextWatcher);
        }
        phoneTextWatcher = new PhoneTextWatcher(phoneNumberUtil.getAsYouTypeFormatter(region), region);
        phoneEditText.addTextChangedListener(phoneTextWatcher);
    }

    private static String digitsOf(@Nullable CharSequence text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
