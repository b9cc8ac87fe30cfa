/*
 * Compound view that pairs a country spinner, a dialling-code field and a number field, keeps the
 * three in step and formats the number as it is typed. Setup inflates the layout, loads the shared
 * country list, preselects the country for the device locale and writes its code with a leading
 * plus. Picking a country rewrites the code field; typing a code that matches a country moves the
 * spinner to it; either way the number field's watcher may be rebuilt for the new country's ISO
 * code. Each path detaches the opposite listener while it writes, so the two updates do not feed
 * each other. Getters build plain or formatted numbers from the selected country's code and the
 * typed text.
 */
package ru.galnorel.phone_input_field;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.selmetec.phonenumbers.NumberParseException;
import com.selmetec.phonenumbers.PhoneNumberUtil;
import com.selmetec.phonenumbers.Phonenumber;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

public class PhoneInputField extends LinearLayout implements AdapterView.OnItemSelectedListener, TextWatcher
{
    //UI
    private Spinner countrySpinner;
    /**
     * Holds only the national part; the getters strip dashes and spaces from it.
     */
    private EditText phoneEditText;
    /**
     * Shows the dialling code with a leading plus; codeTextWatcher strips plus signs before each
     * lookup.
     */
    private EditText codeEditText;

    //Country stash
    private CountryMaster countryMaster;
    /**
     * Set during setup, by a spinner pick and by a typed code that matches a country. Getters that
     * build full numbers prefer its phoneCode over the code field's text.
     */
    private Country selectedCountry;

    //Phone number utils
    private PhoneNumberUtil phoneNumberUtil;
    /**
     * Replaced rather than reconfigured on each country change, so the old instance must be
     * removed from phoneEditText before this field is reassigned, or it would stay attached with
     * no reference left to remove it.
     */
    private PhoneTextWatcher phoneTextWatcher;

    //Analytics
    private Tracker tracker;

    private boolean isEditing = false;

