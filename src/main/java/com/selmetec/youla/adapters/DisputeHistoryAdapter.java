/*
 * Binds a chronological dispute history to RecyclerView rows and forwards row actions to a
 * caller-supplied callback. setData copies the list into the adapter's own list, and
 * onBindViewHolder first hides every optional section, then reveals sections by the item's numeric
 * type and its has/can flags. Photo thumbnails are filled by updateImages, which tags each view
 * with the row and image index so its click can rebuild that row's full image list later. The
 * accept and deny buttons report the item type, not its position, back through
 * DisputeHistoryCallback.
 */
package com.selmetec.youla.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.DisputeHistory;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YDateFormatter;
import com.selmetec.youla.views.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class DisputeHistoryAdapter extends RecyclerView.Adapter<DisputeHistoryAdapter.DisputeHistoryViewHolder>{
    /**
     * Owned copy of the rows, replaced only through setData; never null, so getItemCount and the
     * image click handler can read it directly.
     */
    private List<DisputeHistory> historyList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * May be null; every click handler checks it before calling.
     */
    private DisputeHistoryCallback disputeHistoryCallback;

    public DisputeHistoryAdapter(Activity activity, DisputeHistoryCallback callback) {
        inflater = activity.getLayoutInflater();
        this.disputeHistoryCallback = callback;
    }

    @NonNull
    @Override
    public DisputeHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DisputeHistoryViewHolder(inflater.inflate(R.layout.item_dispute_history, parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull DisputeHistoryViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(@NonNull DisputeHistoryViewHolder holder, int position) {

        // Holders are reused, so all optional sections are hidden first; without this a section
        // shown for an earlier item would stay visible on this one.
        holder.subResolution.setVisibility(View.GONE);
        holder.subReason.setVisibility(View.GONE);
        holder.subComment.setVisibility(View.GONE);
        holder.buttonswrapper.setVisibility(View.GONE);
        holder.photosWrapper.setVisibility(View.GONE);

        DisputeHistory disputeHistory = historyList.get(position);
        int type = disputeHistory.getType();

        holder.dateTv.setText(YDateFormatter.simpleAbsoluteTime(holder.itemView.getContext(), disputeHistory.getDateCreated()));

        holder.titleTv.setText(disputeHistory.getTitle());

        updateImages(holder, disputeHistory.getImages(), position);

        String resolutionText = disputeHistory.getResolutionText();

        // The reaction buttons are shown only when the item allows a reaction; when it doesn't,
        // listeners from a previous bind may remain but their buttons are hidden.
        holder.buttonswrapper.setVisibility(disputeHistory.isCanReact() ? View.VISIBLE : View.GONE);

        if(disputeHistory.isCanReact()){

            // The listeners capture the item type, so onDeny and onAccept receive the type value
            // rather than the row position.
            holder.rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (disputeHistoryCallback != null)
                        disputeHistoryCallback.onDeny(type);
                }
            });
            holder.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (disputeHistoryCallback != null)
                        disputeHistoryCallback.onAccept(type);
                }
            });
        }

        // Each type value picks the status icon and which of the reason, resolution and comment
        // sections may appear; sections not named in a case stay hidden from the reset above.
        switch (type){
            // Reuses the reason section to show the paid-sum label with the product price
            // formatted as a cost.
            case 10:
                holder.iconIv.setImageResource(R.drawable.ic_gray_circle);
                holder.subReason.setVisibility(View.VISIBLE);
                holder.reasonTitleTv.setText(R.string.payd_sum);
                holder.reasonDescriptionTv.setText(TypeFormatter.formatCost(holder.itemView.getContext(), disputeHistory.getProductPrice()));

                break;

            case 11:
                holder.iconIv.setImageResource(R.drawable.ic_gray_circle);

                break;


            // Reason, resolution and comment are each shown only when the item reports having that
            // text.
            case 20:
                holder.iconIv.setImageResource(R.drawable.ic_go);
                holder.subReason.setVisibility(disputeHistory.hasReason() ? View.VISIBLE : View.GONE);
                holder.reasonTitleTv.setText(R.string.dispute_reason);
                holder.reasonDescriptionTv.setText(disputeHistory.getReasonText());

                holder.subResolution.setVisibility(disputeHistory.hasResolution() ? View.VISIBLE : View.GONE);
                holder.resolutionTitleTv.setText(R.string.resolution);
                holder.resolutionDescriptionTv.setText(resolutionText);

                holder.subComment.setVisibility(disputeHistory.hasComment() ? View.VISIBLE : View.GONE);
                holder.commentTitleTv.setText(R.string.comment);
                holder.commentDescriptionTv.setText(disputeHistory.getComment());
                break;


            case 21:
                holder.iconIv.setImageResource(R.drawable.ic_gray_circle);

                holder.subResolution.setVisibility(disputeHistory.hasResolution() ? View.VISIBLE : View.GONE);
                holder.resolutionTitleTv.setText(R.string.resolution);
                holder.resolutionDescriptionTv.setText(resolutionText);
                break;


            // Both type values share the same icon and resolution/comment layout.
            case 30:
            case 33:

                holder.iconIv.setImageResource(R.drawable.ic_go);

                holder.subResolution.setVisibility(disputeHistory.hasResolution() ? View.VISIBLE : View.GONE);
                holder.resolutionTitleTv.setText(R.string.resolution);
                holder.resolutionDescriptionTv.setText(resolutionText);

                holder.subComment.setVisibility(disputeHistory.hasComment() ? View.VISIBLE : View.GONE);
                holder.commentTitleTv.setText(R.string.comment);
                holder.commentDescriptionTv.setText(disputeHistory.getComment());
                break;
            case 31:
                holder.iconIv.setImageResource(R.drawable.icon_check_active);

                break;

            case 32:
                holder.iconIv.setImageResource(R.drawable.ic_reject);

                break;
            case 40:
                holder.iconIv.setImageResource(R.drawable.ic_gray_circle);

                holder.subComment.setVisibility(disputeHistory.hasComment() ? View.VISIBLE : View.GONE);
                holder.commentTitleTv.setText(R.string.comment);
                holder.commentDescriptionTv.setText(disputeHistory.getComment());

                break;

        }

    }

    /**
     * Shows up to holder.images.length thumbnails: with 2 images and 4 slots, wrappers 0 and 1 are
     * shown and downloaded, while 2 and 3 are hidden. An empty or null list hides the whole photo
     * area and returns early.
     */
    private void updateImages(DisputeHistoryViewHolder holder, List<FeatureImage> images, int position) {

        if(images != null && !images.isEmpty()){
            holder.photosWrapper.setVisibility(View.VISIBLE);
        } else {
            holder.photosWrapper.setVisibility(View.GONE);
            return;
        }

        boolean visibility;
        for (int i = 0; i < holder.images.length; i++) {
            NetworkImageView networkImageView = holder.images[i];

            visibility = i < images.size();
            holder.imageWrappers[i].setVisibility(visibility ? View.VISIBLE : View.GONE);
            if(visibility){
                networkImageView.download(images.get(i).link);
                // The image index and the row position are stored as view tags so the shared click
                // logic can read them back when the thumbnail is tapped.
                networkImageView.setTag(R.string.tag_dispute_history_img_idx, i);
                networkImageView.setTag(R.string.tag_dispute_history_idx, position);
                networkImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(disputeHistoryCallback != null){
                            // The tags are set on every visible thumbnail before its listener is
                            // attached, so both casts find an Integer here.
                            int pos = (int) v.getTag(R.string.tag_dispute_history_idx);
                            int imageIdx = (int) v.getTag(R.string.tag_dispute_history_img_idx);
                            // A fresh list is passed so the callback gets a copy; it holds all of
                            // the row's images, including any beyond the four thumbnails.
                            ArrayList<FeatureImage> list = new ArrayList<>();

                            // Guards against the list having shrunk since binding; in that case an
                            // empty list is sent with the tapped index.
                            if(historyList.size() > pos && historyList.get(pos).getImages() != null){
                                list.addAll(historyList.get(pos).getImages());
                            }

                            disputeHistoryCallback.onSelectImage(list, imageIdx);
                        }
                    }
                });
            }
        }

    }


    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /**
     * Null clears the adapter; otherwise the items are copied, and the full refresh rebinds every
     * visible row.
     */
    public void setData(List<DisputeHistory> disputeHistoryList) {
        historyList.clear();
        if (disputeHistoryList != null) {
            historyList.addAll(disputeHistoryList);
        }
        notifyDataSetChanged();
    }

     /**
      * The reason, resolution and comment sections share one inner layout, so title_tv and
      * description_tv are looked up inside each section view to reach three separate pairs of
      * TextViews.
      */
     final class DisputeHistoryViewHolder extends RecyclerView.ViewHolder {
         final ImageView iconIv;
         final TextView dateTv;
         final TextView titleTv;
         final TextView resolutionDescriptionTv;
         final TextView resolutionTitleTv;
         private final View subResolution;
         final TextView reasonDescriptionTv;
         final TextView reasonTitleTv;
         private final View subReason;
         final TextView commentDescriptionTv;
         final TextView commentTitleTv;
         private final View subComment;

         final View buttonswrapper;
         final TextView rejectButton;
         final Button acceptButton;

         final View photosWrapper;
         /**
          * Four thumbnail views, index-matched with imageWrappers; updateImages toggles the
          * wrapper at each index and loads into the image at the same index.
          */
         final NetworkImageView[] images;
         final View[] imageWrappers;

         DisputeHistoryViewHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.icon_iv);
            dateTv = itemView.findViewById(R.id.dateTv);
            titleTv = itemView.findViewById(R.id.titleTv);
            subResolution = itemView.findViewById(R.id.subResolution);
            resolutionTitleTv = subResolution.findViewById(R.id.title_tv);
            resolutionDescriptionTv = subResolution.findViewById(R.id.description_tv);


            subReason = itemView.findViewById(R.id.sub_reason);
            // These initial VISIBLE states are overridden by the reset at the start of every bind.
            subReason.setVisibility(View.VISIBLE);
            reasonTitleTv = subReason.findViewById(R.id.title_tv);
            reasonDescriptionTv = subReason.findViewById(R.id.description_tv);


            subComment = itemView.findViewById(R.id.subComment);
            subComment.setVisibility(View.VISIBLE);
            commentTitleTv = subComment.findViewById(R.id.title_tv);
            commentDescriptionTv = subComment.findViewById(R.id.description_tv);

            buttonswrapper = itemView.findViewById(R.id.buttonswrapper);

            rejectButton = itemView.findViewById(R.id.primary_other_button);

            acceptButton = itemView.findViewById(R.id.primary_green_button);


            photosWrapper = itemView.findViewById(R.id.photosWrapper);
            images = new NetworkImageView[]{
                    itemView.findViewById(R.id.imageIv0),
                    itemView.findViewById(R.id.imageIv1),
                    itemView.findViewById(R.id.imageIv2),
                    itemView.findViewById(R.id.imageIv3)
            };
            imageWrappers = new View[]{
                    itemView.findViewById(R.id.image0),
                    itemView.findViewById(R.id.image1),
                    itemView.findViewById(R.id.image2),
                    itemView.findViewById(R.id.image3)
            };
        }
    }

    /**
     * onDeny and onAccept receive the item type; onSelectImage receives a copy of the row's images
     * and the index of the tapped thumbnail.
     */
    public interface DisputeHistoryCallback {
        void onDeny(int type);

        void onAccept(int type);

        void onSelectImage(List<FeatureImage> list, int position);
    }
}
