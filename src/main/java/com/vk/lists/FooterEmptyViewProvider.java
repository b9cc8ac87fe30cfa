package com.vk.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies the footer shown for an empty list; subclasses create the view and the base class wraps
 * it in a holder.
 */
public abstract class FooterEmptyViewProvider {
    /**
     * Создать view для отображения пустого списка.
     *
     * @param context  контекст, в котором производится создание и построение view.
     * @param parent   родительский контейнер view
     * @return View view нижнего элемента списка, который отображается в пустом списке.
     */
    protected abstract View createFooterEmptyView(final @NonNull Context context, final @NonNull ViewGroup parent);

    public RecyclerView.ViewHolder createFooterEmptyViewHolder(final Context context, final ViewGroup parent) {
        return new FooterEmptyHolder(createFooterEmptyView(context, parent));
    }

    public final class FooterEmptyHolder extends RecyclerView.ViewHolder {

        FooterEmptyHolder(final View view) {
            super(view);
            // Overwrites whatever params the view came with, so it always spans the list width and
            // wraps its content height.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public static FooterEmptyViewProvider DEFAULT = new FooterEmptyViewProvider() {
        @Override
        public View createFooterEmptyView(final @NonNull Context context, final @NonNull ViewGroup parent) {
            final DefaultListEmptyView emptyView = new DefaultListEmptyView(context);
            // The default footer is titled with the shared empty-list string.
            emptyView.setTitle(R.string.liblists_empty_list);
            return emptyView;
        }
    };
}
