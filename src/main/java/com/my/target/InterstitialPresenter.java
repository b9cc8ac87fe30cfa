/*
 * Shows an interstitial ad in an InterstitialView and passes user actions to an
 * InterstitialListener. bind fills the view from the ad, wires the image, close and ad-choices
 * handlers, builds the ad-choices menu, and then reports onShow. An image click sends a click stat
 * built with the context provider that the image's touch listener captured most recently. A close
 * click goes straight to onClose. The pause, resume, stop and destroy hooks do nothing.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

public class InterstitialPresenter implements InterstitialContract {

    private final InterstitialView view;
    private final InterstitialContract.InterstitialListener listener;
    /**
     * Stays null when the ad has no ad-choices or when their item list is null. In that case
     * handleAdChoicesClick opens the ad-choices URL instead of a menu.
     */
    private AdMenu menuHandler;
    /**
     * Starts as ContextProvider.get() and is replaced on each touch of the image, so a click stat
     * uses the provider from the latest touch.
     */
    ContextProvider statProvider;

    InterstitialPresenter(InterstitialView view, InterstitialContract.InterstitialListener listener) {
        this.statProvider = ContextProvider.get();
        this.view = view;
        this.listener = listener;
    }

    @Override
    public View getCloseButton() {
        return view.getCloseButton();
    }

    @Override
    public View getView() {
        return this.view;
    }

    public static InterstitialPresenter create(Context context, InterstitialContract.InterstitialListener listener) {
        InterstitialView interstitialView = new InterstitialView(context);
        return new InterstitialPresenter(interstitialView, listener);
    }

    private void onCloseClick(InterstitialAd ad, View view) {
        listener.onClose(ad);
    }

    public void bind(final InterstitialAd ad) {
        view.setBanner(ad.getTitle(), ad.getDescription(), ad.getImage());
        view.setAgeRestrictions(ad.getAgeRestrictions());
        final View imageView = view.getImageView();

        View.OnClickListener imageViewListener = (view) -> {
            onImageClick(ad, view);
        };
        imageView.setOnClickListener(imageViewListener);
        // Touches on the image pass their context provider to setStatProvider, and onImageClick
        // later reads that value.
        imageView.setOnTouchListener(new TouchListener(contextProvider -> setStatProvider(contextProvider)));

        View.OnClickListener button = (view1) -> {
            onCloseClick(ad, view1);
        };
        view.getCloseButton().setOnClickListener(button);

        initMenu(ad);
        // Reported last, after the image, close and ad-choices handlers are attached.
        listener.onShow(ad, this.view);
    }

    private void onImageClick(InterstitialAd ad, View view) {
        // A real stat is created only when the ad's stats logger is enabled. Otherwise an empty
        // stat is wrapped and passed to the listener.
        AdStat stat = ad.getStatsLogger().isEnabled() ? StatFactory.create(8, statProvider) : EmptyStat.create();
        TrackingPacket statWrapper = StatWrapper.wrap(stat);
        listener.onClick(ad, null, 1, statWrapper, view.getContext());
    }

    private void setStatProvider(ContextProvider contextProvider) {
        this.statProvider = contextProvider;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }

    void handleAdChoicesClick(Context context, PolylineSourceWriter adChoices) {
        // A tap while the menu is already open is ignored, so the menu is never shown twice.
        if (menuHandler != null && menuHandler.isShowing()) {
            return;
        }
        if (menuHandler == null) {
            UrlOpener.open(adChoices.getUrl(), context);
            return;
        }
        menuHandler.show(context);
    }

    private void initMenu(PromoAd b) {
        final PolylineSourceWriter adChoices = b.getAdChoices();
        if (adChoices == null) {
            return;
        }

        view.setAdChoices(adChoices, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAdChoicesClick(v.getContext(), adChoices);
            }
        });

        // With a null item list the button still works, because handleAdChoicesClick falls back to
        // opening the URL. A non-null but empty list still builds a menu.
        if (adChoices.getItems() == null) {
            return;
        }

        NativeBannerBinder.MenuDismissListener dismissListener = new NativeBannerBinder.MenuDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss(b);
            }
        };

        this.menuHandler = AdMenu.create(adChoices, new DefaultMenuFactory());
        this.menuHandler.setDismissListener(dismissListener);
    }
}