    /**
     * Watches the code field: strips every plus sign, looks the rest up as a phone code and, on a
     * match, selects that country and may rebuild the number watcher. It then writes the text back
     * with one leading plus, which re-enters this watcher, and isEdited blocks that nested call.
     * Example: typing +4+4 gives 44, the first country with code 44 is selected if any, and the
     * field is reset to +44 with the cursor at the end.
     */
    private TextWatcher codeTextWatcher = new TextWatcher()
    {
        private boolean isEdited = true;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            if (isEdited)
            {
                isEdited = false;

                String tel = editable.toString();
                tel = tel.replaceAll("\\+", "");
                Country country = countryMaster.findByPhoneCode(tel);

                // Detaching the spinner listener around setSelection keeps this update from being
                // routed through onItemSelected, which would rewrite the code field again.
                countrySpinner.setOnItemSelectedListener(null);
                if (country != null)
                {
                    selectedCountry = country;

                    phoneEditText.removeTextChangedListener(phoneTextWatcher);

                    if(phoneNumberUtil.a().contains(selectedCountry.isoCode))
                    {
                        phoneTextWatcher = new PhoneTextWatcher(selectedCountry.isoCode);
                        phoneEditText.addTextChangedListener(phoneTextWatcher);
                    }
                    // indexOf falls back to identity here because Country does not override
                    // equals; it finds the object because findByPhoneCode returned it from the
                    // same shared list.
                    countrySpinner.setSelection(countryMaster.getCountries().indexOf(selectedCountry));
                }

                // Written even when no country matches, so an unknown code stays in the field,
                // normalised to a single leading plus.
                String code = "+" + tel;
                codeEditText.setText(code);
                codeEditText.setSelection(code.length());

                countrySpinner.setOnItemSelectedListener(PhoneInputField.this);
                isEdited = true;
            }
        }
    };


    public PhoneInputField(Context context)
    {
        super(context);
        initView();
    }

    public PhoneInputField(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public PhoneInputField(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PhoneInputField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Shared by all constructors. In the layout editor only the layout is inflated; at run time
     * the child views, country list and listeners are wired up. Any exception during setup is sent
     * to the analytics tracker rather than thrown, leaving the fields not yet assigned unset.
     */
    private void initView()
    {
        //init analytics
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this.getContext().getApplicationContext());
        tracker = analytics.newTracker("UA-00000000-0");

        try
        {
            setGravity(Gravity.CENTER);
            // Inflating with this view as root attaches the layout's children directly to this
            // LinearLayout.
            View view = inflate(getContext(), R.layout.view_phone_input_field, this);

            // isInEditMode is true in the layout editor, where the country data and phone utility
            // are not loaded.
            if(!isInEditMode())
            {
                phoneNumberUtil = PhoneNumberUtil.b();

                //spinner
                countrySpinner = (Spinner) view.findViewById(R.id.names_spinner);

                //edittext
                phoneEditText = (EditText) view.findViewById(R.id.editText);
                phoneEditText.requestFocus();

                codeEditText = (EditText) view.findViewById(R.id.code_editText);

                //countries
                countryMaster = CountryMaster.getInstance(getContext());

                //adapter & selection
                CountryAdapter adapter = new CountryAdapter(getContext(), countryMaster.getCountries());
                countrySpinner.setAdapter(adapter);
                String defaultCountry = Locale.getDefault().getCountry();
                // The locale's country is a two-letter region such as RU; when nothing matches,
                // findIndexByIsoCode falls back to the last country.
                countrySpinner.setSelection(countryMaster.findIndexByIsoCode(defaultCountry));

                // Read back from the spinner's selected position so that it matches the row shown.
                selectedCountry = countryMaster.getCountries().get(countrySpinner.getSelectedItemPosition());

                // The initial watcher is built without the condition on phoneNumberUtil that later
                // country changes apply.
                phoneTextWatcher = new PhoneTextWatcher(selectedCountry.isoCode);

                // Listeners are attached before the code is written below, so that write passes
                // through codeTextWatcher, which selects the first country in the list that has
                // the same code.
                countrySpinner.setOnItemSelectedListener(this);
                phoneEditText.addTextChangedListener(phoneTextWatcher);
                codeEditText.addTextChangedListener(codeTextWatcher);

                //accept only input that starts with a digit
                InputFilter inputFilter = new InputFilter()
                {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
                    {
                        // Only the first inserted character is checked, so a paste such as 9 00-1
                        // passes whole while one starting with a plus is dropped. Deletions arrive
                        // with an empty source and still take effect.
                        if (source == null || source.length() <= 0 || !Character.isDigit(source.charAt(0)))
                        {
                            source = "";
                        }
                        else
                        {
                            codeEditText.getText();
                            phoneEditText.getText();
                        }
                        return source;
                    }
                };
                phoneEditText.setFilters(new InputFilter[]{inputFilter});

                String code = "+" + selectedCountry.phoneCode;
                codeEditText.setText(code);
            }
        }
        catch (Exception e)
        {
            tracker.send(new HitBuilders.ExceptionBuilder()
                    .a(e.getMessage())
                    .a(true)
                    .a());
        }
    }

    /**
     * Handles a country pick: stores it, rewrites the code field with the cursor at the end and
     * may rebuild the number watcher. The code watcher is detached during setText so the new code
     * is not looked up again and resolved to a different country that shares it.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id)
    {
        selectedCountry = countryMaster.getCountries().get(pos);

        // The old number watcher is removed unconditionally; if the condition below fails, the
        // number field is left without a formatting watcher.
        phoneEditText.removeTextChangedListener(phoneTextWatcher);

        codeEditText.removeTextChangedListener(codeTextWatcher);
        String code = "+" + selectedCountry.phoneCode;
        codeEditText.setText(code);
        codeEditText.setSelection(code.length());

        if(phoneNumberUtil.a().contains(selectedCountry.isoCode))
        {
            phoneTextWatcher = new PhoneTextWatcher(selectedCountry.isoCode);
            phoneEditText.addTextChangedListener(phoneTextWatcher);
        }
        codeEditText.addTextChangedListener(codeTextWatcher);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }

    /**
     * Returns false and shows an alert when the selected country has no ISO code, when the full
     * number throws NumberParseException, or when the utility's check on the parsed number returns
     * false. When the condition on phoneNumberUtil is not met the number is not checked and true
     * is returned. Any other exception is reported to analytics and also yields true.
     */
    public boolean isValidNumber()
    {
        boolean result = true;
        try
        {
            if(TextUtils.isEmpty(selectedCountry.isoCode))
            {
                result = false;
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.wrong_code)
                        .setPositiveButton("OK", null)
                        .create()
                        .show();
            }
            else
            {
                if(phoneNumberUtil.a().contains(selectedCountry.isoCode))
                {
                    // Built with the plus and country code already in front and dashes and spaces
                    // removed; the ISO code is passed alongside it.
                    String phoneNumber = this.getCompletePhoneNumber();
                    try
                    {
                        Phonenumber.PhoneNumber swissNumberProto = phoneNumberUtil.a(phoneNumber, selectedCountry.isoCode);
                        result = phoneNumberUtil.b(swissNumberProto);
                        if (!result)
                        {
                            new AlertDialog.Builder(getContext())
                                    .setMessage(R.string.wrong_number)
                                    .setPositiveButton("OK", null)
                                    .create()
                                    .show();

                        }
                    }
                    catch (NumberParseException e)
                    {
                        result = false;
                        new AlertDialog.Builder(getContext())
                                .setMessage(R.string.wrong_number)
                                .setPositiveButton("OK", null)
                                .create()
                                .show();
                    }
                }
            }
        }
        catch (Exception e)
        {
            tracker.send(new HitBuilders.ExceptionBuilder()
                    .a(e.getMessage())
                    .a(true)
                    .a());
            result = true;
        }
        return result;
    }

    /**
     * Parsed as a decimal integer, so an empty or non-numeric phone code throws
     * NumberFormatException.
     */
    public int getCountryCode()
    {
        return Integer.valueOf(selectedCountry.phoneCode);
    }

    /**
     * Joins the code and the typed number after removing dashes and spaces; other characters such
     * as parentheses stay. The selected country's code wins, and the code field's text is used
     * only when no country or no code is set. Example: code 7 and 900 123-45-67 give +79001234567.
     */
    public String getCompletePhoneNumber()
    {
        String result = null;
        CharSequence phone = phoneEditText.getText();
        if(phone != null)
        {
            if (selectedCountry == null || TextUtils.isEmpty(selectedCountry.phoneCode))
            {
                result = codeEditText.getText().toString() + phone.toString().replaceAll("-", "").replaceAll(" ", "");
            }
            else
            {
                result = "+" + selectedCountry.phoneCode + phone.toString().replaceAll("-", "").replaceAll(" ", "");
            }
        }
        return result;
    }

    /**
     * The typed number alone, without any code, with dashes and spaces removed.
     */
    public String getPhoneNumber()
    {
        String result = null;
        CharSequence phone = phoneEditText.getText();
        if(phone != null)
        {
            result = phone.toString().replaceAll("-", "").replaceAll(" ", "");
        }
        return result;
    }

    /**
     * Like getCompletePhoneNumber but keeps the typed formatting and puts one space after the
     * code, for example +7 900 123-45-67.
     */
    public String getCompleteFormattedPhoneNumber()
    {
        String result = null;
        CharSequence phone = phoneEditText.getText();
        if(phone != null)
        {
            if (selectedCountry == null || TextUtils.isEmpty(selectedCountry.phoneCode))
            {
                result = codeEditText.getText().toString() + " " + phone.toString();
            }
            else
            {
                result = "+" + selectedCountry.phoneCode + " " + phone.toString();
            }
        }
        return result;
    }

    public String getFormattedPhoneNumber()
    {
        String result = null;
        CharSequence phone = phoneEditText.getText();
        if(phone != null)
        {
            result = phone.toString();
        }
        return result;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable editable)
    {

    }
}
