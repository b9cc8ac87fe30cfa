/*
 * Static helpers for screens: they show and hide the soft keyboard, turn HTML into styled or plain
 * text, convert dp to pixels, cast findViewById results, and build an OK dialog whose button
 * reports to an OnOkButtonClickListener. showErrorDialog goes through createDialog with a title id
 * of 0, meaning no title. The keyboard helpers and showErrorDialog return quietly on null input.
 */
package ru.albenix.amru.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard, html and dialog helpers of the older screens.
 */
public final class Util {

    public interface OnOkButtonClickListener {
        void onOkButtonClick();
    }

    private Util() {
    }

    public static void showKeyboard(View view) {
        if (view == null) return;
        // The view takes focus first, because showSoftInput acts on the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(Activity activity, View view) {
        showKeyboard(view);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        // When nothing has focus, the decor view's window token still lets the keyboard of this
        // window be hidden.
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source) {
        // Null input is read as an empty string, so callers get a Spanned and no null.
        String s = source == null ? "" : source;
        // API 24 and above pass the legacy mode explicitly; older releases have only the
        // one-argument call, which the deprecation suppression covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(s);
    }

    public static String removeHtmlTags(String source) {
        // Markup and styling are dropped and surrounding whitespace is trimmed, so a null source
        // gives an empty string.
        return fromHtml(source).toString().trim();
    }

    public static int dpToPx(Context context, int dp) {
        // Example: at density 2.0, 8 dp becomes 16.0 and rounds to 16 px; at density 1.5, 3 dp is
        // 4.5 and rounds to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T bind(View root, int id) {
        // The cast is unchecked, so a view of another type fails with ClassCastException where the
        // caller assigns the result.
        return (T) root.findViewById(id);
    }

    public static AlertDialog createDialog(Context context, String message, int titleId,
                                           final OnOkButtonClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        // A title id of 0 leaves the dialog untitled, which is how showErrorDialog asks for no
        // title.
        if (titleId != 0) builder.setTitle(titleId);
        // The listener may be null, and then the OK button only dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (listener != null) listener.onOkButtonClick();
        });
        // The dialog is returned unshown, so the caller decides when to call show().
        return builder.create();
    }

    public static void showErrorDialog(Context context, String message) {
        if (context == null) return;
        createDialog(context, message, 0, null).show();
    }

    public static void setDialogStatusFlagsIfKitKat(Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        // The translucent status flag is added only from KitKat on, and a null dialog or window is
        // skipped.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
