/*
 * Shows dispute history events in a RecyclerView, with one row per DisputeHistory entry. setData
 * replaces the held list and redraws every row. onBindViewHolder then hides all optional sections,
 * fills in the date and title, and binds up to four photos. It then reveals the reason,
 * resolution, comment or react buttons according to the event type and its flags. Clicks go back
 * through DisputeHistoryCallback: accept and deny pass the event type, and a photo click passes
 * that row's image list plus the tapped index.
 */
package com.selmetec.youla.features.disput.presentation.history;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.base.design_resources.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.order.DisputeHistory;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YDateFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class DisputeHistoryAdapter extends RecyclerView.Adapter<DisputeHistoryAdapter.DisputeHistoryViewHolder> {
    /**
     * Adapter-owned list: setData copies the given elements into it, so later edits to the
     * caller's list reach the rows only through another setData call.
     */
    private final List<DisputeHistory> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;
    /**
     * May be null; every click handler checks it before calling, so a null callback just makes
     * buttons and photos inert.
     */
    private final DisputeHistoryCallback callback;

    public DisputeHistoryAdapter(Activity activity,
                                 DisputeHistoryCallback callback,
                                 ImageLoader imageLoader){
        this.inflater = activity.getLayoutInflater();
        this.callback = callback;
        this.imageLoader = imageLoader;
    }

    /**
     * Replaces all rows at once; a null argument leaves the list empty instead of failing.
     * notifyDataSetChanged redraws every row because no per-item difference is worked out.
     */
    public void setData(List<DisputeHistory> items){
        this.items.clear();
        if(items != null)this.items.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public DisputeHistoryViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        View view = inflater.inflate(com.selmetec.youla.R.layout.item_dispute_history, parent, false);
        return new DisputeHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DisputeHistoryViewHolder holder, int position) {
        // Holders are reused, so every optional section is hidden first. Without this, a comment
        // shown for an OPEN_DISPUTE row would stay visible after the same holder is rebound to,
        // say, a RESOLUTION_APPROVED row, which never touches the comment section.
        holder.resolutionView.setVisibility(View.GONE);
        holder.reasonView.setVisibility(View.GONE);
        holder.commentView.setVisibility(View.GONE);
        holder.buttonsWrapper.setVisibility(View.GONE);
        holder.photosWrapper.setVisibility(View.GONE);

        final DisputeHistory disputeHistory = items.get(position);
        // Kept final so the accept and deny listeners below report the type this row had when it
        // was bound.
        final int type = disputeHistory.getType();

        holder.dateTextView.setText(YDateFormatter.simpleAbsoluteTime(holder.itemView.getContext(), disputeHistory.getDateCreated()));
        holder.descriptionTextView.setText(disputeHistory.getTitle());

        // The position is passed so that a photo click can later look up this row's full image
        // list.
        bindPhotos(holder, disputeHistory.getImages(), position);

        final String verdict = disputeHistory.getResolutionText();

        // The react buttons appear only when the event allows a reaction; setOnClickListener keeps
        // one listener per view, so binding again replaces the listeners of an earlier row.
        holder.buttonsWrapper.setVisibility(disputeHistory.isCanReact() ? View.VISIBLE : View.GONE);

        if(disputeHistory.isCanReact()){
            holder.rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback != null){
                        callback.onDeny(type);
                    }
                }
            });

            holder.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback != null){
                        callback.onAccept(type);
                    }
                }
            });

        }

        // Icon and visible sub-items depend on the history event type
        switch (type) {
            // A paid event reuses the reason section to show the paid sum, formatted as a cost
            // from the product price.
            case DisputeHistory.STATUSES.PRODUCT_BEEN_PAYED:
                holder.iconImageView.setImageResource(2131231360);

                holder.reasonView.setVisibility(View.VISIBLE);
                holder.reasonTitleTextView.setText(com.selmetec.youla.R.string.payd_sum);
                holder.reasonDescriptionTextView.setText(TypeFormatter.formatCost(holder.itemView.getContext(), disputeHistory.getProductPrice()));
                break;
            case DisputeHistory.STATUSES.PRODUCT_TRANSFERED_BUYER:
                holder.iconImageView.setImageResource(2131231360);
                break;
            case DisputeHistory.STATUSES.OPEN_DISPUTE:
                holder.iconImageView.setImageResource(2131231394);

                // Each of the reason, resolution and comment sections shows only when its has-flag
                // is true; the text is still set while a section stays hidden.
                holder.reasonView.setVisibility(disputeHistory.hasReason() ? View.VISIBLE : View.GONE);
                holder.reasonTitleTextView.setText(com.selmetec.youla.R.string.dispute_reason);
                holder.reasonDescriptionTextView.setText(disputeHistory.getReasonText());

                holder.resolutionView.setVisibility(disputeHistory.hasResolution() ? View.VISIBLE : View.GONE);
                holder.resolutionTitleTextView.setText(com.selmetec.youla.R.string.resolution);
                holder.resolutionDescriptionTextView.setText(verdict);

                holder.commentView.setVisibility(disputeHistory.hasComment() ? View.VISIBLE : View.GONE);
                holder.commentTitleTextView.setText(com.selmetec.youla.R.string.comment);
                holder.commentDescriptionTextView.setText(disputeHistory.getComment());
                break;
            case DisputeHistory.STATUSES.CLOSE_DISPUTE:
                holder.iconImageView.setImageResource(2131231360);

                holder.resolutionView.setVisibility(disputeHistory.hasResolution() ? View.VISIBLE : View.GONE);
                holder.resolutionTitleTextView.setText(com.selmetec.youla.R.string.resolution);
                holder.resolutionDescriptionTextView.setText(verdict);
                break;
            // Both kinds of offered resolution share one look: a resolution section and a comment
            // section, each gated by its flag.
            case DisputeHistory.STATUSES.RESOLUTION_OFFERED:
            case DisputeHistory.STATUSES.RESOLUTION_OFFERED_BY_ARBITER:
                holder.iconImageView.setImageResource(2131231394);

                holder.resolutionView.setVisibility(disputeHistory.hasResolution() ? View.VISIBLE : View.GONE);
                holder.resolutionTitleTextView.setText(com.selmetec.youla.R.string.resolution);
                holder.resolutionDescriptionTextView.setText(verdict);

                holder.commentView.setVisibility(disputeHistory.hasComment() ? View.VISIBLE : View.GONE);
                holder.commentTitleTextView.setText(com.selmetec.youla.R.string.comment);
                holder.commentDescriptionTextView.setText(disputeHistory.getComment());
                break;
            // Approved and rejected events show only their icon, with no sub-sections.
            case DisputeHistory.STATUSES.RESOLUTION_APPROVED:
                holder.iconImageView.setImageResource(R.drawable.ic_check_active);
                break;
            case DisputeHistory.STATUSES.RESOLUTION_REJECTED:
                holder.iconImageView.setImageResource(com.selmetec.youla.R.drawable.ic_reject);
                break;
            case DisputeHistory.STATUSES.ARBITER_COME:
                holder.iconImageView.setImageResource(2131231360);

                holder.commentView.setVisibility(disputeHistory.hasComment() ? View.VISIBLE : View.GONE);
                holder.commentTitleTextView.setText(com.selmetec.youla.R.string.comment);
                holder.commentDescriptionTextView.setText(disputeHistory.getComment());
                break;
        }
    }

    /**
     * Shows at most four thumbnails, one per slot in the holder arrays. With three photos,
     * wrappers 0–2 become visible and wrapper 3 is hidden; with six, all four show, and the click
     * still hands over all six images. A null or empty list hides the whole photo area.
     */
    private void bindPhotos(
            DisputeHistoryViewHolder holder,
            List<FeatureImage> photos,
            int position){
        if(photos == null || photos.isEmpty()){
            holder.photosWrapper.setVisibility(View.GONE);
            return;
        }
        holder.photosWrapper.setVisibility(View.VISIBLE);

        for(int i = 0; i < holder.photoImageViews.length; i++){
            final boolean hasPhoto = i < photos.size();
            holder.photoWrappers[i].setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
            if(hasPhoto){
                final ImageView imageView = holder.photoImageViews[i];
                String url = photos.get(i).link;
                // doWithSize waits until the view has a measured width and height, so each request
                // is resized to the real thumbnail size rather than the full image.
                ViewKt.doWithSize(imageView, (width, height) -> loadImage(url, imageView, width, height));
                // The image index and the row position are stored on the view itself, so the click
                // handler reads the values current for that view at click time.
                imageView.setTag(com.selmetec.youla.R.string.tag_dispute_history_img_idx, i);
                imageView.setTag(com.selmetec.youla.R.string.tag_dispute_history_idx, position);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callback != null){
                            int idx = (int)v.getTag(com.selmetec.youla.R.string.tag_dispute_history_idx);
                            int imgIdx = (int)v.getTag(com.selmetec.youla.R.string.tag_dispute_history_img_idx);

                            ArrayList<FeatureImage> urls = new ArrayList<>();

                            // The size check covers a list replaced by setData after binding. If
                            // idx is out of range or the row has no images, an empty list is sent
                            // with the stored image index.
                            if(items.size() > idx && items.get(idx).getImages() != null){
                                urls.addAll(items.get(idx).getImages());
                            }

                            callback.onSelectImage(urls, imgIdx);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns Unit so it can serve as the Kotlin lambda body passed to doWithSize. A null url
     * becomes an empty string; the request resizes to the measured size, rounds the corners by 2dp
     * and shows a card placeholder while loading.
     */
    private Unit loadImage(String url, ImageView target, Integer newWidth, Integer newHeight){
        imageLoader.load(
                url != null ? url : "",
                new ImageLoader.LoadTarget.ImageView(target),
                imageLoader.makeRequest()
                        .resize(newWidth, newHeight)
                        .corners(ScreenUtils.dpToPx(2))
                        .placeholder(R.drawable.shape_r2_ui_card)
                        .resizeOriginalModel(true)
        );
        return Unit.INSTANCE;
    }

    @Override
    public void onViewRecycled(DisputeHistoryViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the views of one inflated row once, so binding never searches the view tree again.
     */
    final class DisputeHistoryViewHolder extends RecyclerView.ViewHolder{
        final ImageView iconImageView;
        final TextView dateTextView;
        final TextView descriptionTextView;

        private final View resolutionView;
        final TextView resolutionTitleTextView;
        final TextView resolutionDescriptionTextView;

        private final View reasonView;
        final TextView reasonTitleTextView;
        final TextView reasonDescriptionTextView;

        private final View commentView;
        final TextView commentTitleTextView;
        final TextView commentDescriptionTextView;

        final View buttonsWrapper;
        final TextView rejectButton;
        final Button acceptButton;

        final View photosWrapper;
        final ImageView[] photoImageViews;
        final View[] photoWrappers;

        DisputeHistoryViewHolder(View itemView) {
            super(itemView);
            iconImageView = itemView.findViewById(com.selmetec.youla.R.id.iconImageView);
            dateTextView = itemView.findViewById(com.selmetec.youla.R.id.dateTextView);
            descriptionTextView = itemView.findViewById(com.selmetec.youla.R.id.descriptionTextView);

            resolutionView = itemView.findViewById(com.selmetec.youla.R.id.sub_item_resolution);
            // All three sub-items use the same inner ids, so each lookup is scoped to its own
            // sub-item view. A lookup on itemView would return only the first match.
            resolutionTitleTextView = resolutionView.findViewById(com.selmetec.youla.R.id.subTitleTextView);
            resolutionDescriptionTextView = resolutionView.findViewById(com.selmetec.youla.R.id.subDescriptionTextView);

            reasonView = itemView.findViewById(com.selmetec.youla.R.id.sub_item_reason);
            reasonView.setVisibility(View.VISIBLE);
            reasonTitleTextView = reasonView.findViewById(com.selmetec.youla.R.id.subTitleTextView);
            reasonDescriptionTextView = reasonView.findViewById(com.selmetec.youla.R.id.subDescriptionTextView);

            commentView = itemView.findViewById(com.selmetec.youla.R.id.sub_item_comment);
            commentView.setVisibility(View.VISIBLE);
            commentTitleTextView = commentView.findViewById(com.selmetec.youla.R.id.subTitleTextView);
            commentDescriptionTextView = commentView.findViewById(com.selmetec.youla.R.id.subDescriptionTextView);

            buttonsWrapper = itemView.findViewById(com.selmetec.youla.R.id.buttonsWrapper);
            rejectButton = itemView.findViewById(com.selmetec.youla.R.id.rejectButton);
            acceptButton = itemView.findViewById(com.selmetec.youla.R.id.acceptButton);

            photosWrapper = itemView.findViewById(com.selmetec.youla.R.id.photosWrapper);
            // Fixed at four entries; bindPhotos loops over this length, so these arrays set the
            // cap on shown photos.
            photoImageViews = new ImageView[4];
            photoImageViews[0] = itemView.findViewById(com.selmetec.youla.R.id.photo1ImageView);
            photoImageViews[1] = itemView.findViewById(com.selmetec.youla.R.id.photo2ImageView);
            photoImageViews[2] = itemView.findViewById(com.selmetec.youla.R.id.photo3ImageView);
            photoImageViews[3] = itemView.findViewById(com.selmetec.youla.R.id.photo4ImageView);
            photoWrappers = new View[4];
            photoWrappers[0] = itemView.findViewById(com.selmetec.youla.R.id.photo1Wrapper);
            photoWrappers[1] = itemView.findViewById(com.selmetec.youla.R.id.photo2Wrapper);
            photoWrappers[2] = itemView.findViewById(com.selmetec.youla.R.id.photo3Wrapper);
            photoWrappers[3] = itemView.findViewById(com.selmetec.youla.R.id.photo4Wrapper);

        }
    }

    /**
     * Receives user actions from rows: onDeny and onAccept get the event type, and onSelectImage
     * gets the row's images and the tapped index.
     */
    public interface DisputeHistoryCallback{
        void onDeny(int type);
        void onAccept(int type);
        void onSelectImage(List<FeatureImage> imgs, int imgIdx);
    }
}
