/*
 * Fills advert and review screens. It turns photo lists into URL lists and binds them to a
 * ViewPager with a reusable PhotoPagerAdapter, keeping an optional current/total counter in step
 * with paging. It also fills the generation line and the status block of blocked, expired or
 * paused adverts. Both photo paths end in bindPhotos, and both status paths end in showStatusLine,
 * which replaces whatever the status layout held. COUNTER_LISTENERS is the only shared state: it
 * ties each pager to the counter listener last added to it, so binding the same pager again leaves
 * a single counter listener.
 */
package ru.albenix.amru.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ru.albenix.amru.R;
import ru.albenix.amru.databinding.ViewImagesViewpagerBinding;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.PhotoCar;
import ru.albenix.amru.model.StatusInfo;
import ru.albenix.amru.model.review.Review;
import ru.albenix.amru.ui.adapter.PhotoPagerAdapter;

/**
 * Java-side helpers for showing an advert: its photo pager, generation line and the status rows of
 * the user's own adverts. The Kotlin-side helpers are in KAdvertHelper.
 */
public final class AdvertHelper {

    /**
     * Lets a later bind of the same pager find and remove its old counter listener. Keys are weak,
     * so a pager that is no longer referenced drops out of the map. The value is weak too, but the
     * pager's own listener list holds the listener strongly while it is registered.
     */
    private static final Map<ViewPager, WeakReference<ViewPager.OnPageChangeListener>> COUNTER_LISTENERS =
            new WeakHashMap<>();

    private AdvertHelper() {
    }

    /**
     * Advert page: fills the pager of photoLayout and keeps photosCountView at "current/total".
     * An existing adapter is reused with the new photos.
     */
    public static PhotoPagerAdapter setPhotoToViewPager(Context context,
                                                        Advert advert,
                                                        ViewImagesViewpagerBinding photoLayout,
                                                        @Nullable TextView photosCountView,
                                                        @Nullable View.OnClickListener clickListener,
                                                        @Nullable PhotoPagerAdapter adapter) {
        // Takes the placeholder, photo container and pager out of the binding and hands them to
        // the view-based overload.
        return setPhotoToViewPager(context, advert, photoLayout.placeholderView, photoLayout.layoutToDisplayPhotos,
                photoLayout.viewPager, photosCountView, clickListener, adapter);
    }

    public static PhotoPagerAdapter setPhotoToViewPager(Context context,
                                                        Advert advert,
                                                        ImageView placeholderView,
                                                        View layoutToDisplayPhotos,
                                                        ViewPager viewPager,
                                                        @Nullable TextView photosCountView,
                                                        @Nullable View.OnClickListener clickListener,
                                                        @Nullable PhotoPagerAdapter adapter) {
        // Picks one URL per photo from getL, getM, getOriginal, then getS, using the first that is
        // set. A photo with none of them set is dropped, so the counter's total counts only photos
        // that can be shown.
        final List<String> urls = new ArrayList<>();
        final ArrayList<PhotoCar> photos = advert.getPhotos();
        // A null photo list is treated as empty, which shows the placeholder instead of the pager.
        if (photos != null) {
            for (PhotoCar photo : photos) {
                final String url = firstNotEmpty(photo.getL(), photo.getM(), photo.getOriginal(), photo.getS());
                if (url != null) {
                    urls.add(url);
                }
            }
        }
        return bindPhotos(context, urls, placeholderView, layoutToDisplayPhotos, viewPager, photosCountView,
                clickListener, adapter);
    }

    /**
     * Review page: the large copy of each photo, falling back to the small one.
     */
    public static PhotoPagerAdapter setPhotoToViewPager(Context context,
                                                        List<Review.Photo> photos,
                                                        ImageView placeholderView,
                                                        View layoutToDisplayPhotos,
                                                        ViewPager viewPager,
                                                        @Nullable TextView photosCountView,
                                                        @Nullable View.OnClickListener clickListener) {
        // Unlike the advert overload, the list must not be null, and null is passed as the
        // adapter, so every call builds and sets a new one.
        final List<String> urls = new ArrayList<>();
        for (Review.Photo photo : photos) {
            final String url = firstNotEmpty(photo.getC(), photo.getS());
            if (url != null) {
                urls.add(url);
            }
        }
        return bindPhotos(context, urls, placeholderView, layoutToDisplayPhotos, viewPager, photosCountView,
                clickListener, null);
    }

    /**
     * The generation line; hidden when the advert has none.
     */
    public static void setGeneration(Advert advert, TextView generationView) {
        final String generation = advert.getGeneration();
        // Null and empty both hide the view. Visibility is set in both branches so the result does
        // not depend on what the view showed before.
        if (generation == null || generation.isEmpty()) {
            generationView.setVisibility(View.GONE);
        } else {
            generationView.setVisibility(View.VISIBLE);
            generationView.setText(generation);
        }
    }

