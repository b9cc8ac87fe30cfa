/*
 * Binds Advert rows through data binding, building on SerpAdapter's items and listeners. One
 * layout id is resolved at construction and used for every row. onCreateViewHolder wires the
 * click, favorite and comparison handlers once per holder. Each handler reads the holder's current
 * advert at click time, and onBindHolder updates that advert on every bind. Comparison state lives
 * in the registry's shared AdvertComparator, which is also handed to the binding for the layout to
 * read.
 */
package ru.albenix.amru.ui.adapter.serp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import ru.albenix.amru.BR;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.Certificate;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.service.advert.AdvertComparator;
import ru.albenix.amru.ui.listener.Favorite_widgetsKt;
import ru.albenix.amru.ui.listener.OnAdvertActionListener;
import ru.albenix.amru.ui.listener.OnMaxComparisonCountListener;
import ru.albenix.amru.ui.widgets.ComparisonLabelView;
import ru.albenix.amru.utils.LastCellVisibleListener;
import ru.albenix.amru.utils.analytics.AnalyticsComparisonOld;

/**
 * Универсальный адаптер для списков объявлений
 */
public class AdvertAdapter extends SerpAdapter {

    private DisplaySearchType displaySearchType;

    protected final AdvertComparator advertComparator = Registry.registry()
            .getAdvertComparator();

    private final int layoutId;
    protected final OnMaxComparisonCountListener comparisonCountListener;

    public AdvertAdapter(List<Advert> items,
                         OnAdvertActionListener favoriteClickListener,
                         LastCellVisibleListener advertLastListener,
                         FixedView topView,
                         ItemLayoutHolder itemLayoutHolder,
                         OnMaxComparisonCountListener comparisonCountListener
            , int skipStartItems, int skipEndItems) {
        super(items, favoriteClickListener, advertLastListener, topView);

        // Resolved once here from the two skip counts; every row created later reuses this id.
        layoutId = itemLayoutHolder.getItemLayoutId(skipStartItems, skipEndItems);
        this.comparisonCountListener = comparisonCountListener;
        displaySearchType = null;
    }

    public AdvertAdapter(List<Advert> items,
                         OnAdvertActionListener favoriteClickListener,
                         LastCellVisibleListener advertLastListener,
                         FixedView topView,
                         DisplaySearchType displaySearchType
            , int skipStartItems, int skipEndItems) {
        // Delegates with a comparison listener that does nothing, so reaching the comparison limit
        // is not reported to the caller.
        this(items, favoriteClickListener, advertLastListener, topView, displaySearchType, () -> {
        }, skipStartItems, skipEndItems);
    }

    public AdvertAdapter(List<Advert> items,
                         OnAdvertActionListener favoriteClickListener,
                         LastCellVisibleListener advertLastListener,
                         FixedView topView,
                         DisplaySearchType displaySearchType,
                         OnMaxComparisonCountListener comparisonCountListener
            , int skipStartItems, int skipEndItems) {
        // The cast requires the DisplaySearchType passed to also be an ItemLayoutHolder, which
        // supplies the layout. The field is assigned after delegating because the delegated
        // constructor sets it to null.
        this(items, favoriteClickListener, advertLastListener, topView, (ItemLayoutHolder) displaySearchType, comparisonCountListener, skipStartItems, skipEndItems);
        this.displaySearchType = displaySearchType;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        binding.setVariable(ru.albenix.amru.BR.context, parent.getContext());

        final Holder holder = new Holder(binding);

        // Reports the click to the action listener when one is set, records the advert as viewed,
        // then rebinds that advert's row.
        final View.OnClickListener click = v -> {
            final Advert advert = holder.holdingItem;
            if (advertActionListener != null) advertActionListener.onAdvertClick(advert, holder.position);
            Registry.registry().getViewedProvider().save(holder.holdingItem);
            notifyItemChanged(advert);
        };

        final View.OnClickListener favoriteClickListener = v -> advertActionListener.onActionViewClick(Favorite_widgetsKt.favoriteWidgetFromView(v), holder.holdingItem);

        // Toggles the advert in the comparator. On a ComparisonLabelView only the label animates
        // open or closed; otherwise the row is rebound. The analytics receive displaySearchType,
        // which is null when the adapter is built through the ItemLayoutHolder constructor.
        final View.OnClickListener comparisonClick = v -> {
            final Advert advert = holder.holdingItem;

            if (advertComparator.has(advert.getId())) {
                if (advertComparator.remove(advert.getId())) {
                    if (v instanceof ComparisonLabelView) ((ComparisonLabelView) v).setExpandAnimated(false);
                    else notifyItemChanged(advert);
                    AnalyticsComparisonOld.comparisonDeleteSerp(displaySearchType);
                }
            } else {

                if (advertComparator.add(advert)) {
                    if (v instanceof ComparisonLabelView) ((ComparisonLabelView) v).setExpandAnimated(true);
                    else notifyItemChanged(advert);
                    AnalyticsComparisonOld.comparisonAddSerp(displaySearchType);
                } else {
                    // A false result from add is treated as the comparison limit being reached.
                    comparisonCountListener.onMaximumComparisonAdverts();
                }
            }
        };


        holder.binding.setVariable(ru.albenix.amru.BR.comparator, advertComparator);
        holder.binding.setVariable(ru.albenix.amru.BR.comparisonClick, comparisonClick);
        holder.binding.setVariable(ru.albenix.amru.BR.favoriteClick, favoriteClickListener);
        holder.binding.setVariable(ru.albenix.amru.BR.click, click);
        return holder;
    }

    @Override
    protected final void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        // Final bridge, so subclasses override the typed Holder overload instead. The cast relies
        // on onCreateViewHolder returning a Holder.
        onBindHolder(((Holder) holder), position);
    }

    protected void onBindHolder(Holder holder, int position) {
        final Advert advert = items().get(position);
        // Stores the advert and its position in the holder, so the handlers made in
        // onCreateViewHolder act on the row's current item.
        holder.holdingItem = advert;
        holder.position = position;
        holder.binding.setVariable(BR.item, advert);

        // Without a map the certificate variable is not set, so it keeps whatever was bound
        // before.
        final Map<Long, Certificate> certificationMap = this.certificationMap;
        if (certificationMap != null)
            holder.binding.setVariable(BR.certificate, certificationMap.get(advert.getCertificateId()));

        // Applies all variables now instead of on the next frame, so a subclass must set its own
        // variables before calling this method.
        holder.binding.executePendingBindings();
    }

    /**
     * Keeps the binding plus the item and position of the latest bind; the click handlers read
     * these fields on each click.
     */
    public static final class Holder extends RecyclerView.ViewHolder {

        public final ViewDataBinding binding;
        public Advert holdingItem;
        public int position;

        public Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
