// Stand-in for myTarget (com.my.target, the maker's ads SDK): ad views; with no ads served they stay empty.
package com.my.target.nativeads.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** The view of one card of a carousel ad. */
public interface PromoCardView {

    /** The texts of a card. */
    class Card {
        private final String title;
        private final String description;
        private final String ctaButtonText;

        public Card(String title, String description, String ctaButtonText) {
            this.title = title;
            this.description = description;
            this.ctaButtonText = ctaButtonText;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCtaButtonText() {
            return ctaButtonText;
        }
    }

    View getView();

    MediaAdView getMediaAdView();

    default TextView getTitleTextView() {
        return null;
    }

    default TextView getDescriptionTextView() {
        return null;
    }

    default Button getCtaButtonView() {
        return null;
    }

    default void setCard(Card card) {
        TextView title = getTitleTextView();
        if (title != null) {
            title.setText(card.getTitle());
        }
        TextView description = getDescriptionTextView();
        if (description != null) {
            description.setText(card.getDescription());
        }
        Button cta = getCtaButtonView();
        if (cta != null) {
            cta.setText(card.getCtaButtonText());
        }
    }

    default void setCtaOnClickListener(View.OnClickListener listener) {
        Button cta = getCtaButtonView();
        if (cta != null) {
            cta.setOnClickListener(listener);
        }
    }
}
