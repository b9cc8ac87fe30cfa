/*
 * Base holder for the dynamic form rows. The constructor first looks up views through bind, then
 * wires click, checked-change and text-change callbacks that pass the row's adapter position to
 * the shared listener. showData fills the views for each bound item. Subclasses hook their own
 * widgets by overriding the no-op setOnCheckedChangeListener and addTextWatcher.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsDynamicViewHolder extends RecyclerView.ViewHolder {
    protected boolean mBound;

    public AbsDynamicViewHolder(View itemView, final DynamicAdapter.OnItemActionListener listener) {
        super(itemView);
        // Runs inside the super-constructor chain, before a subclass constructor body. So bind
        // must not rely on fields a subclass sets after super(), and a subclass field with an
        // explicit initializer would overwrite what bind stored.
        bind(itemView);
        setOnClickListener(view -> handleClick(listener, view));
        setOnCheckedChangeListener((compoundButton, isChecked) -> handleCheckedChange(listener, compoundButton, isChecked));
        addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Text and checked events reach the listener only once mBound is true; clicks have
                // no such gate.
                if (listener != null && mBound) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, so receivers must check for it.
                    listener.onItemTextChanged(getAdapterPosition(), s);
                }
            }
        });
    }

    private void handleCheckedChange(DynamicAdapter.OnItemActionListener listener, CompoundButton compoundButton, boolean isChecked) {
        if(listener != null && mBound) {
            listener.onItemCheckedChanged(getAdapterPosition(), isChecked);
        }
    }

    private void handleClick(DynamicAdapter.OnItemActionListener listener, View view) {
        if(listener != null) {
            listener.onItemClick(getAdapterPosition());
        }
    }

    public abstract void bind(View itemView);

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {}

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void addTextWatcher(TextWatcher textWatcher) {}

    public abstract void showData(Object item);
}
