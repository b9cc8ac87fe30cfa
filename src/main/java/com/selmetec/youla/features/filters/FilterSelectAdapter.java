/*
 * Shows a list of SelectItem.Value entries as either checkboxes or radio buttons and writes the
 * user's taps back into those same value objects. The checkable flag chosen at construction fixes
 * the row layout for every position, and the layout id doubles as the view type passed to
 * onCreateViewHolder. Each holder's change listener calls updateItem, which updates selection
 * state and asks RecyclerView to redraw. Callers read the result through getValues, which returns
 * the list held by the adapter.
 */
package com.selmetec.youla.features.filters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final List<SelectItem.Value> values;
    private final boolean checkable;

    public FilterSelectAdapter(List<SelectItem.Value> values, boolean checkable) {
        // A null list is replaced by an empty one so counting and binding never dereference null;
        // a non-null list is kept as given, so selection changes are visible to whoever passed it
        // in.
        this.values = values == null? new ArrayList<>() : values;
        this.checkable = checkable;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout resource id as the view type, so onCreateViewHolder can inflate it
        // directly.
        return checkable ? R.layout.checkbox_item : R.layout.radio_button_item;
    }

    public List<SelectItem.Value> getValues(){
        return values;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectItem.Value value = values.get(position);
        if(holder instanceof CheckboxViewHolder){
            CheckboxViewHolder checkboxViewHolder = (CheckboxViewHolder) holder;
            // The listener is muted while setChecked runs on a recycled view; otherwise binding
            // would trigger updateItem and its notify calls from inside the bind pass.
            checkboxViewHolder.listenerEnabled = false;
            checkboxViewHolder.checkBox.setChecked(value.isSelected());
            checkboxViewHolder.checkBox.setText(
                    TextUtils.isEmpty(value.getValue())
                            ? holder.itemView.getContext().getString(R.string.without_any_title)
                            : value.getValue()
            );
            checkboxViewHolder.listenerEnabled = true;
        } else {
            RadioButtonViewHolder radioButtonViewHolder = (RadioButtonViewHolder) holder;
            radioButtonViewHolder.listenerEnabled = false;
            radioButtonViewHolder.radioButton.setChecked(value.isSelected());
            radioButtonViewHolder.radioButton.setText(
                    TextUtils.isEmpty(value.getValue())
                            ? holder.itemView.getContext().getString(R.string.without_any_title)
                            : value.getValue()
            );
            radioButtonViewHolder.listenerEnabled = true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if(viewType == R.layout.checkbox_item){
            return new CheckboxViewHolder(view);
        } else {
            return new RadioButtonViewHolder(view);
        }
    }

    public void updateItem(int position, boolean isChecked){
        values.get(position).setSelected(isChecked);
        // In radio mode, checking one row clears all others; for example, checking position 2 of
        // four leaves only position 2 selected, and the whole list is redrawn because several rows
        // changed. In checkbox mode only the tapped row is refreshed.
        if(!checkable){
            for(int i = 0, len = values.size(); i < len; i++){
                if(i != position){
                    values.get(i).setSelected(!isChecked);
                }
            }
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }

    public class CheckboxViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        boolean listenerEnabled;

        public CheckboxViewHolder(View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(R.id.checkbox);
            this.checkBox.setOnCheckedChangeListener((button, isChecked) -> onCheckChanged(button, isChecked));
        }

        private void onCheckChanged(CompoundButton button, boolean isChecked) {
            // getAdapterPosition is read at tap time, so the updated value matches the row's
            // current position rather than the one it was bound at.
            if (listenerEnabled) updateItem(getAdapterPosition(), isChecked);
        }
    }

    public class RadioButtonViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;
        boolean listenerEnabled;

        public RadioButtonViewHolder(View itemView) {
            super(itemView);
            this.radioButton = itemView.findViewById(R.id.radio);
            this.radioButton.setOnCheckedChangeListener((button, isChecked) -> onCheckChanged(button, isChecked));
        }

        private void onCheckChanged(CompoundButton button, boolean isChecked) {
            if (listenerEnabled) updateItem(getAdapterPosition(), isChecked);
        }
    }
}
