// Stand-in for myTarget (com.my.target, the maker's ads SDK): ad views; with no ads served they stay empty.
package com.my.target.nativeads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.my.target.nativeads.banners.NativePromoCard;

import java.util.ArrayList;
import java.util.List;

/** A horizontal list of the cards of a carousel ad. */
public class PromoCardRecyclerView extends RecyclerView {

    /** Makes the card views; subclasses say which view a card uses. */
    public abstract static class PromoCardAdapter extends RecyclerView.Adapter<PromoCardAdapter.CardHolder> {

        static final class CardHolder extends RecyclerView.ViewHolder {
            final PromoCardView cardView;

            CardHolder(PromoCardView cardView) {
                super(cardView.getView());
                this.cardView = cardView;
            }
        }

        private final List<NativePromoCard> cards = new ArrayList<>();

        public abstract PromoCardView getPromoCardView();

        public void setCards(List<NativePromoCard> newCards) {
            cards.clear();
            cards.addAll(newCards);
            notifyDataSetChanged();
        }

        public List<NativePromoCard> getCards() {
            return cards;
        }

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CardHolder(getPromoCardView());
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            NativePromoCard card = cards.get(position);
            // Binding hands the card view only the card's title, description and button text, so
            // the card's image is never put into the view's MediaAdView in this stub, unlike the
            // myTarget SDK, which also shows each card's image.
            holder.cardView.setCard(new PromoCardView.Card(card.getTitle(), card.getDescription(), card.getCtaText()));
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }

    public PromoCardRecyclerView(Context context) {
        this(context, null);
    }

    public PromoCardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public void setPromoCardAdapter(PromoCardAdapter adapter) {
        setAdapter(adapter);
    }
}
