/*
 * Header for the favorites list that shows the saved advert count and, once the count reaches the
 * maximum, a description line.
 */
package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.albenix.amru.R;

public final class FavoriteAdvertsHeaderView extends LinearLayout {
    private final TextView countAdsView;
    private final TextView descriptionView;
    private final LinearLayout baseLayout;

    public FavoriteAdvertsHeaderView(Context context) {
        super(context);
        inflate(getContext(), R.layout.header_favorite_adverts, this);
        countAdsView = findViewById(R.id.countAdsView);
        descriptionView = findViewById(R.id.descriptionView);
        baseLayout = findViewById(R.id.baseLayout);
    }

    public void setData(int countAdverts, int favoriteMaxCount) {
        // Reaching the limit exactly counts: with a maximum of 50, a count of 50 shows the
        // description and 49 hides it.
        if (countAdverts >= favoriteMaxCount) {
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.GONE);
        }
        // Only countAdverts is passed as the format argument.
        countAdsView.setText(getResources().getString(R.string.favorite_max_count, countAdverts));
    }
}
