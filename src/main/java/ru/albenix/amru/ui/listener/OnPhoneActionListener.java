/*
 * Functional callback that receives the phone text the user tapped.
 */
package ru.albenix.amru.ui.listener;

@FunctionalInterface
public interface OnPhoneActionListener {
    void onPhoneClick(String phoneText);
}
