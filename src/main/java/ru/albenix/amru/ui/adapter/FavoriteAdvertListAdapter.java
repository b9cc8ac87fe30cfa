/*
 * Shows favourite adverts from a list the caller passes in. The adapter keeps that list by
 * reference, so rows removed here also leave the caller's list. createView inflates a row, stores
 * a Holder as the root's tag and attaches one click handler; bindView reads the holder back from
 * the tag and points it at the advert for the position. Clicks are routed by view id to the
 * OnFavoriteAdvertActionListener, to the favourites, viewed and comparison stores from Registry,
 * and to the count callback.
 */
package ru.albenix.amru.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

import ru.am.kutils.adapter.BindAdapter;
import ru.am.kutils.sugar.Action;
import ru.albenix.amru.R;
import ru.albenix.amru.databinding.ItemAdvertFavoriteBinding;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.service.advert.AdvertComparator;
import ru.albenix.amru.ui.listener.Favorite_widgetsKt;
import ru.albenix.amru.ui.listener.OnFavoriteAdvertActionListener;
import ru.albenix.amru.utils.analytics.AnalyticsComparisonOld;

public class FavoriteAdvertListAdapter extends BindAdapter {

    /**
     * Comparison store shared with every row binding through setComparator in createView.
     */
    private final AdvertComparator comparator = Registry.registry().getAdvertComparator();
    private final OnFavoriteAdvertActionListener advertActionListener;

    private List<Advert> advertList;
    /**
     * Optional; receives the new list size after a like or delete click.
     */
    private Action<Integer> onCountChangedListener;

    public void setOnCountChengedListener(Action<Integer> listener) {
        onCountChangedListener = listener;
    }

    @Override
    public int getCount() {
        return advertList.size();
    }

    @Override
    public Object getItem(int position) {
        return advertList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View createView(ViewGroup parent, int position) {
        ItemAdvertFavoriteBinding binding = ItemAdvertFavoriteBinding.inflate(LayoutInflater.from(parent.getContext()));
        FavoriteAdvertListAdapter.Holder holder = new FavoriteAdvertListAdapter.Holder(binding);
        binding.getRoot().setTag(holder);
        // The handler reads holder.holdingItem at click time instead of capturing an advert, so a
        // reused row acts on the advert that bindView set last.
        holder.binding.setClick(v -> {
            final Advert holdingItem = holder.holdingItem;
            switch (v.getId()) {
                case R.id.ll_call:
                    advertActionListener.onPhoneClick(holdingItem);
                    break;
                case R.id.lb_like:
                case R.id.tv_delete:
                    // The advert leaves the list only while it is still in favourites. The
                    // listener is called afterwards either way, with the like widget, and the
                    // count callback then gets the current list size.
                    if (Registry.registry().getFavoritesProvider().contains(holdingItem.getId())) {
                        advertList.remove(holder.holdingItem);
                        notifyDataSetChanged();
                    }
                    advertActionListener.onActionViewClick(Favorite_widgetsKt.favoriteWidgetFromView(holder.binding.lbLike), holdingItem);
                    if (onCountChangedListener != null) onCountChangedListener.apply(advertList.size());
                    break;
                case R.id.ll_container:
                    // Passes the advert's current index in the list, then saves the advert as
                    // viewed and refreshes all rows.
                    advertActionListener.onAdvertClick(holdingItem, advertList.indexOf(holdingItem));
                    Registry.registry().getViewedProvider().save(holdingItem);
                    notifyDataSetChanged();
                    break;
                case R.id.tv_note:
                case R.id.tv_add_note:
                    advertActionListener.onAddNoteClick(holdingItem);
                    break;
                case R.id.iv_compare:
                    // Toggles comparison membership; the icon changes only when remove or add
                    // reports success, so a refused add keeps the add icon.
                    if (this.comparator.has(holdingItem.getId())) {
                        if (this.comparator.remove(holdingItem.getId())) {
                            AnalyticsComparisonOld.comparisonDeleteFavorite();
                            holder.binding.ivCompare.setImageDrawable(AppCompatResources.getDrawable(holder.binding.getRoot().getContext(), R.drawable.ic_comparison_add_new));
                        }
                    } else if (this.comparator.add(holdingItem)){
                        AnalyticsComparisonOld.comparisonAddFavourite();
                        holder.binding.ivCompare.setImageDrawable(AppCompatResources.getDrawable(holder.binding.getRoot().getContext(), R.drawable.ic_comparison_remove_new));
                    }
                    break;
            }
        });
        holder.binding.setComparator(this.comparator);
        holder.binding.setFavorites(Registry.registry().getFavoritesProvider());
        holder.binding.setNotes(Registry.registry().getNotesProvider());
        return binding.getRoot();
    }

    @Override
    public void bindView(View view, int position) {
        // Relies on the tag set in createView. executePendingBindings applies the new advert at
        // once rather than on the next frame, before the row is drawn.
        FavoriteAdvertListAdapter.Holder holder = (FavoriteAdvertListAdapter.Holder) view.getTag();
        Advert item = advertList.get(position);
        holder.holdingItem = item;
        holder.binding.setItem(item);
        holder.binding.executePendingBindings();
    }

    public FavoriteAdvertListAdapter(List<Advert> advertList, OnFavoriteAdvertActionListener advertActionListener) {
        this.advertList = advertList;
        this.advertActionListener = advertActionListener;
    }


    /**
     * Per-row state kept as the view tag: the binding and the advert it currently shows.
     */
    private static final class Holder {
        public Advert holdingItem;
        private final ItemAdvertFavoriteBinding binding;

        private Holder(ItemAdvertFavoriteBinding binding) {
            this.binding = binding;
        }
    }
}
