/*
 * Static bridge that passes a view and a visibility flag to the shared Kotlin view extension.
 */
package ru.am.components.utils;

import android.view.View;

import ru.am.kutils.ViewExtKt;

public class BindingAdapterHelper {

    public static void setVisibility(View v, boolean toVisible) {
        ViewExtKt.setVisible(v, toVisible);
    }
}
