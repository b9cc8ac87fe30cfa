package com.vk.core.util;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class ViewMeasurer implements ViewTreeObserver.OnPreDrawListener {
    public interface ViewMeasurerCallback {
        void onViewMeasured(int width, int height);
    }

    /**
     * Weak reference, so the registered listener does not keep a detached view alive.
     */
    private final WeakReference<View> viewRef;
    private final ViewMeasurerCallback callback;

    private ViewMeasurer(View view, ViewMeasurerCallback callback) {
        viewRef = new WeakReference<>(view);
        this.callback = callback;

        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    /**
     * Помогает получать размеры вьюхи, если они ещё неизвестны
     *
     * Некоторые вьюхи не могут получить свои размеры до первой отрисовки. Передав вьюху в эту функцию, можно получить
     * коллбек с её размерами из любого места, не продумывая жизненный цикл
     *
     * @param view Вьюха с неизвестными пока еще размерами
     * @param callback Коллбек, который принимает размеры view
     */
    public static void measureView(View view, ViewMeasurerCallback callback) {
        int width = view == null ? 0 : view.getMeasuredWidth();
        int height = view == null ? 0 : view.getMeasuredHeight();
        // Already measured views get the callback immediately, on the calling thread.
        if (width > 0 && height > 0) {
            callback.onViewMeasured(width, height);
        } else if (view != null) {
            new ViewMeasurer(view, callback);
        }
    }

    @Override
    public boolean onPreDraw() {
        View view = viewRef.get();
        if (view == null) {
            // Always returning true lets the frame draw; the pre-draw pass is never cancelled.
            return true;
        }

        ViewTreeObserver vto = view.getViewTreeObserver();
        // A dead observer throws on removal, so this pass is skipped.
        if (!vto.isAlive()) {
            return true;
        }

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width > 0 && height > 0) {
            // Removed before the callback, so it fires once even if the callback causes another
            // draw.
            vto.removeOnPreDrawListener(this);

            callback.onViewMeasured(width, height);
        }
        return true;
    }
}
