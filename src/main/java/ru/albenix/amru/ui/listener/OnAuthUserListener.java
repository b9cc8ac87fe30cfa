/*
 * Single callback, with no arguments, fired when the user asks to log in.
 */
package ru.albenix.amru.ui.listener;

public interface OnAuthUserListener {
    void onLoginClick();
}
