/*
 * Callback through which a FixedView asks its owner to refresh a position.
 */
package ru.albenix.amru.ui.adapter.serp;

public interface FixedViewNotifier {
    void onFixedViewUpdated(int position);
}
