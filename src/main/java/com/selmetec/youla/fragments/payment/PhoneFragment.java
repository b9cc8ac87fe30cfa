/*
 * Collects a phone number for the payment flow. As the user types, a watcher rewrites the field
 * with the validator's normalized number, formatted when PhoneNumberUtils treats it as global, and
 * keeps the cursor the same distance from the end. The accept button validates the text, shows a
 * dialog on failure, and passes the normalized number to the host's ControllerDelegate. The
 * validator is set in onActivityCreated, so the watcher and validation both depend on that step
 * running first.
 */
package com.selmetec.youla.fragments.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import com.selmetec.youla.activities.payment.SafePayFlowController;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.utils.YPhoneValidator;

public class PhoneFragment extends YFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_phone_text_view)
    EditText userPhoneTextView;

    private Context context;
    private YPhoneValidator phoneValidator;
    private Unbinder unbinder;
    private SafePayFlowController.ControllerDelegate delegate;

    /**
     * On focus the cursor moves to the end of the text; post runs setSelection after the current
     * focus handling rather than inside it.
     */
    private View.OnFocusChangeListener editTextOnFocusChangeListener = (view, hasFocus) -> {
        if (view != null && hasFocus) {
            if (view instanceof EditText) {
                final EditText editText = (EditText) view;
                view.post(() -> editText.setSelection(editText.getText().length()));
            }
        }
    };

    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static PhoneFragment getInstance() {
        PhoneFragment fragment = new PhoneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the delegate is accepted here: delegate stays null and acceptPhone then
        // validates but sends nothing.
        if (context instanceof SafePayFlowController.ControllerDelegate) {
            delegate = (SafePayFlowController.ControllerDelegate) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone, container, false);
        context = getContext();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before the watcher below can fire, since afterTextChanged calls the
        // validator.
        phoneValidator = YApplication.getApplication(getActivity()).getPhoneValidator();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation is passed to the activity's onBackPressed only when the cached
                // context is a YActivity.
                if (context instanceof YActivity) {
                    ((YActivity) context).onBackPressed();
                }
            }
        });

        TextWatcher phoneNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself around setText; otherwise setText would trigger
                // afterTextChanged again from inside itself.
                userPhoneTextView.removeTextChangedListener(this);
                String normalizedPhone = phoneValidator.normalizeNumber(s.toString());
                if (PhoneNumberUtils.isGlobalPhoneNumber(normalizedPhone)) {
                    normalizedPhone = phoneValidator.formatIfCan(normalizedPhone);
                }
                // seekDif is the cursor's distance from the end before the rewrite. For example,
                // text length 7 with the cursor at 5 gives 2; if the rewritten text has length 10,
                // the cursor goes to 8, leaving two characters after it.
                int currentTextLength = userPhoneTextView.getText().length();
                int seekDif = currentTextLength - userPhoneTextView.getSelectionEnd();
                userPhoneTextView.setText(normalizedPhone);

                int newPosition = normalizedPhone.length() - seekDif;
                // Clamps to 0 when the new text is shorter than the old distance from the end.
                int setPosition = newPosition <= 0 ? 0 : newPosition;
                userPhoneTextView.setSelection(setPosition);
                // Reattached only after the cursor is placed, so the setText and setSelection
                // above don't re-enter the watcher.
                userPhoneTextView.addTextChangedListener(this);
            }
        };

        userPhoneTextView.addTextChangedListener(phoneNumberWatcher);
        userPhoneTextView.setOnFocusChangeListener(editTextOnFocusChangeListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    /**
     * Checks for empty text first, then validity. On failure it sets an error on the field,
     * focuses it, and shows a dialog with the matching message. Returns true only when both checks
     * pass.
     */
    private boolean validateData() {
        boolean valid = true;
        String snackBarMessage = "";

        // Clears any error left by an earlier attempt before checking again.
        userPhoneTextView.setError(null);
        if (TextUtils.isEmpty(userPhoneTextView.getText().toString())) {
            userPhoneTextView.setError(getString(R.string.field_cannot_be_empty));
            userPhoneTextView.requestFocus();
            snackBarMessage = getString(R.string.type_phone);
            valid = false;
        } else if (!phoneValidator.isValidNumber(userPhoneTextView.getText().toString())) {
            userPhoneTextView.setError(getString(R.string.wrong_number));
            userPhoneTextView.requestFocus();
            snackBarMessage = getString(R.string.type_correct_phone_number);
            valid = false;
        }
        //show dialog of invalid data
        if (!valid) {
            // The dialog's single OK button only dismisses it; the user stays on the screen to
            // correct the number.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.YAlertDialog);
            builder.setMessage(snackBarMessage);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
        return valid;
    }

    public interface OnAcceptPhoneListener {
        void onAcceptPhone(String normalizedPhone);
    }

    @OnClick(R.id.button_accept_phone)
    public void acceptPhone() {
        // Validation runs even without a delegate, and the text is normalized again before being
        // passed on, whatever the field currently shows.
        if (validateData() && delegate != null) {
            delegate.acceptPhone(phoneValidator.normalizeNumber(userPhoneTextView.getText().toString()));
        }
    }

}
