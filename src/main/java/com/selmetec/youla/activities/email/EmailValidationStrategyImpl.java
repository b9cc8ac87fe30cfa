package com.selmetec.youla.activities.email;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.utils.ResourceProvider;

/**
 * Email validation for the edit screen: a blank address is empty, anything the platform email
 * pattern rejects is invalid, and the error text for either case comes from the resource provider.
 */
class EmailValidationStrategyImpl implements EmailUserContract.EmailValidationStrategy {
    private final ResourceProvider resourceProvider;

    EmailValidationStrategyImpl(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public boolean isEmpty(@Nullable String email) {
        return email == null || TextUtils.isEmpty(email.trim());
    }

    @Override
    public boolean isValid(@Nullable String email) {
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Null for a valid address.
     */
    @Nullable
    @Override
    public YError getError(@Nullable String email) {
        if (isEmpty(email)) {
            return new YError(R.string.email_error_empty, resourceProvider.getString(R.string.email_error_empty), null);
        }
        if (!isValid(email)) {
            return new YError(R.string.email_error_not_valid, resourceProvider.getString(R.string.email_error_not_valid), null);
        }
        return null;
    }
}
