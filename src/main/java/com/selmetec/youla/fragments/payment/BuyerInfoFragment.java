/*
 * Form for a buyer's delivery details: street address with autocomplete and geocoding, office or
 * room, surname, name, middle name and phone. The mode value picks which sections are shown,
 * checked and copied into the result. Fields are prefilled from the account's local user,
 * sometimes through an asynchronous reverse-geocode of the user's location. Typing in the address
 * field clears the resolved location, and picking a suggestion resolves a new one. On accept, from
 * the button or on back in modes 1 to 3, validateInput checks the active sections and a new
 * UserDeliveryData goes to the listener.
 */
package com.selmetec.youla.fragments.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.user.FragmentContainerActivity;
import com.selmetec.youla.adapters.AddressAutoCompleteAdapter;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.Prediction;
import com.selmetec.youla.models.UserDeliveryData;
import com.selmetec.youla.models.geo.GeoObject;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.utils.GeoCoder;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.DelayAutoCompleteTextView;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Locale;

import ru.galnorel.phone_input_field.PhoneUtils;

/**
 * The fragment is itself the address field's TextWatcher. That watcher is attached in e and
 * detached in f, and it is also detached while a picked suggestion is being resolved.
 */
public class BuyerInfoFragment extends YFragment implements TextWatcher, View.OnFocusChangeListener, AdapterView.OnItemClickListener, FragmentContainerActivity.OnBackPressListener, DelayAutoCompleteTextView.DropDownListener {
    /**
     * Assigned in a. It is used for the account manager, the geocoder, colours and the error
     * dialog, so it is null before a runs.
     */
    private Context context;

