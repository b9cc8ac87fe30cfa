/*
 * Adds message, note and phone actions on an advert to the advert action callbacks.
 */
package ru.albenix.amru.ui.listener;

import ru.albenix.amru.model.Advert;

public interface OnFavoriteAdvertActionListener extends OnAdvertActionListener {
    void onMessageClick(Advert advert);
    void onAddNoteClick(Advert advert);
    void onPhoneClick(Advert advert);
}
