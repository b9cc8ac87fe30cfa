/*
 * Reports how saving a favorite ended: either the limit was exceeded, or it succeeded with the new
 * favorite's id.
 */
package ru.albenix.amru.ui.listener;

public interface OnSaveAdvertAsFavoriteListener {
    void onLimitExceeded();
    void onCompletedSuccessfully(Long favoriteAdvertId);
}