    private Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.userAddressTextView)
    DelayAutoCompleteTextView userAddressTextView;
    @BindView(R.id.userOfficeTextView)
    EditText userOfficeTextView;
    @BindView(R.id.userSurnameTextView)
    EditText userSurnameTextView;
    @BindView(R.id.userNameTextView)
    EditText userNameTextView;
    @BindView(R.id.userLastnameTextView)
    EditText userLastnameTextView;
    @BindView(R.id.userPhoneTextView)
    EditText userPhoneTextView;
    @BindView(R.id.contentWrapper)
    LinearLayout contentWrapper;
    @BindView(R.id.addressTitleTextView)
    TextView addressTitleTextView;
    @BindView(R.id.addressLabelTextView)
    TextView addressLabelTextView;
    @BindView(R.id.phoneWrapper)
    View phoneWrapper;
    @BindView(R.id.fioWrapper)
    View fioWrapper;
    @BindView(R.id.acceptButtonWrapper)
    View acceptButtonWrapper;
    @BindView(R.id.officeWrapper)
    View officeWrapper;
    @BindView(R.id.officeSeparatorView)
    View officeSeparatorView;
    @BindView(R.id.addressWrapper)
    View addressWrapper;
    @BindView(R.id.dropdownOverlayView)
    View dropdownOverlayView;

    private LocalUser localUser;
    /**
     * Working copy of the address and its resolved location. The name and phone fields are read
     * directly from the views instead. Every edit to the address text sets the location back to
     * null, and validation then rejects the address until a suggestion is resolved again.
     */
    private UserDeliveryData deliveryData;
    private AddressAutoCompleteAdapter addressAdapter;
    private GoogleApiClient apiClient;
    private GeoObject geoObject;

    @BindView(R.id.dropdownAnchor)
    View dropdownAnchor;
    private OnAcceptBuyerInfoListener acceptListener;
    /**
     * Only read by the default (mode 0) layout branch. In mode 3 the office row stays visible
     * whatever this is set to.
     */
    private boolean officeEnabled = true;
    // 0 - all fields, 1 - full name, 2 - phone, 3 - address
    private int mode = 0;

    public BuyerInfoFragment() {

    }

    public void setOfficeEnabled(boolean officeEnabled) {
        this.officeEnabled = officeEnabled;
    }

    public void setAcceptListener(OnAcceptBuyerInfoListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    public void setGeoObject(GeoObject geoObject) {
        this.geoObject = geoObject;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setApiClient(GoogleApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The new instance keeps mode 0 and the office row enabled. setMode and setOfficeEnabled must
     * be called before d runs, because the layout is chosen there only once.
     */
    public static BuyerInfoFragment newInstance(OnAcceptBuyerInfoListener listener, GeoObject object, GoogleApiClient apiClient) {
        BuyerInfoFragment fragment = new BuyerInfoFragment();
        fragment.setAcceptListener(listener);
        fragment.setGeoObject(object);
        fragment.setApiClient(apiClient);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_info, container, false);
        context = k();
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toolbar navigation does something only when the host context is a YActivity.
                if (context instanceof YActivity) {
                    ((YActivity) context).onBackPressed();
                }
            }
        });

        YAccountManager accountManager = new YAccountManager(context);
        localUser = accountManager.getLocalUser();
        deliveryData = new UserDeliveryData();
        prefillFields();

        // Without a geoObject there is no autocomplete adapter, and the address section is hidden.
        // Mode 3 later shows the section again, but without autocomplete.
        if (geoObject != null) {
            setupAddressAutocomplete();
        } else {
            addressWrapper.setVisibility(View.GONE);
        }

        TextWatcher phoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself so that its own setText does not call
                // afterTextChanged again. It is added back at the end.
                userPhoneTextView.removeTextChangedListener(this);

                // Separators and '+' are stripped first, and the text is formatted only if the
                // result passes isGlobalPhoneNumber. Below Lollipop, for example, "+7 912-345"
                // becomes "7912345" before that check.
                String json = normalizePhone(s.toString());
                if (PhoneNumberUtils.isGlobalPhoneNumber(json)) {
                    json = formatPhone(json);
                }

                // Keeps the cursor the same distance from the end across the rewrite. With 12
                // characters and the cursor at 10, the distance is 2; if the new text has 14
                // characters, the cursor goes to 12.
                int retractedSelectionStart = userPhoneTextView.getText().length() - userPhoneTextView.getSelectionEnd();
                userPhoneTextView.setText(json);
                userPhoneTextView.setSelection(json.length() - retractedSelectionStart);

                userPhoneTextView.addTextChangedListener(this);
            }
        };
        userPhoneTextView.addTextChangedListener(phoneTextWatcher);

        userAddressTextView.setOnFocusChangeListener(this);

        updateLayoutForMode();
    }

    /**
     * The first switch sets shared chrome for the single-section modes 1 to 3. The second switch
     * chooses which sections are visible, the toolbar title and which field gets focus.
     */
    private void updateLayoutForMode() {
        switch (mode) {
            case 1:
            case 2:
            case 3:
                addressTitleTextView.setText(R.string.address_title);
                contentWrapper.setPadding(contentWrapper.getPaddingLeft(), ScreenUtils.dpToPx(24), contentWrapper.getPaddingRight(), contentWrapper.getPaddingBottom());
                // The accept button is hidden in these modes, and handleBackPress calls acceptInfo
                // instead.
                acceptButtonWrapper.setVisibility(View.GONE);

                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) dropdownOverlayView.getLayoutParams();
                marginLayoutParams.topMargin = ScreenUtils.dpToPx(74);

                break;
            default:
                // In mode 0 with the office disabled, the address title text changes and the
                // office row and its separator are hidden.
                if (!officeEnabled) {
                    addressTitleTextView.setText(R.string.address_button_text);
                    officeWrapper.setVisibility(View.GONE);
                    officeSeparatorView.setVisibility(View.GONE);
                }
                break;
        }

        switch (mode) {
            case 1:
                addressWrapper.setVisibility(View.GONE);
                phoneWrapper.setVisibility(View.GONE);
                fioWrapper.setVisibility(View.VISIBLE);
                toolbar.setTitle(R.string.editMode_title);

                // Focus goes to the surname field if it is empty, otherwise to the middle name
                // field if that is empty, otherwise to the name field. If surname and middle name
                // are both filled, the name field gets focus even when it is empty.
                EditText focusedField = userNameTextView;
                if (TextUtils.isEmpty(userSurnameTextView.getText())) {
                    focusedField = userSurnameTextView;
                } else if (TextUtils.isEmpty(userLastnameTextView.getText())) {
                    focusedField = userLastnameTextView;
                }

                focusField(focusedField);

                break;
            case 2:
                addressWrapper.setVisibility(View.GONE);
                phoneWrapper.setVisibility(View.VISIBLE);
                fioWrapper.setVisibility(View.GONE);
                toolbar.setTitle(R.string.set_phone);

                focusField(userPhoneTextView);

                break;
            case 3:
                // The address section is made visible here even when d hid it for a null
                // geoObject.
                addressWrapper.setVisibility(View.VISIBLE);
                phoneWrapper.setVisibility(View.GONE);
                fioWrapper.setVisibility(View.GONE);
                toolbar.setTitle(R.string.editMode_choose_address);
                addressTitleTextView.setVisibility(View.GONE);

                // Focus is set only when autocomplete exists. The office field gets focus if it is
                // empty, otherwise the address field does.
                if (geoObject != null) {
                    EditText focusedAddressField = userAddressTextView;
                    if (TextUtils.isEmpty(userOfficeTextView.getText())) {
                        focusedAddressField = userOfficeTextView;
                    }

                    focusField(focusedAddressField);
                }

                break;
        }
    }

    private void focusField(EditText field) {
        field.requestFocus();
        showKeyboard(field);
    }

    @OnClick(R.id.acceptButton)
    public void acceptInfo() {
        boolean validated = validateInput();

        if (validated) {
            UserDeliveryData outData = new UserDeliveryData();

            if (mode == 0 || mode == 3) {
                // Street and location come from deliveryData, which holds the value set by a
                // picked suggestion or by prefill, not the typed text. The room is read straight
                // from its field.
                outData.setLocation(deliveryData.getLocation());
                outData.setAddressStreet(deliveryData.getAddressStreet());
                outData.setAddressRoom(userOfficeTextView.getText().toString().trim());
            }

            if (mode == 0 || mode == 1) {
                outData.setFirstName(userNameTextView.getText().toString().trim());
                // The surname field maps to lastName, and userLastnameTextView maps to middleName.
                outData.setLastName(userSurnameTextView.getText().toString().trim());
                outData.setMiddleName(userLastnameTextView.getText().toString().trim());
            }

            if (mode == 0 || mode == 2) {
                // The phone is stored in normalized form, without '+' or separators.
                outData.setPhone(normalizePhone(userPhoneTextView.getText().toString().trim()));
            }

            acceptListener.onBuyerInfoAccepted(outData);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view != null) {
            userAddressTextView.setFilteringEnabled(hasFocus);

            if (hasFocus) {
                applyFocusedStyle();
            } else {
                applyUnfocusedStyle();
            }
        }
    }

    /**
     * Restores the compact view: right-aligned 14sp text, width set to wrap content, labels shown.
     * The title stays hidden in mode 3, where updateLayoutForMode hid it.
     */
    private void applyUnfocusedStyle() {
        if (mode != 3) {
            addressTitleTextView.setVisibility(View.VISIBLE);
        }

        addressLabelTextView.setVisibility(View.VISIBLE);
        userAddressTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        userAddressTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        userAddressTextView.setHint(R.string.address_hint_unfocused);
        userAddressTextView.setTextColor(ContextCompat.c(context, R.color.text_color));
        userAddressTextView.setHintTextColor(ContextCompat.c(context, R.color.hint_color));

        userAddressTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Switches to the full-width editing view: left-aligned 16sp text with the labels hidden. It
     * moves the cursor to the end and opens the keyboard.
     */
    private void applyFocusedStyle() {
        addressTitleTextView.setVisibility(View.GONE);
        addressLabelTextView.setVisibility(View.GONE);
        userAddressTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        userAddressTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        userAddressTextView.setHint(R.string.editMode_choose_address);
        userAddressTextView.setTextColor(ContextCompat.c(context, R.color.black));
        userAddressTextView.setHintTextColor(ContextCompat.c(context, R.color.toolbar));

        userAddressTextView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        userAddressTextView.setSelection(userAddressTextView.getText().length());

        showKeyboard(userAddressTextView);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final Prediction prediction = addressAdapter.getPrediction(position);
        // This flag is turned off again in both callbacks, whatever the lookup outcome.
        userAddressTextView.setNotDismissDropdown(true);
        // Detached so the setText calls below do not reach afterTextChanged and wipe the location.
        // It is added back once the lookup resolves or fails.
        userAddressTextView.removeTextChangedListener(this);

        showLoading();
        GeoCoder.getLocation(context, prediction.placeId, false, new GeoCoder.OnGetLocationListener() {
            @Override
            public void onLocationResolved(FeatureLocation userLocation, FeatureLocation streetLocation) {
                hideLoading();
                // The views may already be unbound, and therefore null, when the lookup returns;
                // the callback then stops.
                if (userAddressTextView == null) {
                    return;
                }
                if (streetLocation.isStreetAddress()) {
                    userAddressTextView.setNotDismissDropdown(false);
                    onPredictionSelected(prediction, streetLocation);
                } else {
                    userAddressTextView.setNotDismissDropdown(false);
                    if (!prediction.primaryText.equals(userAddressTextView.getText().toString())) {
                        userAddressTextView.setText(prediction.primaryText);
                        userAddressTextView.setSelection(prediction.primaryText.length());
                    }
                }
                userAddressTextView.addTextChangedListener(BuyerInfoFragment.this);
            }

            @Override
            public void onLocationFailed(FeatureLocation userLocation) {
                hideLoading();
                if (userAddressTextView == null) {
                    return;
                }
                userAddressTextView.setNotDismissDropdown(false);
                userAddressTextView.addTextChangedListener(BuyerInfoFragment.this);
            }
        });
    }

    /**
     * setText runs while the fragment's address watcher is detached, so the location stored just
     * before is kept. Focus then moves to the office field.
     */
    private void onPredictionSelected(Prediction prediction, FeatureLocation streetLocation) {
        deliveryData.setAddressStreet(prediction.primaryText);
        deliveryData.setLocation(streetLocation);

        userAddressTextView.setText(prediction.primaryText);
        userAddressTextView.dismissDropDown();
        hideLoadingIndicator();
        applyUnfocusedStyle();
        userOfficeTextView.requestFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any change to the address text makes the resolved location invalid. For example, adding
        // one character after picking a street leads validateInput to report no_address.
        deliveryData.setLocation(null);
    }

    @Override
    public void g() {
        super.g();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void f() {
        super.f();

        userAddressTextView.setOnFocusChangeListener(null);
        userAddressTextView.removeTextChangedListener(this);
    }

    @Override
    public void e() {
        super.e();

        userAddressTextView.setOnFocusChangeListener(this);
        userAddressTextView.addTextChangedListener(this);
    }

    /**
     * Suggestions wait 1000 ms with a threshold of 3 and a search threshold of 5. The adapter
     * receives the geoObject's name. Item clicks go to onItemClick, because the view's own click
     * handling is turned off.
     */
    private void setupAddressAutocomplete() {
        userAddressTextView.setOnItemClickListener(this);
        userAddressTextView.setAutoCompleteDelay(1000);
        userAddressTextView.setThreshold(3);
        userAddressTextView.setSearchThreshold(5);
        userAddressTextView.setDropDownListener(this);

        addressAdapter = new AddressAutoCompleteAdapter(context, userAddressTextView, apiClient, geoObject.getName());
        userAddressTextView.setAdapter(addressAdapter);
        userAddressTextView.setHandleItemClick(false);
        userAddressTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Enter or the search IME action starts a search. The listener returns true for
                // every action, so it consumes each one.
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        || i == EditorInfo.IME_ACTION_SEARCH) {
                    userAddressTextView.startSearch();
                }
                return true;
            }
        });
    }

    @Override
    public boolean handleBackPress() {
        boolean canBack = mode == 0;
        if (!canBack) {
            acceptInfo();
        }

        return canBack;
    }

    /**
     * Checks run in a fixed order: address, surname, name, middle name, then phone. Every failing
     * field gets an error marker, but only the first takes focus and supplies the dialog message.
     */
    private boolean validateInput() {
        String errorMessage = "";
        boolean focused, success;
        focused = false;
        success = true;

        if (geoObject != null && (mode == 0 || mode == 3)) {
            if (TextUtils.isEmpty(userAddressTextView.getText().toString().trim())) {
                success = false;
                focused = true;

                userAddressTextView.setError(c(R.string.error_invalid_field));
                errorMessage = c(R.string.fill_the_field);
                userAddressTextView.requestFocus();
            } else if(deliveryData.getLocation() == null || deliveryData.getLocation().isEmpty() || deliveryData.getLocation().isEmptyLatLng()) {
                success = false;
                focused = true;

                userAddressTextView.setError(c(R.string.no_address));
                errorMessage = c(R.string.no_address);
                userAddressTextView.requestFocus();
            }
        }

        // localUser is dereferenced without a check here, so it must be non-null, unlike in
        // prefillFields.
        UserDeliveryData savedDelivery = localUser.getDelivery();

        if (mode == 0 || mode == 1) {
            // Mode 0 always requires the field. Mode 1 requires it only if the saved delivery
            // already has a non-blank value. For example, in mode 1 with a blank saved last name,
            // an empty surname field passes.
            boolean validateSurname = mode != 1 || (savedDelivery != null && !TypeFormatter.isBlank(savedDelivery.getLastName()));
            userSurnameTextView.setError(null);
            if (validateSurname) {
                if (TextUtils.isEmpty(userSurnameTextView.getText().toString().trim())) {
                    success = false;

                    userSurnameTextView.setError(c(R.string.error_invalid_field));
                    if (!focused) {
                        focused = true;
                        errorMessage = c(R.string.write_the_surname);
                        userSurnameTextView.requestFocus();
                    }
                }
            }

            boolean validateName = mode != 1 || (savedDelivery != null && !TypeFormatter.isBlank(savedDelivery.getFirstName()));
            userNameTextView.setError(null);
            if (validateName) {
                if (TextUtils.isEmpty(userNameTextView.getText().toString().trim())) {
                    success = false;

                    userNameTextView.setError(c(R.string.error_invalid_field));
                    if (!focused) {
                        focused = true;
                        errorMessage = c(R.string.write_the_name);
                        userNameTextView.requestFocus();
                    }
                }
            }

            boolean validateMiddleName = mode != 1 || (savedDelivery != null && !TypeFormatter.isBlank(savedDelivery.getMiddleName()));
            userLastnameTextView.setError(null);
            if (validateMiddleName) {
                if (TextUtils.isEmpty(userLastnameTextView.getText().toString().trim())) {
                    success = false;

                    userLastnameTextView.setError(c(R.string.error_invalid_field));
                    if (!focused) {
                        focused = true;
                        errorMessage = c(R.string.write_the_lastname);
                        userLastnameTextView.requestFocus();
                    }
                }
            }
        }

        if (mode == 0 || mode == 2) {
            userPhoneTextView.setError(null);
            boolean validatePhone = mode != 2 || (savedDelivery != null && !TypeFormatter.isBlank(savedDelivery.getPhone()));

            if (validatePhone) {
                if (TextUtils.isEmpty(userPhoneTextView.getText().toString().trim())) {
                    success = false;

                    userPhoneTextView.setError(c(R.string.error_invalid_field));
                    if (!focused) {
                        focused = true;
                        errorMessage = c(R.string.write_the_phone);
                        userPhoneTextView.requestFocus();
                    }
                }
            }

            // The format check runs whenever the phone is non-empty, even in mode 2 where an empty
            // phone is allowed. Its error replaces any earlier marker on the field.
            if (!TextUtils.isEmpty(userPhoneTextView.getText().toString().trim()) && !PhoneUtils.b(userPhoneTextView.getText().toString().trim())) {
                success = false;

                userPhoneTextView.setError(c(R.string.invalid_phone));
                if (!focused) {
                    focused = true;
                    errorMessage = c(R.string.check_number_or_cellular_operator_code);
                    userPhoneTextView.requestFocus();
                }
            }
        }

        // At most one dialog is shown per call, carrying the message of the first failing check.
        if (!success) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_YAlertDialog);
            builder.b(errorMessage);
            builder.a(R.string.ok_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.b().show();
        }

        return success;
    }

    /**
     * Formats for the default locale's country and falls back to the raw input if the result is
     * empty or TypeFormatter rejects it. A '+' is then added unless the text is empty, so a failed
     * format of "79123456789" gives "+79123456789".
     */
    private String formatPhone(String phone) {
        String formattedPhone = PhoneNumberUtils.formatNumber(phone, Locale.getDefault().getCountry());
        phone = TextUtils.isEmpty(formattedPhone) || TypeFormatter.hasInvalidFormat(formattedPhone) ? phone : formattedPhone;
        phone = TextUtils.isEmpty(phone) || phone.startsWith("+") ? phone : "+" + phone;
        return phone;
    }

    /**
     * On Lollipop and above, normalizeNumber is used before '+' is removed. Older versions strip
     * only '+', '-' and spaces, so "+7 912-345" becomes "7912345".
     */
    private String normalizePhone(String json) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                PhoneNumberUtils.normalizeNumber(json).replace("+", "") : json.replace("+", "").replaceAll("-", "").replaceAll(" ", "");
    }

    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
    }

    /**
     * Saved delivery values come first. Name, surname and phone fall back to the account fields,
     * but the middle name has no fallback. The saved street and room are used only if the
     * delivery's city matches geoObject and its location is non-empty with coordinates.
     */
    private void prefillFields() {
        if (localUser != null) {
            String savedName = "";
            String savedSurname = "";
            String savedLastname = "";
            String savedPhone = "";
            String savedAddress = "";
            String savedOffice = "";

            UserDeliveryData delivery = localUser.delivery;
            if (delivery != null) {
                savedName = delivery.getFirstName();
                savedSurname = delivery.getLastName();
                savedLastname = delivery.getMiddleName();
                savedPhone = delivery.getPhone();

                FeatureLocation savedLocation = delivery.getLocation();
                if (geoObject != null && geoObject.getId().equals(delivery.getCityId()) && savedLocation != null && !savedLocation.isEmpty() && !savedLocation.isEmptyLatLng()) {
                    savedAddress = delivery.getAddressStreet();
                    savedOffice = delivery.getAddressRoom();

                    deliveryData.setLocation(savedLocation);
                    deliveryData.setAddressStreet(savedAddress);
                    deliveryData.setAddressRoom(savedOffice);
                }
            }

            if (TextUtils.isEmpty(savedName)) {
                savedName = localUser.first_name;
            }

            if (TextUtils.isEmpty(savedSurname)) {
                savedSurname = localUser.last_name;
            }

            if (TextUtils.isEmpty(savedPhone)) {
                savedPhone = localUser.phone;
            }

            // With no saved street, the user's own location is reverse-geocoded, but only when it
            // is in the same city as geoObject. The result arrives asynchronously, after the empty
            // address has already been set below.
            if (TextUtils.isEmpty(savedAddress)) {
                final FeatureLocation userLocation = localUser.getLocation();

                if (userLocation != null && geoObject != null && geoObject.getId().equals(userLocation.getCityId())) {
                    showLoading();
                    //user has location, is it in same city?
                    GeoCoder.getStreetAddress(context, userLocation, new GeoCoder.OnGetStreetAddressListener() {

                        @Override
                        public void onStreetAddressFound(String savedAddress) {
                            hideLoading();
                            userAddressTextView.setText(savedAddress);
                            // The location is stored after setText, so it ends up stored even if
                            // the fragment's address watcher is attached and clears it on the text
                            // change.
                            deliveryData.setLocation(userLocation);
                            deliveryData.setAddressStreet(savedAddress);
                        }

                        @Override
                        public void onStreetAddressFailed() {
                            hideLoading();
                        }
                    });
                }
            }

            userNameTextView.setText(savedName);
            userSurnameTextView.setText(savedSurname);
            userLastnameTextView.setText(savedLastname);
            // Set before the phone watcher exists in d, so only formatPhone is applied here.
            userPhoneTextView.setText(formatPhone(savedPhone));
            userAddressTextView.setText(savedAddress);
            userOfficeTextView.setText(savedOffice);
        }
    }

    public interface OnAcceptBuyerInfoListener {
        /**
         * Receives the newly built data, filled only for the sections of the current mode.
         */
        void onBuyerInfoAccepted(UserDeliveryData localUser);
    }

    @Override
    public void onDropDownShown() {
        // The null check covers dropdown callbacks that arrive after the views are unbound.
        if (dropdownOverlayView != null) {
            dropdownOverlayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDropDownHidden() {
        if (dropdownOverlayView != null) {
            dropdownOverlayView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
