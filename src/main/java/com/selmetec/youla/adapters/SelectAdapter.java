/*
 * Shows SelectItem.Value options as checkboxes in multiselect mode or as radio buttons otherwise,
 * using the layout resource id as the view type. User toggles go to an optional listener by
 * position. The values' selected flags change only through updateItem. A per-holder mBound flag
 * keeps bind-time setChecked calls from being reported as user changes.
 */
package com.selmetec.youla.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.dynamic.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int pos, boolean checked);
    }

    private List<SelectItem.Value> mValues;

    private boolean mIsMultiselect;

    private OnCheckedChangeListener mCallback;

    public SelectAdapter(List<SelectItem.Value> values, boolean isMultiselect) {
        // Null becomes an empty list; a non-null list is kept as is, so updateItem writes
        // selection into the caller's values.
        mValues = values == null ? new ArrayList<>() : values;
        mIsMultiselect = isMultiselect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id from getItemViewType, so it is inflated directly.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.checkbox_item) {
            return new CheckboxViewHolder(v);
        } else {
            return new RadioButtonViewHolder(v);
        }
    }

    @SuppressWarnings("RestrictTo")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectItem.Value value = mValues.get(position);
        if (holder instanceof CheckboxViewHolder) {
            CheckboxViewHolder ch = (CheckboxViewHolder) holder;
            // setChecked fires the checked-change listener even when called in code, so mBound is
            // cleared first to keep the bind from being reported, then set again once state and
            // text are applied.
            ch.mBound = false;
            ch.mCheckBox.setChecked(value.isSelected());
            ch.mCheckBox.setText(TextUtils.isEmpty(value.getValue()) ? holder.itemView.getContext()
                    .getString(R.string.not_filled) : value.getValue());
            ch.mBound = true;
        } else {
            RadioButtonViewHolder rb = (RadioButtonViewHolder) holder;
            rb.mBound = false;
            rb.mRadioButton.setChecked(value.isSelected());
            rb.mRadioButton.setText(TextUtils.isEmpty(value.getValue()) ? holder.itemView.getContext()
                    .getString(R.string.not_filled) : value.getValue());
            rb.mBound = true;
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type, chosen by the mode.
        return mIsMultiselect ? R.layout.checkbox_item : R.layout.radio_button_item;
    }

    /**
     * In single-select mode every other value is set to the opposite of checked. For four values,
     * checking position 2 deselects 0, 1 and 3, while unchecking it selects all three, and the
     * whole list redraws. In multiselect mode only pos changes.
     */
    public void updateItem(int pos, boolean checked) {
        SelectItem.Value v = mValues.get(pos);
        v.setSelected(checked);

        if (!mIsMultiselect) {
            int size = mValues.size();
            for (int i = 0; i < size; i++) {
                if (i != pos) {
                    mValues.get(i).setSelected(!checked);
                }
            }
            notifyDataSetChanged();
        } else {
            notifyItemChanged(pos);
        }
    }

    public void setCallback(OnCheckedChangeListener callback) {
        mCallback = callback;
    }

    public class CheckboxViewHolder extends RecyclerView.ViewHolder {

        CheckBox mCheckBox;

        boolean mBound;

        public CheckboxViewHolder(View itemView) {
            super(itemView);
            mCheckBox = (CheckBox) itemView.findViewById(ru.albenix.amru.R.id.checkbox);
            mCheckBox.setOnCheckedChangeListener((v, isChecked) -> {
                // Reports only after bind finishes; the position is the holder's current adapter
                // position.
                if (mCallback != null && mBound) {
                    mCallback.onCheckedChanged(getAdapterPosition(), isChecked);
                }
            });
        }
    }

    public class RadioButtonViewHolder extends RecyclerView.ViewHolder {

        RadioButton mRadioButton;

        boolean mBound;

        public RadioButtonViewHolder(View itemView) {
            super(itemView);
            mRadioButton = (RadioButton) itemView.findViewById(ru.albenix.amru.R.id.radio);
            mRadioButton.setOnCheckedChangeListener((v, isChecked) -> {
                if (mCallback != null && mBound) {
                    mCallback.onCheckedChanged(getAdapterPosition(), isChecked);
                }
            });
        }
    }
}
