/*
 * Stores and reads a per-user choice between a one-column and a two-column screen layout. The
 * choice lives in a private SharedPreferences file, keyed by the user id, with "anon" used when
 * the id is null or empty. The constructor loads the two display labels once. List positions, mode
 * constants and labels line up as position 0 = two columns and position 1 = one column.
 * currentMode is an in-memory choice separate from the saved one, and isActual compares the two.
 */
package com.selmetec.youla.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selmetec.youla.R;

public class ColumnModeModel {
    public static final int ONE_COLUMN_MODE = 1;
    public static final int TWO_COLUMN_MODE = 2;
    private static final String SP_KEY = "screen_column_mode_sp";

    /**
     * In-memory selection that stays at two columns until setCurrentMode is called; saveMode does
     * not change it.
     */
    private int currentMode = TWO_COLUMN_MODE;

    private Context context;
    private SharedPreferences sharedPreferences;
    private String userId;

    public String[] getViewTypeModes() {
        return viewTypeModes;
    }

    /**
     * Filled once in the constructor, so later calls to getModeText use the labels resolved at
     * that time.
     */
    private String[] viewTypeModes;

    public ColumnModeModel(Context context, String currentUserId) {
        this.context = context;
        if (TextUtils.isEmpty(currentUserId)) {
            userId = "anon";
        } else {
            userId = currentUserId;
        }
        sharedPreferences = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        viewTypeModes = getViewTypesStrings();
    }

    /**
     * apply makes the value visible to later reads at once and writes it to disk in the
     * background.
     */
    public void saveMode(int mode) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(userId, mode);
        editor.apply();
    }

    public int getMode() {
        int result = TWO_COLUMN_MODE;
        if (context != null) {
            result = sharedPreferences.getInt(userId, TWO_COLUMN_MODE);
        }
        return result;
    }

    public void setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    /**
     * True when the in-memory mode equals the saved one for this user, with two columns assumed if
     * nothing is saved; for a new user whose currentMode is untouched this gives true.
     */
    public boolean isActual() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        return currentMode == sharedPreferences.getInt(userId, TWO_COLUMN_MODE);
    }

    public String[] getViewTypesStrings() {
        String[] modes =
                new String[2];
        modes[0] = context.getResources().getString(R.string.two_columns_mode);
        modes[1] = context.getResources().getString(R.string.one_column_mode);
        return modes;
    }

    /**
     * Any position other than 1 falls through the default to the two-column case, so position 5 or
     * -1 yields TWO_COLUMN_MODE.
     */
    public int getModeByPosition(int position) {
        int result = TWO_COLUMN_MODE;
        switch (position) {
            default:
            case 0:
                result = TWO_COLUMN_MODE;
                break;
            case 1:
                result = ONE_COLUMN_MODE;
                break;
        }
        return result;
    }

    /**
     * Ids other than the two constants fall back to the two-column label, so an id of 0 returns
     * viewTypeModes[0].
     */
    public String getModeText(int id) {
        String result = viewTypeModes[0];
        switch (id) {
            case ColumnModeModel.TWO_COLUMN_MODE:
                result = viewTypeModes[0];
                break;
            case ColumnModeModel.ONE_COLUMN_MODE:
                result = viewTypeModes[1];
                break;
        }
        return result;
    }
}
