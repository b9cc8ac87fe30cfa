package com.vk.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FooterLoadingViewProvider {
    /**
     * Создать view загрузчика.
     *
     * @param context  контекст, в котором производится создание и построение view.
     * @param parent   родительский контейнер view
     * @return View view нижнего элемента списка, вида индикатора загрузки, с которым он начинает подгружать данные.
     */
    protected abstract View createFooterLoadingView(final Context context, final ViewGroup parent);

    /**
     * Создать holder загрузчика.
     *
     * @param context  контекст, в котором производится создание и построение view.
     * @param parent   родительский контейнер view
     * @return RecyclerView.ViewHolder видимый холдер нижнего элемента списка, с которым он начинает подгружать данные.
     */
    public RecyclerView.ViewHolder createFooterLoadingViewHolder(final @NonNull Context context, final @NonNull ViewGroup parent) {
        // Unlike the empty and error footers, the layout params come from an overridable method.
        return new FooterLoadingHolder(createFooterLoadingView(context, parent), provideLayoutParams());
    }

    /**
     * Создать параметры расположения загрузчика в списке.
     *
     * @return ViewGroup.LayoutParams параметры расположения индикатора загрузки
     */
    protected ViewGroup.LayoutParams provideLayoutParams() {
        // A new instance each call, so holders never share one params object.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public int getViewType() {
        // One above the error footer's view type; the two must stay distinct for RecyclerView to
        // keep their holders apart.
        return 2147483597;
    }

    protected static final class FooterLoadingHolder extends RecyclerView.ViewHolder {

        FooterLoadingHolder(final View view, final ViewGroup.LayoutParams layoutParams) {
            super(view);
            // Replaces the params the view got from inflation with those from provideLayoutParams.
            view.setLayoutParams(layoutParams);
        }
    }

    public static FooterLoadingViewProvider DEFAULT = new FooterLoadingViewProvider() {
        @Override
        public View createFooterLoadingView(Context context, ViewGroup parent) {
            // Not attached: RecyclerView adds the holder's view itself, and parent is used only to
            // resolve the layout's params.
            return LayoutInflater.from(context).inflate(R.layout.vk_view_default_list_loading, parent, false);
        }
    };
}
