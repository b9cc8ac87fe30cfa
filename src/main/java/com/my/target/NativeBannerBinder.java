/*
 * Binds a PolylineSourceWriter's image and tap handling to a NativeImageView. The constructor
 * decides once whether a menu exists. After that, a tap either shows the menu or, when there is no
 * menu, opens the click URL. bind holds the view through a weak reference, so unbind can cancel a
 * pending image load and reset the view. A null ad makes bind hide the view.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.my.target.common.menu.MenuFactory;
import com.my.target.common.models.ImageData;

import java.lang.ref.WeakReference;
import java.util.List;

public class NativeBannerBinder {

    final ImageLoader2.ImageLoadListener imageCallback;
    final PolylineSourceWriter ad;
    final AdMenu menuHandler;
    final String clickUrl;
    private final View.OnClickListener clickListener;
    /**
     * Set by bind and cleared by unbind. Being weak, it does not keep the view alive after the
     * view is otherwise dropped.
     */
    WeakReference viewRef;

    NativeBannerBinder(PolylineSourceWriter ad, MenuFactory menuFactory, ImageLoader2.ImageLoadListener imageCallback) {
        this.ad = ad;
        this.imageCallback = imageCallback;
        // With no ad, all derived fields are null and bind only hides the view.
        if (ad == null) {
            this.menuHandler = null;
            this.clickListener = null;
            this.clickUrl = null;
            return;
        }
        List items = ad.getItems();
        // A menu is built only for a non-empty item list. A null or empty list leaves taps to open
        // clickUrl.
        if (items == null || items.isEmpty()) {
            this.menuHandler = null;
        } else {
            MenuFactory factory = menuFactory == null ? new DefaultMenuFactory() : menuFactory;
            this.menuHandler = AdMenu.create(ad, factory);
        }
        this.clickUrl = ad.getUrl();
        this.clickListener = (view) -> {
            onClick(view);
        };
    }

    public static NativeBannerBinder create(PolylineSourceWriter ad) {
        return create(ad, null, null);
    }

    public static NativeBannerBinder create(PolylineSourceWriter ad, MenuFactory menuFactory, ImageLoader2.ImageLoadListener imageCallback) {
        return new NativeBannerBinder(ad, menuFactory, imageCallback);
    }

    private void onClick(View clicked) {
        final Context context = clicked.getContext();
        handleClick(context);
    }

    public void bind(NativeImageView container, NativeBannerBinder.MenuDismissListener dismissListener) {
        if (ad == null) {
            resetView(container);
            return;
        }

        // The dismiss listener is replaced on every bind, so only the latest caller is notified.
        if (menuHandler != null) {
            menuHandler.setDismissListener(dismissListener);
        }
        viewRef = new WeakReference<>(container);
        container.setVisibility(View.VISIBLE);
        container.setOnClickListener(clickListener);
        // Returns after the click listener is wired, so a view that already holds an image keeps
        // it and starts no load.
        if (container.hasImage()) {
            return;
        }

        ImageData imageData = ad.getImage();
        Bitmap bitmap = imageData.getBitmap();
        // A bitmap that is already available is shown at once. Otherwise ImageLoader2 loads it
        // into this view and reports to imageCallback.
        if (bitmap != null) {
            container.setImageBitmap(bitmap);
        } else {
            ImageLoader2.load(imageData, container, imageCallback);
        }
    }

    public void unbind() {
        // The dismiss listener is detached even when the view has already been collected.
        if (menuHandler != null) {
            menuHandler.setDismissListener(null);
        }
        final NativeImageView v = viewRef != null ? (NativeImageView) viewRef.get() : null;
        if (v == null) {
            return;
        }

        if (ad != null) {
            ImageData imageData = ad.getImage();
            ImageLoader2.cancel(imageData, v);
        }
        resetView(v);
        viewRef.clear();
        viewRef = null;
    }

    public void handleClick(Context context) {
        if (menuHandler == null) {
            if (clickUrl != null) {
                UrlOpener.open(clickUrl, context);
            }
            return;
        }
        if (menuHandler.isShowing()) {
            return;
        }
        menuHandler.show(context);
    }

    void resetView(NativeImageView imageView) {
        // Clears both bitmap and drawable, and GONE removes the view from layout, so a reused view
        // shows nothing left over from the previous bind.
        imageView.setImageBitmap(null);
        imageView.setImageDrawable(null);
        imageView.setVisibility(View.GONE);
        imageView.setOnClickListener(null);
    }

    public interface MenuDismissListener {
        void onDismiss();
    }

    public interface ClickCallback {
        void onAction();
    }
}
