/*
 * Drives a RecyclerView of mixed form rows from one mutable list of AbsDynamicItem. Each item's
 * view type is a layout resource id: onCreateViewHolder inflates that layout and maps it to a
 * holder class, and onBindViewHolder hands the item to that holder's showData. Screen code changes
 * items through the update methods, most of which post a change notification for the affected row.
 * User actions flow back from the holders through the single OnItemActionListener. The same class
 * also serves as the inner thumbnail adapter, filled through updatePhotos(List).
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.features.dynamic.presentation.model.ApartmentParamItem;
import com.selmetec.youla.features.dynamic.presentation.model.ApartmentPhotoCollectionItem;
import com.selmetec.youla.features.dynamic.presentation.model.InputItem;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.PhotoItem;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.features.dynamic.presentation.model.PriceItem;
import com.selmetec.youla.features.dynamic.presentation.model.ProfileDataItem;
import com.selmetec.youla.features.dynamic.presentation.model.ProgressItem;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextAreaItem;
import com.selmetec.youla.features.dynamic.presentation.model.YearSelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeIntItem;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.utils.TypeFormatter;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<AbsDynamicViewHolder> {
    public static final String TAG = "DynamicAdapter";
    private final ImageLoader imageLoader;
    /**
     * Not final, because update and updatePhotos(List) swap in a new list. getItems returns this
     * same list, so edits made through it change the rows but need a notify call before they are
     * shown.
     */
    private List<AbsDynamicItem> items;
    /**
     * Each holder captures this when it is created, so it must be set before the RecyclerView
     * creates holders. Setting it later does not reach existing holders.
     */
    private OnItemActionListener itemActionListener;

    public DynamicAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.items = new ArrayList<>();
    }

    private void resetMainPhoto(Photos photos) {
        for (Photo photo : photos.getPhotos()) {
            photo.setMain(false);
        }
    }

    /**
     * Flattens all photo groups into one list of thumbnail entries with main photos at the front.
     * Each main photo is inserted at index 0, so groups [A, B(main)] and [C, D(main)] give [D, B,
     * A, C]. Returns null when there are no groups, and an empty list when every group is empty.
     */
    private List<PhotoAdapterItem> toPhotoAdapterItems(PhotoItem photoItem) {
        List<Photos> photosList = photoItem.getPhotosList();
        if (photosList == null || photosList.isEmpty()) {
            return null;
        }
        List<PhotoAdapterItem> photoAdapterItems = new ArrayList<>();
        for (Photos item : photosList) {
            List<Photo> photos = item.getPhotos();
            if (photos != null && !photos.isEmpty()) {
                for (Photo photo : photos) {
                    PhotoAdapterItem newPhoto = new PhotoAdapterItem(photo.getUri());
                    if (photo.isMain()) {
                        photoAdapterItems.add(0, newPhoto);
                    } else {
                        photoAdapterItems.add(newPhoto);
                    }
                }
            }
        }
        return photoAdapterItems;
    }

    private void setAbbreviatedName(ProfileDataItem profileData, String lastName, String firstName) {
        // Produces the last name, a space, the first initial and a dot, so "Smith" and "John" give
        // "Smith J.". firstName must be non-null and non-empty for charAt(0).
        profileData.setContent(lastName + " " + firstName.charAt(0) + ".");
        // indexOf locates the row by equals on the item object itself.
        notifyItemChanged(items.indexOf(profileData));
    }

    private void setPhoneContent(ProfileDataItem profileData, String phone) {
        profileData.setContent(phone);
        // The mask is stored alongside the raw number; the phone content itself is saved
        // unformatted.
        profileData.setMask("+* (***) *** ** **");
        notifyItemChanged(items.indexOf(profileData));

    }

    /**
     * Resets filter values in place and rebinds every row. Both ends of an int range become -1,
     * select items drop their chosen values, and other items are left untouched.
     */
    public void clearAll() {
        for (int idx = 0; idx < items.size(); idx++) {
            AbsDynamicItem item = items.get(idx);
            if (item instanceof RangeIntItem) {
                RangeIntItem rangeItem = (RangeIntItem) item;
                rangeItem.getValue().setTo(-1L);
                rangeItem.getValue().setFrom(-1L);
            } else if (item instanceof SelectItem) {
                SelectItem selectItem = (SelectItem) item;
                selectItem.clearValue();
            } else  if (item instanceof RangeIntItem) {
                RangeIntItem rangeItem = (RangeIntItem) item;
                rangeItem.setValue(0L, 0L);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only a RangeIntItem row is marked expanded and refreshed; any other row is left as it is,
     * and an out-of-range position throws.
     */
    public void expand(int position) {
        AbsDynamicItem item = items.get(position);
        if (item instanceof RangeIntItem) {
            RangeIntItem rangeItem = (RangeIntItem) item;
            rangeItem.setExpanded(true);
            notifyItemChanged(position);
        } else if (item instanceof RangeIntItem) {
            RangeIntItem rangeItem = (RangeIntItem) item;
            rangeItem.setExpanded(true);
            notifyItemChanged(position);
        }
    }

    /**
     * Linear search that returns the first item whose slug matches. TextUtils.equals treats two
     * nulls as equal, so a null slug finds the first item that has no slug.
     */
    public AbsDynamicItem findItemWithSlug(String slug) {
        for (AbsDynamicItem item : items) {
            if (TextUtils.equals(slug, item.getSlug())) {
                return item;
            }
        }
        return null;
    }

    public AbsDynamicItem getItem(int adapterPosition) {
        // Accepts the -1 that getAdapterPosition yields for detached rows, and any position past
        // the end, and returns null for both instead of throwing.
        if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < items.size()) {
            return items.get(adapterPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The null check covers update(null), which replaces the list with null.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned view type is also the layout resource id that onCreateViewHolder inflates.
        return items.get(position).getViewType();
    }

    public List<AbsDynamicItem> getItems() {
        return items;
    }

    public ApartmentPhotoCollectionItem getPhotoItem() {
        for (AbsDynamicItem item : items) {
            if (item instanceof ApartmentPhotoCollectionItem) {
                return (ApartmentPhotoCollectionItem) item;
            }
        }
        return null;
    }

    public List<Photos> getPhotosList(int positionItem) {
        AbsDynamicItem item = items.get(positionItem);
        if (item instanceof PhotoItem) {
            PhotoItem photoItem = (PhotoItem) item;
            return photoItem.getPhotosList();
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(AbsDynamicViewHolder holder, int position) {
        holder.showData(items.get(position));
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public AbsDynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        // Each layout id maps to one holder class, and the photo holders also receive the image
        // loader.
        switch (viewType) {
            case R.layout.input_item:
                return new InputViewHolder(itemView, itemActionListener);
            case R.layout.select_item:
                return new SelectViewHolder(itemView, itemActionListener);
            case R.layout.select_ext_item:
                return new SelectExtViewHolder(itemView, itemActionListener);
            case R.layout.address_item:
                return new AddressViewHolder(itemView, itemActionListener);
            case R.layout.range_int_item:
                return new RangeIntViewHolder(itemView, itemActionListener);
            case R.layout.range_date_item:
                return new RangeDateViewHolder(itemView, itemActionListener);
            case R.layout.section_item:
                return new SectionViewHolder(itemView, itemActionListener);
            case R.layout.switch_item:
                return new SwitchViewHolder(itemView, itemActionListener);
            case R.layout.layout_advert_parameters_item:
                return new FieldViewHolder(itemView, itemActionListener);
            case R.layout.textarea_item:
                return new TextAreaViewHolder(itemView, itemActionListener);
            case R.layout.photo_item:
                return new PhotoItemViewHolder(itemView, imageLoader, itemActionListener);
            case R.layout.price_item:
                return new PriceViewHolder(itemView, itemActionListener);
            case R.layout.text_item:
                return new TextViewHolder(itemView, itemActionListener);
            case R.layout.year_select_item:
                return new YearSelectViewHolder(itemView, itemActionListener);
            case R.layout.progress_item:
                return new ProgressItemViewHolder(itemView, itemActionListener);
            case R.layout.dynamic_adapter_apartment_photo_collection_item:
                return new ApartmentPhotoCollectionViewHolder(itemView, imageLoader, itemActionListener);
            case R.layout.dynamic_adapter_apartment_param:
                return new ApartmentParamViewHolder(itemView, itemActionListener);
            case R.layout.dynamic_adapter_text_item:
                return new BaseTextViewHolder(itemView, itemActionListener);
            case R.layout.divider:
                return new DividerViewHolder(itemView, itemActionListener);
            case R.layout.profile_data_item:
                return new ProfileDataViewHolder(itemView, itemActionListener);
            case R.layout.dynamic_adapter_group_item:
                return new GroupViewHolder(itemView, itemActionListener);
            case R.layout.dynamic_hyperlink_item:
                return new HyperlinkViewHolder(itemView, itemActionListener);
            case R.layout.dynamic_adapter_photo:
                return new PhotoAdapterViewHolder(itemView, imageLoader, itemActionListener);
            default: return null;
        }
    }

    public void setItemActionListener(OnItemActionListener listener) {
        itemActionListener = listener;
    }

    /**
     * Keeps the given list itself rather than a copy, and rebinds every row.
     */
    public void update(List<AbsDynamicItem> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    /**
     * Updates the model without posting a change notification, so the row is not rebound.
     * Text-area content is trimmed ("  note " becomes "note"), input content is stored as given,
     * and other item types are ignored.
     */
    public void updateContent(int position, String value) {
        AbsDynamicItem item = items.get(position);
        if (item instanceof InputItem) {
            InputItem inputItem = (InputItem) item;
            inputItem.setContent(value);
        } else if (item instanceof TextAreaItem) {
            TextAreaItem textAreaItem = (TextAreaItem) item;
            textAreaItem.setContent(value != null ? value.trim() : null);
        }
    }

    public void updateDateRange(int adapterPosition, RangeIntItem item) {
        // The replacement is applied only when its slug matches the item already at that position,
        // and it is stored with expanded set.
        if (TextUtils.equals(items.get(adapterPosition).getSlug(), item.getSlug())) {
            item.setExpanded(true);
            items.set(adapterPosition, item);
            notifyItemChanged(adapterPosition);
        }
    }

    /**
     * Applies group results to an ApartmentParamItem row. For a photo collection with a non-null
     * photoItem, the thumbnails are rebuilt through toPhotoAdapterItems, which can yield null and
     * so hide the grid.
     */
    public void updateGroupItem(int position, String desc, boolean enabled ,int percentage, PhotoItem photoItem) {
        AbsDynamicItem item = items.get(position);
        if (item instanceof ApartmentParamItem) {
            ApartmentParamItem apartmentParamItem = (ApartmentParamItem) item;
            apartmentParamItem.setDesc(desc);
            apartmentParamItem.setEnabled(enabled);
            apartmentParamItem.setFilledPercentage(percentage);
            if (apartmentParamItem instanceof ApartmentPhotoCollectionItem && photoItem != null) {
                List<PhotoAdapterItem> photoAdapterItems = toPhotoAdapterItems(photoItem);
                ((ApartmentPhotoCollectionItem) apartmentParamItem).setPhotoUrls(photoAdapterItems);
            }
            notifyItemChanged(position);
        }
    }

    public void updateItem(String itemSlug, List<SelectItem.Value> value) {
        int adapterPosition = -1;
        // The adapterPosition check in the loop condition stops at the first select item with that
        // slug, so later duplicates are not updated.
        for (int i = 0, size = items.size(); i < size && adapterPosition == -1; i++) {
            AbsDynamicItem item = items.get(i);
            if (TextUtils.equals(item.getSlug(), itemSlug) && item instanceof SelectItem) {
                SelectItem selectItem = (SelectItem) item;
                selectItem.setValues(value);
                adapterPosition = i;
            }
        }
        if (adapterPosition != -1) {
            notifyItemChanged(adapterPosition);
        }
    }

    /**
     * Replaces the whole list with thumbnail entries, as used by the inner photo grid. A null or
     * empty list leaves the current items untouched.
     */
    public void updatePhotos(List<PhotoAdapterItem> photoAdapterItems) {
        if (photoAdapterItems != null && !photoAdapterItems.isEmpty()) {
            this.items = new ArrayList<>();
            for (PhotoAdapterItem photoItem : photoAdapterItems) {
                this.items.add(photoItem);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Stores one photo group at index inside the PhotoItem at adapterPosition, creating the group
     * list when it is missing.
     */
    public void updatePhotos(int adapterPosition, int index, Photos photos) {
        AbsDynamicItem item = items.get(adapterPosition);
        if (item instanceof PhotoItem) {
            PhotoItem photoItem = (PhotoItem) item;
            List<Photos> photosList = photoItem.getPhotosList();
            if (photosList == null) {
                photosList = new ArrayList<>();
                photosList.add(photos);
                photoItem.setPhotosList(photosList);
            } else {
                photosList.set(index, photos);
            }
            // Keeps a single main photo across groups: if the stored group has one, the main flags
            // in every other group are cleared. For example, storing a group that holds a main
            // photo at index 1 clears group 0's main photo.
            if (photosList.get(index).hasMainPhoto()) {
                int size = photosList.size();
                for (int j = 0; j < size; j++) {
                    Photos item4Check = photosList.get(j);
                    if (item4Check.hasMainPhoto() && j != index) {
                        resetMainPhoto(item4Check);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Like updateContent, stores the price without rebinding the row; rows that are not price
     * items are ignored.
     */
    public void updatePrice(int position, Double price) {
        AbsDynamicItem item = items.get(position);
        if (item instanceof PriceItem) {
            PriceItem priceItem = (PriceItem) item;
            priceItem.setPrice(price);
        }
    }

    /**
     * Every ProfileDataItem is filled from user. The row with slug "user_phone" gets the phone and
     * its mask, and every other profile row gets the abbreviated name. user must be non-null, and
     * each change notifies its own row.
     */
    public void updateProfileDataItem(UserEntity user) {
        if (items != null) {
            for (AbsDynamicItem item : items) {
                if (item instanceof ProfileDataItem) {
                    if (TextUtils.equals(item.getSlug(), "user_phone")) {
                        setPhoneContent(((ProfileDataItem) item), user.getPhone());
                    } else {
                        setAbbreviatedName(((ProfileDataItem) item), user.getLastName(), user.getName());
                    }
                }
            }
        }
    }

    public void updateProgressItem(float progress) {
        // Only the first row is checked, so the progress item must sit at position 0, and an empty
        // list throws IndexOutOfBoundsException.
        AbsDynamicItem item = items.get(0);
        if (item instanceof ProgressItem) {
            ProgressItem progressItem = (ProgressItem) item;
            progressItem.setProgress(progress);
            notifyItemChanged(0);
        }
    }

    public void updateYear(int position, String nexValue) {
        AbsDynamicItem item = items.get(position);
        if (item instanceof YearSelectItem) {
            YearSelectItem yearItem = (YearSelectItem) item;
            // The string is converted with TypeFormatter.parseLongSafely before it is stored; rows
            // that are not year items are ignored.
            yearItem.setYear(TypeFormatter.parseLongSafely(nexValue));
            notifyItemChanged(position);
        }
    }

    /**
     * Callbacks from the rows back to the screen, keyed by adapter position. The base holder calls
     * onItemClick, onItemTextChanged and onItemCheckedChanged, each only when a listener was
     * given.
     */
    public interface OnItemActionListener {
        void onItemClick(int adapterPosition);

        void onItemTextChanged(int adapterPosition, CharSequence text);

        void onItemCheckedChanged(int adapterPosition, boolean isChecked);

        void onDetailTextClick(String link);

        void choseFrom(int adapterPosition, RangeIntItem item);

        void choseTo(int adapterPosition, RangeIntItem item);

        void onFocusLost(int adapterPosition);

        void onItemLinkClick(String link);

        void onAlbumClick(int adapterPosition, int selectedMustIdx);
    }
}
