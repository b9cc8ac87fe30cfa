/*
 * Backs a RecyclerView of dynamic form rows held in one list of AbsDynamicItem. Each item's view
 * type is a layout resource id, used both to inflate the row and to choose the holder class.
 * onBindViewHolder hands the item to that holder's showData, which casts it to the model it
 * expects. Holders capture the action listener when they are created, so it must be set before the
 * list is shown. The update methods find an item by position or slug, change the model, and
 * usually notify so the affected row is redrawn.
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
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.ApartmentParamItem;
import com.selmetec.youla.models.dynamic.ApartmentPhotoCollectionItem;
import com.selmetec.youla.models.dynamic.InputItem;
import com.selmetec.youla.models.dynamic.PhotoItem;
import com.selmetec.youla.models.dynamic.PriceItem;
import com.selmetec.youla.models.dynamic.ProfileDataItem;
import com.selmetec.youla.models.dynamic.ProgressItem;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.models.dynamic.TextAreaItem;
import com.selmetec.youla.models.dynamic.YearSelectItem;
import com.selmetec.youla.models.dynamic.range.RangeIntItem;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.utils.TypeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Адаптер для отображения динамического контента формы
 */
public class DynamicAdapter extends RecyclerView.Adapter<AbsDynamicViewHolder> {
    /**
     * Replaced wholesale by update and updatePhotos; getItemCount tolerates null, but the other
     * accessors dereference it directly.
     */
    private List<AbsDynamicItem> mList = new ArrayList<>();
    /**
     * Passed to each holder in onCreateViewHolder, so changing it later does not reach holders
     * that already exist.
     */
    private OnItemActionListener mItemActionListener;

