/*
 * Builds a header that lists the active search filters as removable entries, plus a button that
 * clears all filters. setFilter turns SearchOptions into display items, using the field keys,
 * types and values from SearchOptionsFilterTypeObjectMapper. It keeps only fields that have a
 * value and puts a fixed car item first. On bind, the list is hidden when it is empty; otherwise
 * it gets a new adapter whose close buttons call one of three listeners. Those listeners are
 * stored by the setters and read only when a button is pressed, so they must be set before then.
 */
package ru.albenix.amru.ui.adapter.serp;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import ru.am.components.models.Nameable;
import ru.am.components.models.Selectable;
import ru.am.imageviewer.util.CurrencyUtils;
import ru.am.kutils.adapter.BindRecyclerHolder;
import ru.am.kutils.adapter.BindingRecyclerAdapter;
import ru.am.kutils.adapter.DatabindingAdapterKt;
import ru.am.kutils.sugar.Action;
import ru.albenix.amru.R;
import ru.albenix.amru.databinding.ItemFilterShortBinding;
import ru.albenix.amru.descriptors.FilterType;
import ru.albenix.amru.model.Price;
import ru.albenix.amru.model.Range;
import ru.albenix.amru.model.SearchOptions;
import ru.albenix.amru.model.SearchOptionsFilterTypeObjectMapper;
import ru.albenix.amru.utils.decorations.LinearSpacingDecoration;

public final class AlphaDealerHeaderItemWithTabs extends FixedView {
    /**
     * Null until setFilter runs; after that, index 0 holds the car item.
     */
    private List<FilterItem> filters;
    private Action<FilterItem> closeFilterItemListener;
    private Runnable closeAmruListener;
    private Runnable cleanFilterListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(inflater.inflate(R.layout.header_search_result_with_tabs, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(((Holder) holder));
    }

    private void onBindViewHolder(Holder holder) {
        // The clear button runs cleanFilterListener whenever it is pressed, whether or not any
        // filters are shown.
        holder.ivClear.setOnClickListener(v -> cleanFilterListener.run());

        if (filters == null || filters.isEmpty()) {
            holder.rvFilter.setVisibility(View.GONE);
        } else {
            holder.rvFilter.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind over the current filters list, so the list
            // reflects the latest setFilter call.
            holder.rvFilter.setAdapter(new BindingRecyclerAdapter<FilterItem, ItemFilterShortBinding>(
                    filters,
                    R.layout.item_filter_short,
                    DatabindingAdapterKt.<ItemFilterShortBinding>viewAdapter((binding, position) -> {
                        // Position 0 holds the car item added first in setFilter, so its close
                        // button runs closeAmruListener. Every other entry passes its own
                        // FilterItem to closeFilterItemListener.
                        if (position == 0) {
                            binding.ivClose.setOnClickListener(v -> closeAmruListener.run());
                        } else {
                            binding.ivClose.setOnClickListener(v -> closeFilterItemListener.apply(binding.getItem()));
                        }
                        return Unit.INSTANCE;
                    })
            ));
        }
    }

    public void setCloseFilterItemListener(Action<FilterItem> closeFilterItemListener) {
        this.closeFilterItemListener = closeFilterItemListener;
    }

    public void setCloseAmruListener(Runnable closeAmruListener) {
        this.closeAmruListener = closeAmruListener;
    }

    public void setCleanFilterListener(Runnable cleanFilterListener) {
        this.cleanFilterListener = cleanFilterListener;
    }

    public void setFilter(Context context, SearchOptions options, SearchOptionsFilterTypeObjectMapper filterTypeObjectMapper) {
        // Keeps only keys whose value passes hasValue. Each label is the description alone when
        // the formatted value is empty; otherwise it is the description, a colon and space, then
        // the value.
        this.filters = CollectionsKt.map(
                CollectionsKt.filter(
                        Arrays.asList(filterTypeObjectMapper.getFieldKeys()),
                        k -> hasValue(filterTypeObjectMapper.getFilterType(k), filterTypeObjectMapper.getValue(options, k))
                ),
                k -> {
                    final CharSequence descr = context.getString(filterTypeObjectMapper.getDescriptionResId(k));
                    final CharSequence value = getValueFromObject(context,
                            k,
                            filterTypeObjectMapper.getFilterType(k),
                            filterTypeObjectMapper.getValue(options, k));
                    return new FilterItem(k, TextUtils.isEmpty(value) ? descr : TextUtils.concat(descr, ": ", value));
                });
        // Inserted at the front with a null field key and the car icon; the bind code relies on it
        // sitting at position 0.
        filters.add(0, new FilterItem(null, R.drawable.ic_car, context.getString(R.string.filter_auto)));
    }

    /**
     * A BOOLEAN filter counts only when it is true, so a false flag is not listed; every other
     * type counts when its value is non-null.
     */
    private boolean hasValue(FilterType filterType, Object value) {
        switch (filterType) {
            case BOOLEAN:
                return value != null && ((Boolean) value);
            default:
                return value != null;
        }
    }

    /**
     * Casts the value by its declared type, so the mapper's types must match the actual objects.
     * Unlisted types give null, which setFilter shows as the description alone.
     */
    private CharSequence getValueFromObject(Context context, String fieldKey, FilterType type, Object value) {
        switch (type) {
            case NAMEABLE:
                return ((Nameable) value).getName();
            case SELECTABLE:
                return ((Selectable) value).getName();
            case RANGE:
                // A range takes its unit from the field key, and getPostfixRes throws for any key
                // it does not list.
                return toUserFriendlyString(context,
                        ((Range) value),
                        context.getText(getPostfixRes(fieldKey))
                );
            case PRICE:
                return toUserFriendlyString(context, ((Price) value));
            case ITEM_LIST:
            case REGION_LIST:
                return SearchOptions.getStringFromItemsList(((List<Selectable>) value));
            default:
                return null;
        }
    }


    private CharSequence toUserFriendlyString(Context context, Range range, CharSequence postfix) {
        return rangeToUserFriendlyString(context, range.getMin(), range.getMax(), postfix);
    }

    private CharSequence toUserFriendlyString(Context context, Price price) {
        return rangeToUserFriendlyString(context, price.getMin(), price.getMax(), context.getText(R.string.rouble));
    }

    /**
     * Joins the range text, a space and the postfix. When isRuble matches, the currency styling is
     * applied at the last index, which is the postfix character itself. Example: min "100" and max
     * "200" give the range_full text, then a space and that one character.
     */
    private CharSequence rangeToUserFriendlyString(Context context, String min, String max, CharSequence postfix) {
        CharSequence charSequence = TextUtils.concat(convertToString(context, min, max), " " + postfix);

        if (isRuble(postfix)) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(charSequence);
            CurrencyUtils.applyRoubleTo(context, spannable, charSequence.length() - 1);
            return spannable;
        }

        return charSequence;
    }

