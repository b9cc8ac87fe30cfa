/*
 * Supplies the header row shown above the list, which describes one dealer: its title, an optional
 * logo, a stock count and up to four photos. The adapter creates and binds the holder through the
 * FixedView contract. alphaDealer stores the dealer and its click listener, then asks the notifier
 * to refresh position 1. Binding with no dealer hides the card.
 */
package ru.albenix.amru.ui.adapter.serp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.am.kutils.adapter.BindRecyclerHolder;
import ru.albenix.amru.R;
import ru.albenix.amru.model.AlphaDealer;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.utils.Convert;

/**
 * Хедер для альфа дилера в выдаче. Расположен в самом верху с авто, которые в продаже.
 */
public class AlphaDealerHeaderItem extends FixedView {

    /**
     * Null until alphaDealer is called; a bind before that hides the card.
     */
    private AlphaDealer alphaDealer;
    private OnClickDealerListener onClickDealerListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AlphaDealerViewHolder(inflater.inflate(R.layout.header_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position argument is not used; the content comes only from the stored dealer.
        onBindViewHolder(((AlphaDealerViewHolder) holder));

    }

    private void onBindViewHolder(AlphaDealerViewHolder holder) {
        holder.setAlphaDealerInfo(alphaDealer, onClickDealerListener);
    }

    public void alphaDealer(AlphaDealer alphaDealer, OnClickDealerListener onClickDealerListener) {
        this.alphaDealer = alphaDealer;
        this.onClickDealerListener = onClickDealerListener;
        // Asks the owner to refresh fixed position 1; if no notifier was set, FixedView's default
        // does nothing.
        fixedViewNotifier.onFixedViewUpdated(1);
    }

    public interface OnClickDealerListener {
        void onClick(AlphaDealer alphaDealer);
    }

    protected static class AlphaDealerViewHolder extends BindRecyclerHolder {

        private final CardView dealerContainer = bind(R.id.dealerContainer);
        private final TextView nameShowroomView = bind(R.id.nameShowroomView);
        private final ImageView logoView = bind(R.id.logoView);
        private final TextView countCarsView = bind(R.id.countCarsView);

        private final LinearLayout layoutForImage = bind(R.id.layoutForImage);
        private final ImageView imageDealerView1 = bind(R.id.imageDealerView1);
        private final ImageView imageDealerView2 = bind(R.id.imageDealerView2);
        private final ImageView imageDealerView3 = bind(R.id.imageDealerView3);
        private final ImageView imageDealerView4 = bind(R.id.imageDealerView4);

        public AlphaDealerViewHolder(View itemView) {
            super(itemView);
        }

        public void setAlphaDealerInfo(AlphaDealer alphaDealer, OnClickDealerListener onClickDealerListener) {
            // A null dealer hides the whole card and returns before any other view is touched.
            if (alphaDealer == null) {
                dealerContainer.setVisibility(View.GONE);
                return;
            }

            nameShowroomView.setText(alphaDealer.getTitle());

            // Without a logo the view is hidden, so a reused row does not keep showing the
            // previous dealer's logo.
            if (alphaDealer.getLogo() != null) {
                Registry.registry().getPicasso().load(alphaDealer.getLogo())
                        .into(logoView);
                logoView.setVisibility(View.VISIBLE);
            } else {
                logoView.setVisibility(View.GONE);
            }

            final int count = alphaDealer.getAdvertsCount();
            // The count is formatted together with a word from Convert.getConvertCar chosen for
            // that same number.
            countCarsView.setText(countCarsView.getContext().getString(R.string.search_result_in_stock,
                    count,
                    Convert.getConvertCar(count)));

            final ArrayList<String> photos = alphaDealer.getPhotos();
            final int sizePhotos = photos.size();

            // With no photos the strip is hidden; otherwise it is shown and the photos are loaded.
            if (sizePhotos == 0) {
                layoutForImage.setVisibility(View.GONE);
            } else {
                layoutForImage.setVisibility(View.VISIBLE);
                setPhotos(sizePhotos, photos, imageDealerView1, imageDealerView2, imageDealerView3, imageDealerView4);
            }

            dealerContainer.setVisibility(View.VISIBLE);
            // The listener is captured on each bind, so a click reports the dealer bound last;
            // with a null listener a click does nothing.
            dealerContainer.setOnClickListener(view -> {
                if (onClickDealerListener != null) {
                    onClickDealerListener.onClick(alphaDealer);
                }
            });
        }

        /**
         * @param sizePhotos кол-во фоток (загружается не больше 4)
         * @param photos     список ссылок на фото
         */
        private void setPhotos(int sizePhotos, List<String> photos, ImageView... views) {
            // Caps loading at the four image views. For example, 6 photos load into views 0 to 3,
            // while 2 photos fill only the first two views and leave the other two as they were.
            if (sizePhotos > 3) sizePhotos = 4;
            for (int i = 0; i < sizePhotos; i++) {
                Registry.registry().getPicasso()
                        .load(photos.get(i))
                        .into(views[i]);
            }
        }

    }
}
