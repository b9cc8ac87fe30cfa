/*
 * Base for a view the adapter draws apart from its advert items; subclasses create and bind their
 * own holder and signal changes through fixedViewNotifier.
 */
package ru.albenix.amru.ui.adapter.serp;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Абстрактнок класс для вью, которые пишутся в адаптере
 */
public abstract class FixedView {

    protected FixedViewNotifier fixedViewNotifier = position -> {
    };

    public void setFixedViewNotifier(FixedViewNotifier fixedViewNotifier) {
        // A null notifier is replaced with a no-op, so subclasses can call the field without
        // checking it.
        this.fixedViewNotifier = fixedViewNotifier == null
                ? position -> {
        }
                : fixedViewNotifier;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

}