    @Override
    public AbsDynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself a layout id, so it is inflated before the switch; a type with no
        // case below still inflates but yields a null holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            // PhotoAdapterViewHolder, GroupViewHolder and ProgressItemViewHolder are not imported,
            // so they come from this same package.
            case R.layout.dynamic_adapter_photo:
                return new PhotoAdapterViewHolder(view, mItemActionListener);
            case R.layout.dynamic_adapter_text_item:
                return new BaseTextViewHolder(view, mItemActionListener);
            case R.layout.dynamic_adapter_apartment_param:
                return new ApartmentParamViewHolder(view, mItemActionListener);
            case R.layout.dynamic_adapter_apartment_photo_collection_item:
                return new ApartmentPhotoCollectionViewHolder(view, mItemActionListener);
            case R.layout.select_item:
                return new SelectViewHolder(view, mItemActionListener);
            case R.layout.select_ext_item:
                return new SelectExtViewHolder(view, mItemActionListener);
            case R.layout.input_item:
                return new InputViewHolder(view, mItemActionListener);
            case R.layout.photo_item:
                return new PhotoItemViewHolder(view, mItemActionListener);
            case R.layout.year_select_item:
                return new YearSelectViewHolder(view, mItemActionListener);
            case R.layout.range_int_item:
                return new RangeIntViewHolder(view, mItemActionListener);
            case R.layout.range_date_item:
                return new RangeDateViewHolder(view, mItemActionListener);
            case R.layout.group_item:
                return new GroupViewHolder(view, mItemActionListener);
            case R.layout.divider:
                return new DividerViewHolder(view, mItemActionListener);
            case R.layout.text_item:
                return new TextViewHolder(view, mItemActionListener);
            case R.layout.textarea_item:
                return new TextAreaViewHolder(view, mItemActionListener);
            case R.layout.switch_item:
                return new SwitchViewHolder(view, mItemActionListener);
            case R.layout.progress_item:
                return new ProgressItemViewHolder(view, mItemActionListener);
            case R.layout.section_item:
                return new SectionViewHolder(view, mItemActionListener);
            case R.layout.layout_advert_parameters_item:
                return new FieldViewHolder(view, mItemActionListener);
            case R.layout.price_item:
                return new PriceViewHolder(view, mItemActionListener);
            case R.layout.address_item:
                return new AddressViewHolder(view, mItemActionListener);
            case R.layout.profile_data_item:
                return new ProfileDataViewHolder(view, mItemActionListener);
            default:
                return null;
        }
    }

    public AbsDynamicItem getItem(int position) {
        // Only -1, the value getAdapterPosition reports for an unbound holder, and indexes past
        // the end return null; other negative values reach List.get and throw.
        if (position == -1 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(AbsDynamicViewHolder holder, int position) {
        // The holder was created for this item's layout id, so its showData cast matches as long
        // as each item class reports the layout its holder expects.
        holder.showData(mList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        AbsDynamicItem item = mList.get(position);
        return item.getViewType();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void update(final List<AbsDynamicItem> list) {
        // The caller's list is kept by reference, not copied, so later edits to it by the caller
        // show up on the next redraw.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void updatePhotos(final List<PhotoAdapterItem> list) {
        // Null or empty input leaves the current rows untouched; otherwise the list is replaced by
        // a new one holding only these photo items.
        if (list == null || list.isEmpty()) {
            return;
        }
        mList = new ArrayList<>();
        for (PhotoAdapterItem photo : list) {
            mList.add(photo);
        }
        notifyDataSetChanged();
    }

    public ApartmentPhotoCollectionItem getPhotoItem() {
        // Returns the first photo collection item in list order, or null when there is none.
        for (AbsDynamicItem item : mList) {
            if (item instanceof ApartmentPhotoCollectionItem) {
                return (ApartmentPhotoCollectionItem) item;
            }
        }
        return null;
    }

    public List<Photos> getPhotosList(int position) {
        List<Photos> result;
        // An out-of-range position throws from List.get; a non-photo item yields null.
        AbsDynamicItem item = mList.get(position);
        if (item instanceof PhotoItem) {
            result = ((PhotoItem) item).getPhotosList();
            return result;
        }
        return null;
    }

    public void updateProgressItem(float progress) {
        // Only the first row is checked, so the progress row has to sit at index 0; an empty list
        // throws here.
        AbsDynamicItem item = mList.get(0);
        if (item instanceof ProgressItem) {
            ((ProgressItem) item).setProgress(progress);
            notifyItemChanged(0);
        }
    }

    public void updatePhotos(int position, int photoPosition, Photos photos) {
        AbsDynamicItem item = mList.get(position);
        if (item instanceof PhotoItem) {
            List<Photos> photosList = ((PhotoItem) item).getPhotosList();
            // With no stored list yet, a one-element list holding the new group is created and
            // stored; otherwise the group at photoPosition is replaced.
            if (photosList == null) {
                photosList = new ArrayList<>();
                photosList.add(photos);
                ((PhotoItem) item).setPhotosList(photosList);
            } else {
                photosList.set(photoPosition, photos);
            }
            // Keeps at most one main photo group: if the new group has a main photo, every other
            // group's main flags are cleared. For example, with group 0 marked main and a group
            // with a main photo stored at index 2, group 0 loses its flag.
            if (photosList.get(photoPosition).hasMainPhoto()) {
                int size = photosList.size();
                for (int i = 0; i < size; i++) {
                    Photos photo = photosList.get(i);
                    if (photo.hasMainPhoto() && i != photoPosition) {
                        clearMainPhoto(photo);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setItemActionListener(OnItemActionListener _itemActionListener) {
        mItemActionListener = _itemActionListener;
    }

    public void updateItem(String targetSlug, List<SelectItem.Value> values) {
        int count = mList.size();
        int position = -1;
        // The loop condition stops at the first SelectItem whose slug matches; TextUtils.equals
        // also treats two null slugs as equal.
        for (int i = 0; i < count && position == -1; i++) {
            AbsDynamicItem absDynamicItem = mList.get(i);
            if (TextUtils.equals(absDynamicItem.getSlug(), targetSlug) && absDynamicItem instanceof SelectItem) {
                ((SelectItem) absDynamicItem).setValues(values);
                position = i;
            }
        }
        // Nothing is redrawn when no matching select item exists.
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    public void updateProfileDataItem(LocalUser user) {
        if (mList != null) {
            for (AbsDynamicItem item : mList) {
                if (item instanceof ProfileDataItem) {
                    // The slug user_phone receives the phone; every other profile data item
                    // receives the formatted name. user must be non-null whenever such an item
                    // exists.
                    if (TextUtils.equals(item.getSlug(), "user_phone")) {
                        updatePhone((ProfileDataItem) item, user.phone);
                    } else {
                        updateName((ProfileDataItem) item, user.last_name, user.name);
                    }
                }
            }
        }
    }

    /**
     * Clears the main flag on every photo in the group.
     */
    private void clearMainPhoto(Photos photos) {
        for (Photo photo : photos.getPhotos()) {
            photo.setMain(false);
        }
    }

    private void updateName(ProfileDataItem profileDataItem, String lastName, String name) {
        StringBuilder builder = new StringBuilder();
        // Takes the first character of name, so name must be non-empty; for lastName Smith and
        // name John the content becomes Smith J.
        char lastNameFirstLetter = name.substring(0, 1).charAt(0);
        builder.append(lastName)
                .append(" ")
                .append(lastNameFirstLetter)
                .append(".");
        profileDataItem.setContent(builder.toString());
        // indexOf finds the row via equals, so the notify targets this item's current position.
        notifyItemChanged(mList.indexOf(profileDataItem));
    }

    private void updatePhone(ProfileDataItem profileDataItem, String phone) {
        profileDataItem.setContent(phone);
        // A fixed mask pattern is stored alongside the raw phone number.
        profileDataItem.setMask("+* (***) *** ** **");
        notifyItemChanged(mList.indexOf(profileDataItem));
    }

    public void updateGroupItem(int position, String desc, boolean enabled, int filled, PhotoItem photoItem) {
        // Only apartment parameter rows are updated; other item types are ignored without a
        // redraw.
        AbsDynamicItem item = mList.get(position);
        if (item instanceof ApartmentParamItem) {
            ApartmentParamItem apartmentParamItem = (ApartmentParamItem) item;
            apartmentParamItem.setDesc(desc);
            apartmentParamItem.setEnabled(enabled);
            apartmentParamItem.setFilledPercentage(filled);
            // Photo URLs are refreshed only for a photo collection row and a non-null photoItem; a
            // null result from collectPhotos leaves the row's grid hidden.
            if (apartmentParamItem instanceof ApartmentPhotoCollectionItem && photoItem != null) {
                List<PhotoAdapterItem> photosUrls = collectPhotos(photoItem);
                ((ApartmentPhotoCollectionItem) apartmentParamItem).setPhotoUrls(photosUrls);
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Flattens every photo group into adapter items, skipping empty groups, and moves main photos
     * to the front. For photos A, B main, C the result is B, A, C; with several main photos the
     * last one seen comes first.
     */
    private List<PhotoAdapterItem> collectPhotos(PhotoItem photoItem) {
        List<PhotoAdapterItem> photosUrls = null;
        List<Photos> photos = photoItem.getPhotosList();
        if (photos != null && !photos.isEmpty()) {
            photosUrls = new ArrayList<>();
            for (Photos photosItem : photos) {
                List<Photo> photoList = photosItem.getPhotos();
                if (photoList == null || photoList.isEmpty()) {
                    continue;
                }
                for (Photo photo : photoList) {
                    PhotoAdapterItem adapterItem = new PhotoAdapterItem(photo.getUri());
                    //add to top to show main photo in list
                    if (photo.isMain()) {
                        photosUrls.add(0, adapterItem);
                    } else {
                        photosUrls.add(adapterItem);
                    }
                }
            }
        }
        // Null, not an empty list, when the item has no groups; groups that are all empty give an
        // empty list.
        return photosUrls;
    }

    public void updateContent(int position, String data) {
        // Only the model is changed here, with no notify, so the bound row is not redrawn; text
        // area content is trimmed, while input content is stored as is.
        AbsDynamicItem item = mList.get(position);
        if (item instanceof InputItem) {
            ((InputItem) item).setContent(data);
        } else if (item instanceof TextAreaItem) {
            ((TextAreaItem) item).setContent(data != null ? data.trim() : null);
        }
    }

    public void updatePrice(int position, Double price) {
        // Sets the price on the model without notifying the adapter.
        AbsDynamicItem item = mList.get(position);
        if (item instanceof PriceItem) {
            ((PriceItem) item).setPrice(price);
        }
    }

    public void updateYear(int position, String year) {
        AbsDynamicItem item = mList.get(position);
        // The year string goes through TypeFormatter.parseLongSafely before being stored, and this
        // row, unlike content and price updates, is redrawn.
        if (item instanceof YearSelectItem) {
            ((YearSelectItem)item).setYear(TypeFormatter.parseLongSafely(year));
            notifyItemChanged(position);
        }

    }

    public List<AbsDynamicItem> getItems() {
        // Returns the live backing list, so changes made through it bypass the adapter's
        // notifications.
        return mList;
    }

    /**
     * Callbacks raised by the holders; positions come from getAdapterPosition and can be -1 when a
     * holder is no longer bound.
     */
    public interface OnItemActionListener {
        void onItemClick(int position);

        void onItemCheckedChanged(int position, boolean isChecked);

        void onAlbumClick(int position, int photoPosition);

        void onFocusLost(int position);

        void onItemTextChanged(int position, CharSequence editable);

        void onDetailTextClick(String textClick);

        void onItemLinkClick(String link);

        void choseFrom(int position, RangeIntItem rangeItem);

        void choseTo(int position, RangeIntItem rangeItem);
    }
}
