/*
 * Lists modifications as single-choice rows in a plain ListView adapter. The constructor wraps
 * each modification in an ItemData once. Section entries become title rows, the "forgot"
 * modification is swapped for Modification.createForgottenModification, and the rest become plain
 * rows. getView picks a layout by row type, keeps an ItemHolder as the view tag and binds through
 * it; the row equal to the selected modification is shown checked.
 */
package ru.albenix.amru.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.albenix.amru.R;
import ru.albenix.amru.databinding.ItemValueChoiceBinding;
import ru.albenix.amru.model.Modification;
import ru.albenix.amru.ui.adapter.viewholder.BindViewHolder;

public class ModificationAdapter extends BaseAdapter {

    /**
     * Row types from getItemViewType; ListView requires them to lie in 0 to getViewTypeCount() -
     * 1.
     */
    private final static int ITEM_TYPE_SEPARATOR = 0;
    private final static int ITEM_TYPE_BASIC = 1;
    private final static int ITEM_TYPE_FORGET = 2;

    private final List<ItemData> items;

    private final Modification selectedModification;

    public ModificationAdapter(Context context, List<Modification> modifications, Modification selectedModification) {
        this.selectedModification = selectedModification;
        List<ItemData> itemList = getItemList(context, modifications);
        // A null or empty source list ends as an empty list, so items is never null.
        this.items = (itemList == null) ? new ArrayList<>() : itemList;
    }

    private List<ItemData> getItemList(Context context, List<Modification> modifications) {
        if (modifications == null) {
            return null;
        }

        List<ItemData> result = new ArrayList<>();
        for (Modification modification : modifications) {
            if (modification.isSection()) {
                result.add(new SectionItemData(modification.getTitle()));
            } else if (Modification.isModificationThatForgot(modification)){
                result.add(new ForgetItemData<>(Modification.createForgottenModification(context)));
            } else {
                result.add(new BasicItemData(modification));
            }
        }
        // An empty result becomes null, which the constructor turns into an empty list.
        return !result.isEmpty() ? result : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Unwraps the model behind a plain or forget row, whereas getItem returns the ItemData
     * wrapper.
     */
    public Object getDataItem(int position) {
        return ((BasicItemData) items.get(position)).getItem();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // ForgetItemData extends BasicItemData, so forget rows pass the first check and get
        // ITEM_TYPE_BASIC. SectionItemData rows get ITEM_TYPE_SEPARATOR, and anything else gets
        // ITEM_TYPE_FORGET.
        return (getItem(position) instanceof BasicItemData) ? ITEM_TYPE_BASIC
                        : (getItem(position) instanceof SectionItemData) ? ITEM_TYPE_SEPARATOR
                        : ITEM_TYPE_FORGET
        ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        // ListView passes back only views created for the same row type, so a reused view's tag
        // already holds a matching holder.
        if (convertView == null) {
            View.OnClickListener clickListener = null;
            int viewType = getItemViewType(position);

            switch (viewType) {
                case ITEM_TYPE_BASIC: {
                    ItemValueChoiceBinding binding = ItemValueChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    itemHolder = new BasicItemHolder(binding);
                    convertView = binding.getRoot();
                    convertView.setTag(itemHolder);
                    break;
                }
                case ITEM_TYPE_FORGET: {
                    ItemValueChoiceBinding binding = ItemValueChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    itemHolder = new BasicItemHolder(binding);
                    convertView = binding.getRoot();
                    convertView.setTag(itemHolder);
                    break;
                }
                case ITEM_TYPE_SEPARATOR: {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
                    itemHolder = new SeparatorItemHolder(convertView);
                    convertView.setTag(itemHolder);
                    convertView.setOnClickListener(clickListener);
                    break;
                }
                default: {
                    // Reached only if getItemViewType returns a value outside the three row types.
                    throw new NullPointerException("ITEM_TYPE not found");
                }
            }
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }

        // Every row, new or reused, is rebound here with its ItemData.
        itemHolder.setData(items.get(position));
        return convertView;
    }

    private interface ItemHolder {
        void setData(Object data);
    }

    private class BasicItemHolder implements ItemHolder {

        private final ItemValueChoiceBinding binding;

        private BasicItemHolder(ItemValueChoiceBinding binding) {
            this.binding = binding;
        }

        @Override
        public void setData(Object data) {
            // Checked means equals against the selected modification; with a null selection no row
            // is checked.
            if (data instanceof BasicItemData) {
                Modification modification = (Modification) ((BasicItemData) data).getItem();
                binding.setItem(modification);
                binding.setChecked(modification.equals(selectedModification));
            } else {
                // Any data that is not a BasicItemData, ForgetItemData included as a subclass, is
                // rejected.
                throw new ClassCastException("Can not be converted Object to BasicItemData");
            }
        }
    }

    private class SeparatorItemHolder extends BindViewHolder implements ItemHolder {

        private TextView titleView;

        private SeparatorItemHolder(View itemView) {
            super(itemView);
            // The title view is looked up once, when the row is created.
            titleView = (TextView) bind(R.id.tv_title);
        }

        @Override
        public void setData(Object data) {
            if (data instanceof SectionItemData) {
                SectionItemData item = (SectionItemData) data;
                titleView.setText(item.getTitle());
            } else {
                throw new ClassCastException("Can not be converted Object to SectionItemData");
            }
        }
    }

}
