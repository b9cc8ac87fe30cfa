/*
 * Thin wrappers for view lookup, colours, strings, plurals and dp conversion. Each form without a
 * Context fetches the application context from Registry on every call and delegates to the form
 * that takes a Context.
 */
package ru.albenix.amru.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import ru.albenix.amru.net.clear.Registry;

/**
 * Resource helpers; the forms without a Context use the application context of the Registry.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    private static Context app() {
        return Registry.registry().getContext();
    }

    @SuppressWarnings("unchecked")
    public static <T> T bind(View root, int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller, not here.
        return (T) root.findViewById(id);
    }

    public static int color(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int color(int colorRes) {
        return color(app(), colorRes);
    }

    public static String string(Context context, int stringRes, Object... args) {
        // With no arguments the plain getString is used, so the text is not run through formatting
        // and a literal % stays as it is.
        return args == null || args.length == 0 ? context.getString(stringRes) : context.getString(stringRes, args);
    }

    public static String string(int stringRes, Object... args) {
        return string(app(), stringRes, args);
    }

    public static String quantityStr(int pluralsRes, int count) {
        // The count both picks the plural form and is the single format argument, so a %d in the
        // plural text shows the number.
        return app().getResources().getQuantityString(pluralsRes, count, count);
    }

    public static float dp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dp(Context context, int dp) {
        return dp(context, (float) dp);
    }

    public static float dp(int dp) {
        return dp(app(), (float) dp);
    }

    public static float dp(float dp) {
        return dp(app(), dp);
    }

    public static float floatDimen(Context context, int dimenRes) {
        TypedValue value = new TypedValue();
        context.getResources().getValue(dimenRes, value, true);
        return value.getFloat();
    }
}