    private String convertToString(Context context, String min, String max) {
        // Both bounds give the full form; a missing min gives the "to" form with max; otherwise
        // the "from" form is used with min.
        if (min != null && max != null) {
            return context.getString(R.string.range_full, min, max);
        } else if (min == null) {
            return context.getString(R.string.range_to) + " " + max;
        } else {
            return context.getString(R.string.range_from) + " " + min;
        }
    }

    private boolean isRuble(CharSequence value) {
        // Only a one-character value equal to U+20BD matches, so multi-character unit strings
        // never get the currency styling.
        return value.length() == 1 &&
                value.charAt(0) == '\u20BD';
    }

    /**
     * Maps each range field to its unit string; setFilter relies on every RANGE key being listed
     * here.
     */
    private int getPostfixRes(String fieldKey) {
        switch (fieldKey) {
            case "years":
                return R.string.unit_year;
            case "mileage":
                return R.string.unit_mileage;
            case "engineVol":
                return R.string.unit_engine_vol;
            case "enginePower":
                return R.string.unit_engine_pow;
        }
        throw new IllegalArgumentException("No postfix for fieldKey: " + fieldKey);
    }

    /**
     * One display entry: fieldKey names the filter to remove and is null for the car item; iconRes
     * is 0 when no icon is given.
     */
    public static final class FilterItem {
        public final String fieldKey;
        public final int iconRes;
        public final CharSequence value;

        public FilterItem(String fieldKey, CharSequence value) {
            this(fieldKey, 0, value);
        }

        public FilterItem(String fieldKey, int iconRes, CharSequence value) {
            this.fieldKey = fieldKey;
            this.iconRes = iconRes;
            this.value = value;
        }
    }

    private static final class Holder extends BindRecyclerHolder {
        private final RecyclerView rvFilter = bind(R.id.rv_filter);
        private final ImageView ivClear = bind(R.id.iv_clear);

        public Holder(View itemView) {
            super(itemView);

            // The spacing decoration is added once per holder here, so rebinding does not add more
            // spacing each time.
            rvFilter.addItemDecoration(new LinearSpacingDecoration(itemView.getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.default_padding_small)));
        }
    }
}