    /**
     * A blocked advert: the reasons, one per line, in place of the usual status rows.
     */
    public static void showAdvertStatusBlocked(@Nullable Context context, LinearLayout statusLayout, Advert advert) {
        // Newlines go only between entries, so two faults give two lines with no trailing break. A
        // null or empty list still shows the line, with the alert icon and empty text.
        final StringBuilder reasons = new StringBuilder();
        final ArrayList<StatusInfo> faults = advert.getStatusInfoList();
        if (faults != null) {
            for (StatusInfo fault : faults) {
                if (reasons.length() > 0) {
                    reasons.append("\n");
                }
                reasons.append(fault.getFaultText());
            }
        }
        showStatusLine(statusLayout, reasons.toString(), R.drawable.ic_alert);
    }

    /**
     * An expired advert, or a paused one when any of its faults has id "8".
     */
    public static void showAdvertStatusExpiredOrPaused(@Nullable Context context, LinearLayout statusLayout, Advert advert) {
        // The scan stops at the first fault with id "8"; a null list or no match means expired.
        boolean isPaused = false;
        final ArrayList<StatusInfo> faults = advert.getStatusInfoList();
        if (faults != null) {
            for (StatusInfo fault : faults) {
                if ("8".equals(fault.getFaultId())) {
                    isPaused = true;
                    break;
                }
            }
        }
        // Falls back to the layout's own context, so the context argument may be null here.
        final Context ctx = context != null ? context : statusLayout.getContext();
        // A paused advert gets no icon, since 0 clears the left drawable; an expired one gets the
        // timer icon.
        showStatusLine(statusLayout,
                ctx.getString(isPaused ? R.string.label_status_paused : R.string.label_status_expired),
                isPaused ? 0 : R.drawable.ic_timer);
    }

    private static void showStatusLine(LinearLayout statusLayout, CharSequence text, int iconId) {
        // Clearing first means each call leaves exactly one status line, however many times it
        // runs.
        statusLayout.removeAllViews();
        final TextView statusView = new TextView(statusLayout.getContext());
        statusView.setText(text);
        statusView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        statusView.setCompoundDrawablePadding((int) AndroidUtils.dp(8));
        statusLayout.addView(statusView);
        statusLayout.setVisibility(View.VISIBLE);
    }

    private static PhotoPagerAdapter bindPhotos(Context context,
                                                List<String> urls,
                                                ImageView placeholderView,
                                                View layoutToDisplayPhotos,
                                                ViewPager viewPager,
                                                @Nullable final TextView photosCountView,
                                                @Nullable View.OnClickListener clickListener,
                                                @Nullable PhotoPagerAdapter adapter) {
        // Exactly one of the placeholder and the photo container is visible; an empty URL list
        // shows the placeholder.
        final boolean hasPhotos = !urls.isEmpty();
        placeholderView.setVisibility(hasPhotos ? View.GONE : View.VISIBLE);
        layoutToDisplayPhotos.setVisibility(hasPhotos ? View.VISIBLE : View.GONE);

        PhotoPagerAdapter result = adapter;
        // A new adapter gets its own copy of the list and is set on the pager. A passed adapter is
        // not set here, so it must already be the pager's adapter; its photo list is replaced in
        // place and notifyDataSetChanged redraws the pages.
        if (result == null) {
            result = new PhotoPagerAdapter(context, new ArrayList<>(urls), clickListener);
            viewPager.setAdapter(result);
        } else {
            result.getPhotos().clear();
            result.getPhotos().addAll(urls);
            result.setClickListener(clickListener);
            result.notifyDataSetChanged();
        }
        // Pages take clicks only when a listener is given, so passing null turns clicks off even
        // on a reused adapter.
        result.setItemClickable(clickListener != null);

        // Removes the previous counter listener before anything is added, so rebinding does not
        // stack listeners that write an old total. This runs even when no counter view is passed
        // this time.
        final WeakReference<ViewPager.OnPageChangeListener> previous = COUNTER_LISTENERS.remove(viewPager);
        final ViewPager.OnPageChangeListener previousListener = previous != null ? previous.get() : null;
        if (previousListener != null) {
            viewPager.removeOnPageChangeListener(previousListener);
        }

        if (photosCountView != null) {
            // The total is fixed for this bind. The counter shows only for two or more photos and
            // starts from the pager's current item, which is 2 on the third of five pages and
            // reads 3/5.
            final int total = urls.size();
            photosCountView.setVisibility(total > 1 ? View.VISIBLE : View.GONE);
            photosCountView.setText(counterText(viewPager.getCurrentItem(), total));
            final ViewPager.OnPageChangeListener counterListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    photosCountView.setText(counterText(position, total));
                }
            };
            viewPager.addOnPageChangeListener(counterListener);
            COUNTER_LISTENERS.put(viewPager, new WeakReference<>(counterListener));
        }
        return result;
    }

    private static String counterText(int position, int total) {
        // Positions are zero-based, so position 0 of 4 reads 1/4.
        return (position + 1) + "/" + total;
    }

    @Nullable
    private static String firstNotEmpty(String... values) {
        // Returns the first value that is neither null nor empty, or null when all are, so an
        // empty string never becomes a URL.
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }
}
