/*
 * Base RecyclerView adapter for a list of adverts. It owns the list, a lookup of certificates by
 * id and the near-end callback used to load more, while subclasses create and bind holders through
 * the two abstract hooks. The header fixed view gets this adapter as its notifier, so any update
 * to it redraws position 0. The static helpers choose a two-column grid or a plain vertical list
 * from a display type, which is either passed in or read from the saved app settings.
 */
package ru.albenix.amru.ui.adapter.serp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.am.kutils.Objects;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.Certificate;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.ui.listener.OnAdvertActionListener;
import ru.albenix.amru.utils.LastCellVisibleListener;

public abstract class SerpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FixedViewNotifier {

    /** Позиция хедера */
    public static final int HEADER_POSITION = 0;

    private static final int ADVERT = 1;

    private List<Advert> itemList;

    protected final OnAdvertActionListener advertActionListener;

    protected final LastCellVisibleListener lastCellVisibleListener;

    private final FixedView headerItem;

    protected Map<Long, Certificate> certificationMap;

    /**
     * Reads the saved display type from the registry's app settings and hands it to
     * layoutManagerFrom.
     */
    public static LinearLayoutManager layoutManagerFromSavedDisplayType(Context context) {
        return layoutManagerFrom(context, Registry.registry().getAppSettings().getDisplaySearchResultType());
    }

    public static LinearLayoutManager layoutManagerFrom(Context context, DisplaySearchType searchType) {
        // GridLayoutManager extends LinearLayoutManager, so both branches fit the return type;
        // only GRID gives two columns, and any other value gives a vertical list.
        return searchType == DisplaySearchType.GRID ? new GridLayoutManager(context, 2) : new LinearLayoutManager(context);
    }

    protected SerpAdapter(
            List<Advert> adverts,
            OnAdvertActionListener advertActionListener,
            LastCellVisibleListener lastCellVisibleListener,
            FixedView headerItem) {
        // The given list itself is stored, and clear and addAdverts change it in place, so the
        // caller must pass a list that supports clear and addAll.
        this.itemList = adverts;
        this.advertActionListener = advertActionListener;
        this.lastCellVisibleListener = lastCellVisibleListener;
        this.headerItem = headerItem;
        // headerItem must be non-null because it is dereferenced here; after registration its
        // updates come back through onFixedViewUpdated.
        this.headerItem.setFixedViewNotifier(this);
    }

    public void setCertificates(List<Certificate> certificates) {
        // Each call builds a fresh map that replaces the earlier one, and a repeated certificate
        // id keeps the last certificate. Until the first call the field is null, so subclasses
        // that read it must handle null.
        certificationMap = new HashMap<>();
        for (Certificate certificate : certificates) {
            certificationMap.put(certificate.getCertificateId(), certificate);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because getItemViewType reports a single type; the final override
        // routes every creation to the inflater-taking hook.
        return onCreateViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        onBindHolder(viewHolder, position);
        // Fires when the row six from the end or the last row is bound. With 20 items that is
        // positions 14 and 19; with 6 items position 0 also qualifies; lists of 0 or 1 item never
        // fire. It can fire again whenever those rows are rebound.
        if (getItemCount() > 1 && (position == getItemCount() - 6 || position == getItemCount() - 1) && lastCellVisibleListener != null) {
            lastCellVisibleListener.onLastCellVisible();
        }
    }

    protected abstract RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, LayoutInflater layoutInflater);

    protected abstract void onBindHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position);

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so subclasses must tell the header from adverts by
        // position.
        return ADVERT;
    }

    @Override
    public void onFixedViewUpdated(int id) {
        // The id is ignored: any fixed-view update redraws only position 0.
        notifyItemChanged(HEADER_POSITION);
    }

    public void notifyItemChanged(Advert advert) {
        for (int i = 0; i < itemList.size(); i++) {
            Advert ad = itemList.get(i);
            // Matches either the same instance or an equal id, and every matching row is
            // refreshed, not just the first.
            if (ad == advert || Objects.equal(ad.getId(), advert.getId()))
                notifyItemChanged(i);
        }
    }

    public List<Advert> items() {
        return itemList;
    }

    public void clear() {
        // A full refresh is sent even when the list was already empty.
        if (!itemList.isEmpty()) itemList.clear();
        notifyDataSetChanged();
    }

    public void addAdverts(List<Advert> adverts) {
        int size = itemList.size();
        itemList.addAll(adverts);
        notifyDataSetChanged();
    }

    protected void changeAdverts(List<Advert> list) {
        // Swaps the list reference without notifying RecyclerView, so the caller has to send the
        // matching notification.
        itemList = list;
    }
}
