/*
 * Shows a list of bundle entities as cards, each with an image, a title, an optional description
 * and an ad-choice badge. setData replaces the whole list and rebinds every row.
 * onCreateViewHolder inflates item_bundle and gives each holder the shared ImageLoader. bind emits
 * a draw event on the processor, fills in texts and colours, and postpones the image load until
 * the image view knows its size. When a row is recycled, its pending load is cancelled and its
 * bitmap is cleared. Clicks are forwarded to a listener that may be null.
 */
package com.selmetec.youla.features.feed.presentation.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adverts.api.data.RbAdvertisement;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.design.view.AdvertisingBadgeView;
import com.selmetec.youla.feed.bundle.presentation.BundleEntity;
import com.selmetec.youla.feed.bundle.presentation.BundleUIEvent;
import com.selmetec.youla.presentation.events.UIEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.reactivestreams.Processor;

public class BundleAdapter extends RecyclerView.Adapter<BundleAdapter.BundleViewHolder> {
    /**
     * Each single call on this list is synchronized; setData still clears and refills it in two
     * separate calls.
     */
    private final List<BundleEntity> entities = Collections.synchronizedList(new ArrayList<>());

    private final ImageLoader imageLoader;
    private final LayoutInflater inflater;
    private final Processor<UIEvent, UIEvent> eventProcessor;
    private final OnBundleClickListener clickListener;

    public BundleAdapter(
            ImageLoader imageLoader,
            LayoutInflater inflater,
            Processor<UIEvent, UIEvent> eventProcessor,
            OnBundleClickListener clickListener
    ) {
        this.imageLoader = imageLoader;
        this.inflater = inflater;
        this.eventProcessor = eventProcessor;
        this.clickListener = clickListener;
    }

    /**
     * Returns -1 when getItem finds nothing, for example position 3 on a three-item list.
     */
    @SuppressWarnings("unused")
    public int getBundleEventId(int position) {
        final BundleEntity item = getItem(position);
        return item != null
                ? item.getEventId()
                : -1;
    }

    /**
     * Only the upper bound is checked: with three entities, positions 0 to 2 return an item and
     * position 3 returns null.
     */
    public BundleEntity getItem(int position) {
        if (entities != null && entities.size() > position) {
            return entities.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * A null argument leaves the list empty; notifyDataSetChanged then rebinds all visible rows,
     * since no finer change is reported.
     */
    public void setData(List<BundleEntity> bundles) {
        entities.clear();
        if (bundles != null) {
            entities.addAll(bundles);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BundleAdapter.BundleViewHolder holder, int position) {
        // Reads the list directly rather than through getItem, so the position must be in range,
        // which holds for positions that RecyclerView supplies.
        holder.bind(entities.get(position));
    }

    @Override
    public BundleAdapter.BundleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_bundle, parent, false);
        return new BundleViewHolder(imageLoader, view);
    }

    /**
     * Calls super first, then releases the holder's image work through recycle.
     */
    @Override
    public void onViewRecycled(BundleAdapter.BundleViewHolder holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }

    /**
     * Declared as an inner, non-static class so that bind and the click handlers can reach the
     * adapter's eventProcessor and clickListener.
     */
    class BundleViewHolder extends RecyclerView.ViewHolder {
        private final ImageLoader imageLoader;

        private final ImageView imageView;
        private final TextView titleView;
        private final TextView descriptionView;
        private final AdvertisingBadgeView adChoiceView;
        private final View transitionDummy;

        /**
         * Token of the latest load; it is overwritten by each loadImage and cleared in recycle.
         */
        private ImageLoader.TaskToken loadToken;

        public BundleViewHolder(ImageLoader imageLoader, View itemView) {
            super(itemView);
            this.imageLoader = imageLoader;

            imageView = (ImageView) itemView.findViewById(R.id.bound_iv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            descriptionView = (TextView) itemView.findViewById(R.id.descr_tv);

            transitionDummy = itemView.findViewById(R.id.transitionDummy);
            adChoiceView = itemView.findViewById(R.id.ad_choice_v);
        }

        /**
         * Returns Unit because it is passed as a Kotlin function to ViewKt.doWithSize. The request
         * resizes to the measured width and height, rounds all corners by 8dp converted to pixels,
         * and shows the same placeholder while loading and on error.
         */
        private Unit loadImage(BundleEntity entity, Integer width, Integer height) {
            loadToken = imageLoader.load(
                    entity.getFirstImageUrl(),
                    new ImageLoader.LoadTarget.ImageView(imageView),
                    imageLoader.makeRequest()
                            .resize(width, height)
                            .resizeOriginalModel(true)
                            .cornersAll(ScreenUtils.dpToPx(8))
                            .error(R.drawable.item_image_placeholder)
                            .placeholder(R.drawable.item_image_placeholder));

            return Unit.INSTANCE;
        }

        private void onAdChoiceClicked(BundleEntity model, View v) {
            if (clickListener != null) {
                clickListener.onAdChoiceClick(model);
            }
        }

        /**
         * The entity comes from the view's tag set in bind, so the click reports whatever the view
         * currently holds; any other tag type is ignored.
         */
        private void onItemClicked(View v) {
            final Object _bundle = v.getTag();

            if (clickListener != null && _bundle instanceof BundleEntity) {
                clickListener.onBundleClick((BundleEntity) _bundle, transitionDummy);
            }
        }

        public void bind(BundleEntity entity) {
            // Emitted on every bind, so when setData rebinds an entity that is already shown,
            // another draw event is sent for the same id.
            eventProcessor.onNext(new BundleUIEvent.BundleDraw(entity.getId()));
            imageView.setOnClickListener((View _super) -> (this).onItemClicked(_super));
            // The tag is what onItemClicked reads back when the image is tapped.
            imageView.setTag(entity);

            titleView.setText(entity.getName());
            titleView.setTextColor(entity.getNameColor());

            final String description = entity.getDescription();
            // TextUtils.isEmpty is true for both null and "", and either hides the description;
            // the text and colour are still applied.
            final boolean hasDescription = !TextUtils.isEmpty(description);
            descriptionView.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
            descriptionView.setText(description);
            descriptionView.setTextColor(entity.getDescriptionColor());

            // The load waits for the view's size so that resize receives real pixel dimensions.
            ViewKt.doWithSize(imageView,
                    (width, height) -> loadImage(entity, width, height)
            );

            final RbAdvertisement.AdChoices adChoices = entity.getAdChoices();
            // A missing AdChoices is treated as an empty option list, which hides the badge.
            final List<RbAdvertisement.Option> adChoicesList = adChoices != null ? adChoices.getOptions() : Collections.emptyList();
            adChoiceView.setVisibility(adChoicesList.isEmpty() ? View.GONE : View.VISIBLE);
            // The listener is attached even when the badge is hidden.
            adChoiceView.setOnClickListener((View v) -> onAdChoiceClicked(entity, v));
        }

        public void recycle() {
            // The field is copied and nulled before cancelling, so a second recycle finds no token
            // and does not cancel again.
            final ImageLoader.TaskToken loadToken = this.loadToken;
            this.loadToken = null;

            if (loadToken != null) {
                imageLoader.cancel(loadToken);
            }
            // Clears the old image so a reused row does not show the previous bundle's image
            // before its new load finishes.
            imageView.setImageBitmap(null);
        }
    }

    /**
     * Implementations receive only non-null entities; the adapter itself skips calls when no
     * listener was given.
     */
    public interface OnBundleClickListener {
        void onBundleClick(@NonNull BundleEntity entity, @NonNull View transitionDummy);
        void onAdChoiceClick(@NonNull BundleEntity entity);
    }
}
