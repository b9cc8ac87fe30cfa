/*
 * Checks whether an action toward another user is blocked by a blacklist in either direction and
 * can explain the block in an alert dialog. isBlackListed asks User.isBlacklisted first and
 * User.isBlacklistedMe second. Each check has its own mapping from the action target (call, write
 * or payment) to a message resource.
 */
package com.selmetec.youla.utils;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.selmetec.youla.R;
import com.selmetec.youla.base.database.api.model.User;

public class BlackListUtils {


    private @StringRes
    static int getBlacklistedMessageRes(int checkTarget) {
        // An unknown target falls back to the call message.
        switch (checkTarget) {
            case BLACKLIST_CHECK_TARGET.CALL:
                return R.string.cant_call_you_blacklisted;
            case BLACKLIST_CHECK_TARGET.WRITE:
                return R.string.cant_write_you_blacklisted;
            case BLACKLIST_CHECK_TARGET.PAYMENT:
                return R.string.cant_buy_you_blacklisted;
            default:
                return R.string.cant_call_you_blacklisted;
        }
    }

    /**
     * Mapping used for the isBlacklistedMe case; an unknown target again falls back to the call
     * message.
     */
    private static @StringRes int getBlacklistMeMessageRes(int checkTarget) {
        switch (checkTarget) {
            case BLACKLIST_CHECK_TARGET.CALL:
                return R.string.cant_call_user_blacklisted;
            case BLACKLIST_CHECK_TARGET.WRITE:
                return R.string.cant_write_user_blacklisted;
            case BLACKLIST_CHECK_TARGET.PAYMENT:
                return R.string.cant_buy_user_blacklisted;
            default:
                return R.string.cant_call_user_blacklisted;
        }
    }

    /**
     * When both checks are true, the isBlacklisted message is chosen because that check runs
     * first. The dialog is shown only for a blocked user when showAlertDialog is set, and its OK
     * button just closes it. The return value does not depend on showAlertDialog.
     */
    public static boolean isBlackListed(Context context, int userId, int checkTarget, boolean showAlertDialog) {
        @StringRes int positionRes = 0;
        boolean isBlackListed = false;

        if(User.isBlacklisted(userId)) {
            positionRes = getBlacklistedMessageRes(checkTarget);
            isBlackListed = true;
        } else if (User.isBlacklistedMe(userId)) {
            positionRes = getBlacklistMeMessageRes(checkTarget);
            isBlackListed = true;
        }

        if(isBlackListed && showAlertDialog) {
            new AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
                    .setMessage(positionRes)
                    .setPositiveButton(com.vk.libuilight.R.string.ok, null)
                    .create()
                    .show();
        }
        return isBlackListed;
    }

    /**
     * Integer codes passed as checkTarget. Any other value is handled as CALL by both message
     * mappings.
     */
    public final static class BLACKLIST_CHECK_TARGET {
        public final static int CALL = 1;
        public final static int WRITE = 2;
        public final static int PAYMENT = 3;

    }

}
