/*
 * Collects a person's first name, surname, middle name and phone for delivery, prefills them from
 * the signed-in account, and passes the result to a callback. Views are bound in onCreateView.
 * onActivityCreated then restores or creates the UserDeliveryData holder, prefills the fields, and
 * attaches a phone-reformatting watcher and focus listeners. Tapping the accept button runs
 * validateData, which flags empty or invalid fields and shows one alert. Only when that passes are
 * the fields copied into the holder and passed to OnAcceptBuyerInfoListener. The holder survives
 * recreation through the saved-instance Bundle.
 */
package com.selmetec.youla.fragments.add_product;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.delivery.UserDeliveryData;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.StringKt;
import com.selmetec.youla.utils.YPhoneValidator;

import java.util.Locale;

public class SellerInfoFragment extends YFragment {
    /**
     * Bundle key under which onSaveInstanceState stores userDeliveryData and onActivityCreated
     * reads it back.
     */
    private static final String KEY_USER_DELIVERY = "user_delivery_data_key";

    /**
     * Host captured in onCreateView; used for the back-navigation check, the application lookup
     * and the alert dialog builder.
     */
    private Context context;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which sets the bound view fields
     * back to null.
     */
    private Unbinder unbinder;

    @BindView(R.id.user_name)
    EditText userNameTextView;

    @BindView(R.id.user_surname)
    EditText userSurnameTextView;

    @BindView(R.id.user_lastname)
    EditText userLastnameTextView;

    /**
     * Holds the phone in display form, with locale grouping and a leading "+"; acceptCity strips
     * it back to bare digits.
     */
    @BindView(R.id.user_phone)
    EditText userPhoneTextView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Result object that acceptCity fills and sends to the listener; created empty when nothing
     * was saved.
     */
    private UserDeliveryData userDeliveryData;
    private YPhoneValidator phoneValidator;
    /**
     * Receiver of the filled UserDeliveryData, set through getInstance or setListener before the
     * accept button is used.
     */
    private OnAcceptBuyerInfoListener listener;

