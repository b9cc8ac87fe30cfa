/*
 * Drives a RecyclerView of dynamic form rows, where each AbsDynamicItem's view type is a layout
 * resource id that decides both what is inflated and which view holder wraps it. The item list is
 * replaced wholesale by update or clear, and the other methods find rows by position or slug,
 * change the item objects in place and then notify only the rows they touched. Side and bottom
 * margins and the action listener are read when a holder is created, so they must be set before
 * rows are first laid out. The loading and suggestion methods change only SelectItem rows.
 */
package com.selmetec.youla.adapters.baseadapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.viewholders.AddressViewHolder;
import com.selmetec.youla.adapters.viewholders.DividerViewHolder;
import com.selmetec.youla.adapters.viewholders.FieldViewHolder;
import com.selmetec.youla.adapters.viewholders.InputViewHolder;
import com.selmetec.youla.adapters.viewholders.PhotoItemViewHolder;
import com.selmetec.youla.adapters.viewholders.PriceViewHolder;
import com.selmetec.youla.adapters.viewholders.ProfileDataViewHolder;
import com.selmetec.youla.adapters.viewholders.RangeDateViewHolder;
import com.selmetec.youla.adapters.viewholders.RangeIntViewHolder;
import com.selmetec.youla.adapters.viewholders.SectionViewHolder;
import com.selmetec.youla.adapters.viewholders.SelectExtViewHolder;
import com.selmetec.youla.adapters.viewholders.SelectViewHolder;
import com.selmetec.youla.adapters.viewholders.SwitchViewHolder;
import com.selmetec.youla.adapters.viewholders.TextAreaViewHolder;
import com.selmetec.youla.adapters.viewholders.TextViewHolder;
import com.selmetec.youla.adapters.viewholders.YearSelectViewHolder;
import com.selmetec.youla.models.Suggests;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.GroupItem;
import com.selmetec.youla.models.dynamic.InputItem;
import com.selmetec.youla.models.dynamic.PriceItem;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.models.dynamic.TextAreaItem;
import com.selmetec.youla.models.dynamic.range.RangeIntItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class FieldDynamicAdapter extends RecyclerView.Adapter<AbsDynamicViewHolder> {

    /**
     * Wrapped in Collections.synchronizedList in the constructor and never reassigned, so every
     * method works on this one list instance.
     */
    private List<AbsDynamicItem> mList;
    private DynamicAdapter.OnItemActionListener mItemActionListener;
    /**
     * -1 means no side margin was set; GroupViewHolder.setSideMargins skips the call in that case.
     */
    private int mSideMargin = -1;
    private int mBottomLastFieldMargin = 0;

    public FieldDynamicAdapter(){
        super();
        mList = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Takes effect only for FieldViewHolder rows created after this call, because the value is
     * copied into the holder in onCreateViewHolder.
     */
    public void setBottomMargin(int margin) {
        mBottomLastFieldMargin = margin;
    }

    /**
     * Like the bottom margin, this is read only when holders are created; holders already built
     * keep the old value.
     */
    public void setSideMargins(int sideMargin) {
        mSideMargin = sideMargin;
    }

    @Override
    public AbsDynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it can be inflated directly
        // and then matched against the same R.layout constants below.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType){
            case R.layout.layout_advert_parameters_item:
                // Only the parameter row gets both margins; the group row below gets the side
                // margin only.
                final FieldViewHolder fieldViewHolder = new FieldViewHolder(itemView, mItemActionListener);
                fieldViewHolder.setSideMargins(mSideMargin);
                fieldViewHolder.setBottomMargin(mBottomLastFieldMargin);
                return fieldViewHolder;

            case R.layout.dynamic_adapter_text_item:
                return new BaseTextViewHolder(itemView, mItemActionListener);

            case R.layout.dynamic_adapter_apartment_param:
                return new ApartmentParamViewHolder(itemView, mItemActionListener);

            case R.layout.dynamic_adapter_apartment_photo_collection_item:
                return new ApartmentPhotoCollectionViewHolder(itemView, mItemActionListener);

            case R.layout.select_item:
                return new SelectViewHolder(itemView, mItemActionListener);

            case R.layout.select_ext_item:
                return new SelectExtViewHolder(itemView, mItemActionListener);

            case R.layout.switch_item:
                return new SwitchViewHolder(itemView, mItemActionListener);

            case R.layout.input_item:
                return new InputViewHolder(itemView, mItemActionListener);

            case R.layout.year_select_item:
                return new YearSelectViewHolder(itemView, mItemActionListener);

            case R.layout.textarea_item:
                return new TextAreaViewHolder(itemView, mItemActionListener);

            case R.layout.photo_item:
                return new PhotoItemViewHolder(itemView, mItemActionListener);

            case R.layout.divider:
                return new DividerViewHolder(itemView, mItemActionListener);

            case R.layout.price_item:
                return new PriceViewHolder(itemView, mItemActionListener);

            case R.layout.group_item:
                GroupViewHolder groupViewHolder = new GroupViewHolder(itemView, mItemActionListener);
                groupViewHolder.setSideMargins(mSideMargin);
                return groupViewHolder;

            case R.layout.profile_data_item:
                return new ProfileDataViewHolder(itemView, mItemActionListener);

            case R.layout.dynamic_adapter_photo:
                return new PhotoAdapterViewHolder(itemView, mItemActionListener);

            case R.layout.address_item:
                return new AddressViewHolder(itemView, mItemActionListener);

            case R.layout.section_item:
                return new SectionViewHolder(itemView, mItemActionListener);

            case R.layout.range_int_item:
                return new RangeIntViewHolder(itemView, mItemActionListener);

            case R.layout.range_date_item:
                return new RangeDateViewHolder(itemView, mItemActionListener);

            case R.layout.text_item:
                return new TextViewHolder(itemView, mItemActionListener);
        }
        // A view type that matches no case gets no holder here.
        return null;
    }

    public AbsDynamicItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(AbsDynamicViewHolder holder, int position) {
        // The holder decides how to render the item; a holder whose showData checks the item type
        // ignores items of any other class.
        holder.showData(mList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears first and then copies, so passing null leaves the adapter empty instead of keeping
     * the old rows. For example, 5 rows followed by update(null) gives getItemCount() 0 and a full
     * redraw.
     */
    public void update(List<AbsDynamicItem> newItems) {
        mList.clear();
        if(newItems != null) {
            mList.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list and forces a full redraw.
     */
    public void clear() {
        if(mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The listener is passed to holders only when they are created, so it should be set before the
     * first layout pass.
     */
    public void setItemActionListener(DynamicAdapter.OnItemActionListener itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    /**
     * Stops at the first SelectItem whose slug matches, so a duplicate slug later in the list
     * keeps its old values. If the slug is at index 3, the loop ends after i = 3 and only row 3 is
     * rebound; with no match nothing is notified.
     */
    public void updateItem(String slug, List<SelectItem.Value> values) {
        int updatedPosition = -1;
        int count = mList.size();
        for(int i = 0; i < count && updatedPosition == -1; i++) {
            AbsDynamicItem item = mList.get(i);
            if(TextUtils.equals(item.getSlug(), slug) && item instanceof SelectItem) {
                SelectItem selectItem = (SelectItem) item;
                selectItem.setValues(values);

                updatedPosition = i;
            }
        }
        if(updatedPosition != -1) {
            notifyItemChanged(updatedPosition);
        }
    }

    public List<AbsDynamicItem> getItems() {
        return mList;
    }

    /**
     * Besides replacing the children, this clears the ignore-validation flag, so GroupViewHolder
     * colours the title with the alert colour again if the group is not filled.
     */
    public void updateGroupItem(String slug, List<AbsDynamicItem> items) {
        int updatedPosition = -1;
        int count = mList.size();

        for(int i = 0; i < count && updatedPosition == -1; i++) {
            AbsDynamicItem item = mList.get(i);

            if(TextUtils.equals(item.getSlug(), slug) && item instanceof GroupItem) {
                GroupItem groupItem = (GroupItem) item;
                groupItem.setItems(items);
                groupItem.setIgnoreValidationErrors(false);

                updatedPosition = i;
            }
        }
        if(updatedPosition != -1) {
            notifyItemChanged(updatedPosition);
        }
    }

    /**
     * Stores text typed into the row without calling notify, so the row is not rebound. Input text
     * is kept as given, while text-area text is trimmed, so "  hi " is saved as "hi"; other item
     * types are left unchanged.
     */
    public void updateContent(int position, String content) {
        AbsDynamicItem item = mList.get(position);
        if(item instanceof InputItem) {
            InputItem inputItem = (InputItem) item;
            inputItem.setContent(content);
        } else if(item instanceof TextAreaItem) {
            TextAreaItem textAreaItem = (TextAreaItem) item;
            textAreaItem.setContent(content != null ? content.trim() : null);
        }
    }

    /**
     * Updates only a PriceItem at that position, and does not rebind the row.
     */
    public void updatePrice(int position, Double content) {
        AbsDynamicItem item = mList.get(position);
        if(item instanceof PriceItem) {
            PriceItem inputItem = (PriceItem) item;
            inputItem.setPrice(content);
        }
    }

    /**
     * Replaces the item only when the new item has the same slug as the one already at that
     * position; it is marked expanded before being put in the list.
     */
    public void updateDateRange(int position, RangeIntItem rangeDateItem) {
        AbsDynamicItem item = mList.get(position);
        if (TextUtils.equals(item.getSlug(), rangeDateItem.getSlug())){
            rangeDateItem.setExpanded(true);
            mList.set(position, rangeDateItem);
            notifyItemChanged(position);
        }
    }

    /**
     * Linear search that returns the first SelectItem with this slug, or null when none matches.
     */
    public SelectItem getSelectionItemBySlug(String slug) {
        for (AbsDynamicItem item : mList) {
            if (item instanceof SelectItem && TextUtils.equals(item.getSlug(), slug)) {
                return (SelectItem) item;
            }
        }

        return null;
    }

    /**
     * Shows the loading state only on select rows that have no content yet; filled rows get false.
     * Every SelectItem row is rebound.
     */
    public void showDataLoading() {
        for (int i = 0; i < mList.size(); i++) {
            AbsDynamicItem item = mList.get(i);
            if (item instanceof SelectItem) {
                SelectItem selectItem = (SelectItem) item;
                selectItem.setShowDataLoading(selectItem.isEmptyContent());
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Turns loading off on every select row and rebinds each one, whatever its content.
     */
    public void hideDataLoading() {
        for (int i = 0; i < mList.size(); i++) {
            AbsDynamicItem item = mList.get(i);
            if (item instanceof SelectItem) {
                SelectItem selectItem = (SelectItem) item;
                selectItem.setShowDataLoading(false);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * For each SelectItem with a slug, looks up its field in the suggestions map. Fill values are
     * applied only when the user has not set that slug and a category exists. Suggest values are
     * replaced, or cleared when the field or its suggest part is missing. Loading is switched off
     * and the row is rebound in every case. For example, with userSlugs {"brand"}, the "brand" row
     * keeps its own values but still gets new suggestions.
     */
    public void setSuggests(Suggests suggests, Set<String> userSlugs, boolean hasCategory) {
        for (int i = 0; i < mList.size(); i++) {
            AbsDynamicItem item = mList.get(i);

            if (item instanceof SelectItem) {
                SelectItem selectItem = (SelectItem) item;
                String slug = selectItem.getSlug();
                // A select row with a null slug keeps its suggest values and only has loading
                // turned off.
                if (slug != null) {
                    Suggests.Field field = suggests.getFields().get(slug);
                    if (field != null) {
                        Suggests.Field.Fill fill = field.getFill();
                        // Fill overwrites values, so it is skipped for slugs the user has already
                        // chosen.
                        if (fill != null && !userSlugs.contains(slug) && hasCategory) {
                            selectItem.setFillValues(fill.getValues());
                        }

                        Suggests.Field.Suggest suggest = field.getSuggest();
                        if (suggest != null) {
                            selectItem.setSuggestValues(suggest.getValues());
                        } else {
                            selectItem.setSuggestValues(null);
                        }
                    } else {
                        selectItem.setSuggestValues(null);
                    }
                }
                selectItem.setShowDataLoading(false);
                notifyItemChanged(i);
            }
        }
    }

}
