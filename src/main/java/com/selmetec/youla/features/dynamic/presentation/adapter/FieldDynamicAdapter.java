/*
 * Shows a form of dynamic field rows in a RecyclerView. The row models live in one synchronized
 * list, and the update methods change it in place and then notify the adapter. Each model's view
 * type is a layout resource id: onCreateViewHolder inflates that id directly and picks the holder
 * class by it, and onBindViewHolder hands the model to the holder's showData. Select rows carry
 * loading and suggestion state that showDataLoading, setSuggests and hideDataLoading switch on and
 * off. Side and bottom margins set here reach only field and group holders, and only holders
 * created after the setter call.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.design.util.interfaces.HasCustomBottomMargin;
import com.selmetec.youla.design.util.interfaces.HasCustomSideMargins;
import com.selmetec.youla.features.dynamic.presentation.model.InputItem;
import com.selmetec.youla.features.dynamic.presentation.model.PriceItem;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextAreaItem;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeIntItem;
import com.selmetec.youla.features.product.add_product.data.Suggests;
import com.selmetec.youla.fielddata.GroupItem;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class FieldDynamicAdapter extends RecyclerView.Adapter<AbsDynamicViewHolder> implements HasCustomSideMargins, HasCustomBottomMargin {
    private final ImageLoader imageLoader;
    /**
     * Wrapped in Collections.synchronizedList, so each single call is synchronized on the list;
     * the loops in this class take no lock around a whole pass.
     */
    private final List<AbsDynamicItem> items;
    private DynamicAdapter.OnItemActionListener itemActionListener;

    /**
     * -1 marks side margins as unset; FieldViewHolder and GroupViewHolder skip applying the value
     * when they receive -1, so their layout defaults stay.
     */
    private int sideMargins = -1;
    private int bottomMargin = 0;

    public FieldDynamicAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.items = Collections.synchronizedList(new ArrayList<>());
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live model at that position; an index outside 0..getItemCount()-1 throws from
     * the list.
     */
    public AbsDynamicItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value is the layout id the item reports, which onCreateViewHolder then
        // inflates and matches against its switch cases.
        return items.get(position).getViewType();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it skip the notify
     * calls.
     */
    public List<AbsDynamicItem> getItems() {
        return items;
    }

    @Nullable
    public SelectItem getSelectionItemBySlug(String slug) {
        // Returns the first SelectItem whose slug equals the argument, using TextUtils.equals so
        // two nulls match; rows of other types with the same slug are skipped, and null means no
        // match.
        for (AbsDynamicItem item : items) {
            if (item instanceof SelectItem
                    && TextUtils.equals(item.getSlug(), slug)) return ((SelectItem) item);
        }
        return null;
    }

    /**
     * Clears the loading flag on every select row and rebinds each of them, whatever their
     * previous state.
     */
    public void hideDataLoading() {
        for (int i = 0; i < items.size(); i++) {
            AbsDynamicItem item = items.get(i);
            if (item instanceof SelectItem) {
                ((SelectItem) item).setShowDataLoading(false);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setItemActionListener(DynamicAdapter.OnItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    @Override
    public void setSideMargins(int sideMargins) {
        this.sideMargins = sideMargins;
    }

    /**
     * Applies suggestion data to select rows, keyed by slug. Fill values overwrite a row only when
     * byUser is true and the slug is not yet in filledItems. Suggestions are replaced when the
     * field has them and cleared when the field or its suggest part is missing. For example, with
     * byUser true and filledItems holding "brand", a "brand" row keeps its values but gets new
     * suggestions, while a "model" row gets both.
     */
    public void setSuggests(Suggests suggests, Set<String> filledItems, boolean byUser) {
        for (int i = 0; i < items.size(); i++) {
            AbsDynamicItem item = items.get(i);
            if (item instanceof SelectItem) {
                SelectItem selectItem = (SelectItem) item;
                String slug = selectItem.getSlug();
                // A select row with a null slug skips all suggestion changes but still has its
                // loading flag cleared and is rebound below.
                if (slug != null) {
                    Suggests.Field field = suggests.getFields().get(slug);
                    if (field != null) {
                        Suggests.Field.Fill fill = field.getFill();
                        if (fill != null
                                && !filledItems.contains(slug)
                                && byUser) {
                            selectItem.setFillValues(fill.getValues());
                        }

                        Suggests.Field.Suggest suggest = field.getSuggest();
                        if (suggest != null) {
                            selectItem.setSuggestValues(suggest.getValues());
                        }
                        else {
                            selectItem.setSuggestValues(null);
                        }
                    }
                    else {
                        selectItem.setSuggestValues(null);
                    }
                }
                // Every select row ends with loading off and a rebind, whether or not the suggests
                // held anything for it.
                selectItem.setShowDataLoading(false);
                notifyItemChanged(i);
            }
        }
    }

    public void showDataLoading() {
        for (int i = 0; i < items.size(); i++) {
            AbsDynamicItem item = items.get(i);
            if (item instanceof SelectItem) {
                SelectItem selectItem = (SelectItem) item;
                // The spinner is turned on only for select rows whose content is still empty; rows
                // that already have content get it switched off.
                selectItem.setShowDataLoading(selectItem.isEmptyContent());
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Replaces all rows with the contents of the new list, and a null list leaves the adapter
     * empty. The elements are added into the adapter's own list, so later additions to or removals
     * from the passed list do not reach the adapter.
     */
    public void update(List<AbsDynamicItem> newItems) {
        items.clear();

        if (newItems != null) {
            items.addAll(newItems);
        }

        notifyDataSetChanged();
    }

    /**
     * Writes text input back into the model without notifying, so the row is not rebound.
     * Text-area input is trimmed first, and rows of other types are left unchanged.
     */
    public void updateContent(int position, String value) {
        AbsDynamicItem currentItem = items.get(position);
        if (currentItem instanceof InputItem) {
            ((InputItem) currentItem).setContent(value);
        } else if (currentItem instanceof TextAreaItem) {
            ((TextAreaItem) currentItem).setContent(value != null ? value.trim() : null);
        }
    }

    /**
     * Puts the given range item, marked expanded, in place of the row at that position, but only
     * when both have the same slug; otherwise nothing changes.
     */
    public void updateDateRange(int adapterPosition, RangeIntItem rangeItem) {
        if (TextUtils.equals(items.get(adapterPosition).getSlug(), rangeItem.getSlug())) {
            rangeItem.setExpanded(true);
            items.set(adapterPosition, rangeItem);

            notifyItemChanged(adapterPosition);
        }
    }

    /**
     * Sets the child items of the first group row with this slug and clears its ignore-validation
     * flag, so that row's validation state is shown again when it is rebound. The loop stops at
     * the first match, and nothing is rebound when no group row matches.
     */
    public void updateGroupItem(String slug, List<AbsDynamicItem> values) {
        int length = items.size();
        int position = -1;

        for (int i = 0; i < length; i++) {
            if (position == -1) {
                AbsDynamicItem item = items.get(i);
                if (TextUtils.equals(item.getSlug(), slug) && item instanceof GroupItem) {
                    position = i;
                    ((GroupItem) item).setItems(values);
                    item.setIgnoreValidationErrors(false);
                }
            } else {
                break;
            }
        }

        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    /**
     * Same first-match search as updateGroupItem, but for select rows: it replaces their values
     * and rebinds only that row.
     */
    public void updateItem(String slug, List<SelectItem.Value> values) {
        int length = items.size();
        int position = -1;

        for (int i = 0; i < length; i++) {
            if (position == -1) {
                AbsDynamicItem item = items.get(i);
                if (TextUtils.equals(item.getSlug(), slug) && item instanceof SelectItem) {
                    position = i;
                    ((SelectItem) item).setValues(values);
                }
            } else {
                break;
            }
        }

        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    /**
     * Stores the price on a price row without rebinding it; a null value is passed through as is.
     */
    public void updatePrice(int position, Double value) {
        AbsDynamicItem currentItem = items.get(position);
        if (currentItem instanceof PriceItem) {
            ((PriceItem) currentItem).setPrice(value);
        }
    }

    /**
     * Replaces the range row only when the position is valid for the current size. No rebind
     * follows, so the shown row keeps its current views until it is bound again.
     */
    public void updateRangeItem(RangeIntItem currentRangeItem, int rangeItemPosition) {
        if (rangeItemPosition != RecyclerView.NO_POSITION && items.size() > rangeItemPosition) {
            items.set(rangeItemPosition, currentRangeItem);
        }
    }

    @Override
    public void onBindViewHolder(AbsDynamicViewHolder holder, int position) {
        holder.showData(items.get(position));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public AbsDynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the view type itself as a layout id, which is why each case below is a layout
        // resource.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        switch (viewType) {
            case R.layout.divider:
                return new DividerViewHolder(view, itemActionListener);

            case R.layout.input_item:
                return new InputViewHolder(view, itemActionListener);

            case R.layout.textarea_item:
                return new TextAreaViewHolder(view, itemActionListener);

            case R.layout.dynamic_adapter_text_item:
                return new BaseTextViewHolder(view, itemActionListener);

            case R.layout.profile_data_item:
                return new ProfileDataViewHolder(view, itemActionListener);

            case R.layout.range_int_item:
                return new RangeIntViewHolder(view, itemActionListener);

            case R.layout.range_date_item:
                return new RangeDateViewHolder(view, itemActionListener);

            case R.layout.section_item:
                return new SectionViewHolder(view, itemActionListener);

            case R.layout.text_item:
                return new TextViewHolder(view, itemActionListener);

            case R.layout.select_item:
                return new SelectViewHolder(view, itemActionListener);

            case R.layout.select_ext_item:
                return new SelectExtViewHolder(view, itemActionListener);

            case R.layout.dynamic_adapter_photo:
                // Photo-related holders also take the image loader, which is where the adapter's
                // loader is used.
                return new PhotoAdapterViewHolder(view, imageLoader, itemActionListener);

            case R.layout.photo_item:
                return new PhotoItemViewHolder(view, imageLoader, itemActionListener);

            case R.layout.address_item:
                return new AddressViewHolder(view, itemActionListener);

            case R.layout.year_select_item:
                return new YearSelectViewHolder(view, itemActionListener);

            case R.layout.dynamic_hyperlink_item:
                return new HyperlinkViewHolder(view, itemActionListener);

            // Margins are pushed into the holder once, here at creation; holders created earlier
            // keep the values they got then.
            case R.layout.layout_advert_parameters_item:
                FieldViewHolder viewHolder = new FieldViewHolder(view, itemActionListener);
                viewHolder.setSideMargins(sideMargins);
                viewHolder.setBottomMargin(bottomMargin);
                return viewHolder;

            case R.layout.dynamic_adapter_apartment_photo_collection_item:
                return new ApartmentPhotoCollectionViewHolder(view, imageLoader,  itemActionListener);

            case R.layout.dynamic_adapter_apartment_param:
                return new ApartmentParamViewHolder(view, itemActionListener);

            case R.layout.switch_item:
                return new SwitchViewHolder(view, itemActionListener);

            // group item layout
            case R.layout.group_item:
                GroupViewHolder groupViewHolder = new GroupViewHolder(view, itemActionListener);
                groupViewHolder.setSideMargins(sideMargins);
                return groupViewHolder;

            case R.layout.price_item:
                return new PriceViewHolder(view, itemActionListener);
        }

        // Reached for any layout id not listed above, in which case no holder is made.
        return null;
    }
}
