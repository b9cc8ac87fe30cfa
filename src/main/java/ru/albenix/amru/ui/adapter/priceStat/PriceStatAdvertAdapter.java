/*
 * Shows price statistics adverts in the shared advert list. Each PriceStatAdvertItem is split in
 * two: its Advert goes to the base adapter, and its category stays in this class's own parallel
 * list and is bound by the same index. Every data change goes through methods that update both
 * lists in the same order. The plain addAdverts entry is blocked so the two lists cannot drift
 * apart. Favorite and comparison clicks are replaced with versions that log price statistics
 * analytics.
 */
package ru.albenix.amru.ui.adapter.priceStat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.am.likebutton.LikeButton;
import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.ui.adapter.serp.AdvertAdapter;
import ru.albenix.amru.ui.adapter.serp.DefaultAdvertActionListener;
import ru.albenix.amru.ui.adapter.serp.FixedView;
import ru.albenix.amru.ui.listener.LikeFavoriteWidget;
import ru.albenix.amru.ui.listener.OnMaxComparisonCountListener;
import ru.albenix.amru.utils.LastCellVisibleListener;
import ru.albenix.amru.utils.analytics.AnalyticsComparisonOld;

public class PriceStatAdvertAdapter extends AdvertAdapter {

    private final List<PriceStatAdvertItem> priceStatAdvertItems;

    public PriceStatAdvertAdapter(List<PriceStatAdvertItem> adverts,
                                  DefaultAdvertActionListener advertActionListener,
                                  LastCellVisibleListener lastCellListener,
                                  FixedView fixedView,
                                  OnMaxComparisonCountListener comparisonCountListener) {
        // The layout lambda returns the colored row for any arguments, and both skip counts are
        // zero, so every advert uses that one layout.
        super(toAdvertItems(adverts), advertActionListener, lastCellListener, fixedView,
                (advert, position) -> R.layout.item_advert_list_colored,
                comparisonCountListener, 0, 0);
        // This is the caller's list itself, not a copy; clear and the add and change methods
        // mutate it in place, so it must be mutable.
        this.priceStatAdvertItems = adverts;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // The base builds a Holder with all its click variables set; the two set below overwrite
        // its favorite and comparison handlers.
        final Holder holder = (Holder) super.onCreateViewHolder(parent, inflater);

        // The clicked view is cast to LikeButton, so the favorite view in the colored row has to
        // be one.
        final View.OnClickListener favoriteClickListener = v -> advertActionListener.onActionViewClick(new LikeFavoriteWidget(((LikeButton) v)),
                holder.holdingItem);

        // Unlike the base, this always rebinds the whole row rather than animating a comparison
        // label. A false result from add is reported as the comparison limit being reached.
        final View.OnClickListener comparisonClick = v -> {
            final Advert advert = holder.holdingItem;

            if (advertComparator.has(advert.getId())) {
                if (advertComparator.remove(advert.getId())) {
                    AnalyticsComparisonOld.comparisonDeletePriceStat();
                    notifyItemChanged(advert);
                }
            } else {
                if (advertComparator.add(advert)) {
                    AnalyticsComparisonOld.comparisonAddPriceStat();
                    notifyItemChanged(advert);
                } else {
                    comparisonCountListener.onMaximumComparisonAdverts();
                }
            }
        };

        holder.binding.setVariable(BR.favoriteClick, favoriteClickListener);
        holder.binding.setVariable(BR.comparisonClick, comparisonClick);
        return holder;
    }


    @Override
    protected void onBindHolder(Holder holder, int position) {
        // Set before super, because super calls executePendingBindings, which also applies this
        // value. Index position must exist in priceStatAdvertItems, so the two lists have to stay in
        // step.
        holder.binding.setVariable(BR.statCategory, priceStatAdvertItems.get(position).getAdvertCategory());
        super.onBindHolder(holder, position);
    }

    @Override
    public void clear() {
        priceStatAdvertItems.clear();
        super.clear();
    }

    @Override
    public void addAdverts(List<Advert> items) {
        // Plain adverts would have no category at their indices, so onBindHolder could not look
        // one up for them.
        throw new UnsupportedOperationException("Use addPriceStatAdverts");
    }

    public void addPriceStatAdverts(List<PriceStatAdvertItem> items) {
        // Appending the same items in the same order to both lists keeps index i pointing at one
        // item in each.
        priceStatAdvertItems.addAll(items);
        super.addAdverts(toAdvertItems(items));
    }

    public void changePriceStatAdverts(List<PriceStatAdvertItem> items) {
        priceStatAdvertItems.clear();
        priceStatAdvertItems.addAll(items);

        changeAdverts(toAdvertItems(items));
        notifyDataSetChanged();
    }

    private static List<Advert> toAdvertItems(List<PriceStatAdvertItem> priceStatAdvertItems) {
        return CollectionsKt.map(priceStatAdvertItems, PriceStatAdvertItem::getAdvertItem);
    }

}