    public void setListener(OnAcceptBuyerInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Factory that wires the listener in at creation.
     */
    public static SellerInfoFragment getInstance(@NonNull OnAcceptBuyerInfoListener listener) {
        SellerInfoFragment sellerInfoFragment = new SellerInfoFragment();
        sellerInfoFragment.setListener(listener);
        return sellerInfoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false means the container only supplies layout params; the fragment manager
        // attaches the view itself.
        View view = inflater.inflate(R.layout.fragment_seller_info, container, false);
        context = getContext();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar back arrow delegates to the host's back handling only when the host is a
        // YActivity; otherwise the tap does nothing.
        toolbar.setNavigationOnClickListener(view -> {if(context instanceof YActivity) ((YActivity) context).onBackPressed();});

        // Restores the holder written by onSaveInstanceState, so a recreated fragment keeps the
        // values it already had.
        if(savedInstanceState != null) {
            userDeliveryData = savedInstanceState.getParcelable(KEY_USER_DELIVERY);
        }

        if(userDeliveryData == null) {
            userDeliveryData = new UserDeliveryData();
        }

        YApplication application = YApplication.getApplication(context);
        phoneValidator = application.getPhoneValidator();
        LocalUser user = application.getAccountManager().getUser();
        // Empty defaults let the fallbacks below test with TextUtils.isEmpty; with no signed-in
        // user the fields are left unfilled.
        String name = "", surname = "", lastname = "", phone = "";

        // Delivery details saved earlier take priority, and the account's first name, last name
        // and phone fill any that are empty. The middle name has no account fallback.
        if(user != null) {

            if(user.delivery != null) {
                name = user.delivery.getFirstName();
                surname = user.delivery.getLastName();
                lastname = user.delivery.getMiddleName();
                phone = user.delivery.getPhone();
            }

            if(TextUtils.isEmpty(name)) {
                name = user.first_name;
            }

            if(TextUtils.isEmpty(surname)) {
                surname = user.last_name;
            }

            if(TextUtils.isEmpty(phone)) {
                phone = user.phone;
            }

            userNameTextView.setText(name);
            userSurnameTextView.setText(surname);
            userLastnameTextView.setText(lastname);
            // The phone is first reduced to digits and then formatted with a leading "+". For
            // example, "+7 (912) 000-00-00" becomes "79120000000" before formatting.
            userPhoneTextView.setText(formatNumber(normalizeNumber(phone)));
        }

        TextWatcher phoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Detached during the rewrite because setText below would otherwise call
                // afterTextChanged again and recurse without end; it is reattached at the end.
                userPhoneTextView.removeTextChangedListener(this);
                String normalizeNumber = normalizeNumber(s.toString());

                // Only text accepted as a global phone number is re-formatted; anything else is
                // shown as the bare normalized digits.
                if(PhoneNumberUtils.isGlobalPhoneNumber(normalizeNumber)) {
                    normalizeNumber = formatNumber(normalizeNumber);
                }

                // The cursor is stored as its distance from the end, so it stays after the same
                // digit when separators are added or removed. Example: text of length 10 with the
                // cursor at 8 gives 2; if the new text has length 12, the cursor goes to 10.
                int cursorPos = userPhoneTextView.getText().length() - userPhoneTextView.getSelectionEnd();
                userPhoneTextView.setText(normalizeNumber);
                int setPos = normalizeNumber.length() - cursorPos;

                // When the new text is shorter than that distance, the cursor goes to the start
                // instead of to a negative index, which setSelection would reject.
                if(setPos <= 0) {
                    setPos = 0;
                }

                userPhoneTextView.setSelection(setPos);
                userPhoneTextView.addTextChangedListener(this);
            }
        };
        userPhoneTextView.addTextChangedListener(phoneTextWatcher);
        // The same listener on all four fields moves the cursor to the end of the text when a
        // field gains focus.
        userNameTextView.setOnFocusChangeListener(editTextOnFocusChangeListener);
        userSurnameTextView.setOnFocusChangeListener(editTextOnFocusChangeListener);
        userLastnameTextView.setOnFocusChangeListener(editTextOnFocusChangeListener);
        userPhoneTextView.setOnFocusChangeListener(editTextOnFocusChangeListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the holder as last filled by acceptCity, or as first created; the text currently
        // in the fields is not copied here.
        outState.putParcelable(KEY_USER_DELIVERY, userDeliveryData);
        super.onSaveInstanceState(outState);
    }

    /**
     * Formats with the device locale's country code. PhoneNumberUtils.formatNumber returns null
     * when it cannot format, and then the input is kept. Any non-empty result gets a "+" prefix if
     * it lacks one, and empty input comes back unchanged.
     */
    private String formatNumber(String number) {
        String countryIsoCode = Locale.getDefault().getCountry();
        String fNumber = PhoneNumberUtils.formatNumber(number, countryIsoCode);

        if (!TextUtils.isEmpty(fNumber) && !TypeFormatter.isNullText(fNumber)) {
            number = fNumber;
        }
        if (!TextUtils.isEmpty(number) && !number.startsWith("+")) {
            number = "+" + number;
        }
        return number;
    }

