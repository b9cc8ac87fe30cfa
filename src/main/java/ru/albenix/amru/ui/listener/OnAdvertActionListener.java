/*
 * Extends advert click callbacks with one that also receives the FavoriteWidget involved.
 */
package ru.albenix.amru.ui.listener;

import ru.albenix.amru.model.Advert;

public interface OnAdvertActionListener extends OnAdvertClickListener {
    void onActionViewClick(FavoriteWidget widget, Advert advert);
}
