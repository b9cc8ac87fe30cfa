/*
 * Functional callback, with no arguments, fired when the maximum number of comparison adverts is
 * reached.
 */
package ru.albenix.amru.ui.listener;

@FunctionalInterface
public interface OnMaxComparisonCountListener {
    void onMaximumComparisonAdverts();
}