    /**
     * Reduces a number to bare digits with no "+". Before Lollipop only "+", "-" and spaces are
     * removed. From Lollipop on, PhoneNumberUtils.normalizeNumber also drops other separators and
     * maps letters to keypad digits, and the "+" it keeps is then removed.
     */
    private String normalizeNumber(String number) {
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return number.replace("+", "")
                    .replaceAll("-", "")
                    .replaceAll(" ", "");
        } else {
            return PhoneNumberUtils.normalizeNumber(number).replace("+", "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed before anything was bound.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The selection is posted so it runs after the current focus-change handling, which could
     * otherwise leave the cursor where the user tapped.
     */
    private View.OnFocusChangeListener editTextOnFocusChangeListener = (v, hasFocus) -> {
        if(v != null && hasFocus && v instanceof EditText) {
            final EditText focusedEditText = (EditText) v;
            v.post(() -> focusedEditText.setSelection(focusedEditText.getText().length()));
        }
    };

    /**
     * Checks surname, first name, middle name, then phone, clearing each old error first. Any
     * failure makes the method return false. Only the first failure in that order takes focus and
     * sets the alert text, so a single dialog names the earliest problem. Empty fields get an
     * inline error, but names rejected by StringKt.isValidName do not. Emptiness of names is
     * tested after trimming; the phone is checked in its displayed form by phoneValidator.
     */
    private boolean validateData() {
        boolean valid = true;
        boolean isErrorDialogShown = false;
        String errorDialogText = "";

        userSurnameTextView.setError(null);
        if(TextUtils.isEmpty(userSurnameTextView.getText().toString().trim())) {
            userSurnameTextView.setError(getString(R.string.field_cannot_be_empty));
            userSurnameTextView.requestFocus();
            errorDialogText = getString(R.string.type_surname);
            isErrorDialogShown = true;
            valid = false;
        } else{
            if(!StringKt.isValidName(userSurnameTextView.getText().toString())) {
                userSurnameTextView.requestFocus();
                errorDialogText = getString(R.string.fio_validation_alert);
                isErrorDialogShown = true;
                valid = false;
            }
        }

        userNameTextView.setError(null);
        if(TextUtils.isEmpty(userNameTextView.getText().toString().trim())) {
            userNameTextView.setError(getString(R.string.field_cannot_be_empty));

            if(!isErrorDialogShown) {
                userNameTextView.requestFocus();
                errorDialogText = getString(R.string.type_name);
                isErrorDialogShown = true;
            }
            valid = false;
        } else{
            if(!StringKt.isValidName(userNameTextView.getText().toString())) {
                if(!isErrorDialogShown) {
                    userNameTextView.requestFocus();
                    errorDialogText = getString(R.string.fio_validation_alert);
                    isErrorDialogShown = true;
                }
                valid = false;
            }
        }

        userLastnameTextView.setError(null);
        if(TextUtils.isEmpty(userLastnameTextView.getText().toString().trim())) {
            userLastnameTextView.setError(getString(R.string.field_cannot_be_empty));

            if(!isErrorDialogShown) {
                userLastnameTextView.requestFocus();
                errorDialogText = getString(R.string.type_lastname);
                isErrorDialogShown = true;
            }
            valid = false;
        } else{
            if(!StringKt.isValidName(userLastnameTextView.getText().toString())) {
                if(!isErrorDialogShown) {
                    userLastnameTextView.requestFocus();
                    errorDialogText = getString(R.string.fio_validation_alert);
                    isErrorDialogShown = true;
                }
                valid = false;
            }
        }

        userPhoneTextView.setError(null);
        if(TextUtils.isEmpty(userPhoneTextView.getText().toString())) {
            userPhoneTextView.setError(getString(R.string.field_cannot_be_empty));

            if(!isErrorDialogShown) {
                userPhoneTextView.requestFocus();
                errorDialogText = getString(R.string.type_phone);
                valid = false;
            }
        } else if(!phoneValidator.isValidNumber(userPhoneTextView.getText().toString())) {
            userPhoneTextView.setError(getString(R.string.wrong_number));

            if(!isErrorDialogShown) {
                userPhoneTextView.requestFocus();
                errorDialogText = getString(R.string.type_correct_phone_number);
                valid = false;
            }
        }

        // A single dialog covers all failures and shows the text chosen by the first failing
        // field; OK only dismisses it.
        if(!valid) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.YAlertDialog);
            builder.setMessage(errorDialogText);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
            builder.create().show();
        }

        return valid;
    }

    /**
     * Click handler for the accept button, wired to it through the binding class.
     */
    @OnClick(R.id.accept_city)
    public void acceptCity() {

        if(!validateData()) {
            return;
        }

        // The surname field goes into the last name and the "lastname" field into the middle name.
        userDeliveryData.setFirstName(userNameTextView.getText().toString());
        userDeliveryData.setLastName(userSurnameTextView.getText().toString());
        userDeliveryData.setMiddleName(userLastnameTextView.getText().toString());
        // Stored as bare digits, without the "+" and separators added for display.
        userDeliveryData.setPhone(normalizeNumber(userPhoneTextView.getText().toString()));

        listener.onAcceptBuyerInfo(userDeliveryData);
    }

    /**
     * Callback that receives the filled holder once the form passes validation.
     */
    public interface OnAcceptBuyerInfoListener {
        void onAcceptBuyerInfo(UserDeliveryData userDeliveryData);
    }
}
