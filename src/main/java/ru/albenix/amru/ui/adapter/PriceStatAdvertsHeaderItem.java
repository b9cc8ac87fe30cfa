/*
 * Renders a list header showing how many prices the PriceStat holds for the selected StatCategory,
 * next to a TabLayout for picking that category. The category is stored in this item and only the
 * inner tab listener changes it, reading it from the tab's text. That listener then reports the
 * update through the inherited fixedViewNotifier and forwards the event to the listener given to
 * the constructor. Each bind re-applies the count and the category and installs a fresh wrapper
 * around that listener.
 */
package ru.albenix.amru.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ru.albenix.amru.databinding.HeaderPriceStatAdvertsBinding;
import ru.albenix.amru.model.PriceStat;
import ru.albenix.amru.model.StatCategory;
import ru.albenix.amru.ui.adapter.serp.FixedView;
import ru.albenix.amru.utils.Convert;

public class PriceStatAdvertsHeaderItem extends FixedView {

    private final TabLayout.OnTabSelectedListener tabListener;
    private final PriceStat priceStat;

    /**
     * Current category; it is not final because a tab selection replaces it, and the next bind
     * reads it for both the count and the binding.
     */
    private StatCategory statCategory;

    public PriceStatAdvertsHeaderItem(TabLayout.OnTabSelectedListener listener,
                                      PriceStat priceStat,
                                      StatCategory current) {
        tabListener = listener;
        this.priceStat = priceStat;
        statCategory = current;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new Holder(HeaderPriceStatAdvertsBinding.inflate(inflater));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HeaderPriceStatAdvertsBinding binding = ((Holder) viewHolder).binding;
        // Removing every tab listener first keeps a reused holder from collecting one wrapper per
        // bind. The new wrapper is added only after executePendingBindings has applied the values,
        // so tab changes made while applying them reach no listener.
        binding.tlTabs.clearOnTabSelectedListeners();
        binding.setAdvertCount(priceStat.getPrices(statCategory).size());
        binding.setStatCategory(statCategory);
        binding.executePendingBindings();

        binding.tlTabs.addOnTabSelectedListener(new TabLayoutListener(tabListener, binding.getRoot().getContext()));
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        private final HeaderPriceStatAdvertsBinding binding;

        private Holder(HeaderPriceStatAdvertsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final class TabLayoutListener implements TabLayout.OnTabSelectedListener {

        private final TabLayout.OnTabSelectedListener origin;
        private final Context context;

        private TabLayoutListener(TabLayout.OnTabSelectedListener origin, Context context) {
            this.origin = origin;
            this.context = context;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The enclosing item's category is replaced before anything is notified, so the count
            // shown after the next bind matches the chosen tab.
            statCategory = Convert.getStatCategoryBy(context, tab.getText());
            fixedViewNotifier.onFixedViewUpdated(1);
            origin.onTabSelected(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            origin.onTabUnselected(tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            origin.onTabReselected(tab);
        }
    }
}
