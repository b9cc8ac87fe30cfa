/*
 * Adds actions on the user's own adverts to the advert callbacks, including turning a recurring
 * service, given by its id, off or on.
 */
package ru.albenix.amru.ui.listener;

import ru.albenix.amru.model.Advert;

public interface OnUserAdvertActionListener extends OnAdvertActionListener {
    void onSellFasterClick(Advert advert);
    void onPayToPublishClick(Advert advert);
    void onShowInspectionsResultsClick(Advert advert);
    void onClickRecurringDisabled(Advert advert, int serviceId);
    void onClickRecurringEnabled(Advert advert, int serviceId);
}
