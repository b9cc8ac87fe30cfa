/*
 * Adapts a paginated cursor of chat messages to list rows. getItemViewType picks a layout from the
 * message type, image count, text flag and sender, and bindMessageHolder fills the inflated holder
 * from the current cursor row. Image lists are queried from the images content URI once per
 * message id and kept in imagesCache until evictImages drops them. Holders showing isFake messages
 * are registered by message id so updateProgress can reach their progress view. Clicks and long
 * presses are forwarded to the owner's message, retry and execute-request listeners.
 */
package com.selmetec.youla.adapters.lrv;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.chat.ChatMessagesActivity;
import com.selmetec.youla.activities.copy.CopyToClipboardActivity;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Image;
import com.selmetec.youla.models.DisputeHistory;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.entity.ChatMessage;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRVViewHolder;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener itself so one instance serves every image view and cancel text
 * it creates, telling them apart in onClick by view class, id and tags.
 */
public final class ChatMessagesAdapter extends LRVCursorPaginatedAdapter implements View.OnClickListener {

    /**
     * Holds holders whose bound message isFake; an entry is added when such a message is bound and
     * removed when the same id is bound again as a non-fake message. A stale entry for a recycled
     * holder is harmless because ChatMessageHolder.updateProgress re-checks the bound id.
     */
    private final Map<String, ChatMessageHolder> holdersByMessageId = new HashMap<>();
    private OnMessageClickListener messageClickListener;
    private ContentResolver contentResolver;
    private String currentUserId;
    /**
     * Per message id image lists; empty lists are cached too, and entries leave only through
     * evictImages.
     */
    private final Map<String, List<FeatureImage>> imagesCache = new HashMap<>();
    /**
     * Three strings handed to TypeFormatter.formatDate when a date separator is rendered.
     */
    private final String[] statusTexts;
    private String copyMenuTitle;
    private String deleteMenuTitle;
    private Context context;
    private ChatMessagesActivity.OnExecuteRequestListener executeRequestListener;
    private View.OnClickListener retryClickListener;
    private String headerText;

    public void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    /**
     * Notifies the whole list because the header is only drawn on the row at position 0;
     * setHeaderText does not notify, so a new text shows on the next bind.
     */
    public void clearHeaderText(){
        this.headerText = null;
        notifyDataSetChanged();
    }

    public void setMessageClickListener(OnMessageClickListener listener) {
        messageClickListener = listener;
    }

    public interface OnMessageClickListener {

        void onMessageClick(ChatMessage userMessage);

        void onDisputeClick(DisputeHistory disputeHistory);

        void onImageClick(List<FeatureImage> images, int position);
    }

    public ChatMessagesAdapter(Context context,
                               Uri uri,
                               String currentUserId,
                               ChatMessagesActivity.OnExecuteRequestListener executeRequestListener) {

        // Projection, selection and sort order are all null here, so the base adapter queries the
        // full uri.
        super(context, uri, null, null, null);
        this.contentResolver = context.getContentResolver();
        this.currentUserId = currentUserId;
        // The "local_id" column supplies the stable item ids.
        setStableIdField("local_id");
        statusTexts = new String[]{
                context.getString(2131297110),
                context.getString(2131297192),
                context.getString(2131297073)
        };
        copyMenuTitle = context.getString(2131296545);
        deleteMenuTitle = context.getString(2131297062);
        this.context = context;
        this.executeRequestListener = executeRequestListener;
    }

    @Override
    public int getItemViewType(int position, YCursor cursor) {
        // Type 1, 2 and 3 rows map to date, rating and dispute layouts; every other type is a user
        // message split by content and sender. Example: type 0, images_count 2, has_text false,
        // sender equal to currentUserId gives IMAGES_LEFT_TYPE.
        final int viewType;
        final boolean isCurrentUser = currentUserId.equals(cursor.getString("sender_id"));
        final int imagesCount = cursor.getInt("images_count");
        final boolean hasText = cursor.getBoolean("has_text");
        final int messageType = cursor.getInt("type");
        switch (messageType) {
            case 1:
                viewType = ChatMessageHolder.DATE_TYPE;
                break;
            case 2:
                viewType = ChatMessageHolder.RATING_TYPE;
                break;
            case 3:
                viewType = ChatMessageHolder.DISPUTE_TYPE;
                break;
            default:
                // Any message with text keeps the text layout even if it carries images; only
                // image-only messages get the images layout.
                if (imagesCount == 0 || hasText) {
                    viewType = isCurrentUser ? ChatMessageHolder.USER_LEFT_TYPE : ChatMessageHolder.USER_RIGHT_TYPE;
                } else {
                    viewType = isCurrentUser ? ChatMessageHolder.IMAGES_LEFT_TYPE : ChatMessageHolder.IMAGES_RIGHT_TYPE;
                }
        }
        return viewType;
    }

    public ChatMessageHolder inflateHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // The holder gets view type -1, which no case in bindMessageHolder matches, so it is bound
        // through the default user-message branch.
        return new ChatMessageHolder(layoutInflater.inflate(2130968766, parent, false), -1);
    }

    public ChatMessageHolder inflateHolderForType(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // Used for USER_LEFT_TYPE and for any view type not matched below.
        int layout = 2130968772;
        if (viewType == ChatMessageHolder.USER_RIGHT_TYPE) {
            layout = 2130968761;
        } else if (viewType == ChatMessageHolder.IMAGES_LEFT_TYPE) {
            layout = 2130968773;
        } else if (viewType == ChatMessageHolder.IMAGES_RIGHT_TYPE) {
            layout = 2130968762;
        } else if (viewType == ChatMessageHolder.RATING_TYPE) {
            layout = 2130968763;
        } else if (viewType == ChatMessageHolder.DATE_TYPE) {
            layout = 2130968758;
        } else if (viewType == ChatMessageHolder.DISPUTE_TYPE) {
            layout = 2130968759;
        }
        return new ChatMessageHolder(layoutInflater.inflate(layout, parent, false), viewType);
    }

    @Override
    public YCursor queryCursor(Context context, Uri uri, Projection projection, Selection selection, SortOrder orderBy) {
        // The helper resolver is recycled right after the query; the returned cursor is owned by
        // the base adapter from then on.
        final YContentResolver resolver = new YContentResolver(context);
        final YCursor cursor = resolver.query(context, uri, projection, selection, orderBy);
        resolver.recycle();
        return cursor;
    }

    @Override
    public void bindViewHolder(LRVViewHolder holder, YCursor cursor, int position) {
        bindMessageHolder((ChatMessageHolder) holder, cursor, position);
    }

    @Override
    public LRVCursorPaginatedAdapter.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @Override
    public LRVCursorPaginatedAdapter.ViewHolder createViewHolderForType(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateHolderForType(inflater, parent, viewType);
    }

    /**
     * Reads the whole row into a ChatMessage before branching. bindDateHeader moves the cursor to
     * position + 1, so every branch must finish reading the cursor before calling it.
     */
    public void bindMessageHolder(ChatMessageHolder holder, YCursor cursor, int position) {
        final ChatMessage message = new ChatMessage(cursor, null);
        // Images are queried only when the row reports a non-zero count; otherwise an empty list
        // is set so later size checks never see null.
        message.setImages(message.getImagesCount()>0?loadImages(cursor.getString(ChatMessageHolder.MESSAGE_ID)):new ArrayList<FeatureImage>());

        switch (holder.viewType) {
            case ChatMessageHolder.RATING_TYPE:
                float ratingMark = (float) cursor.getDouble("rating_mark");
                final boolean userRating = currentUserId.equals(cursor.getString("sender_id"));
                // A mark above zero shows the bar; a zero mark sent by the current user hides bar,
                // text and retry; a zero mark from anyone else shows only the retry button.
                // Example: mark 0 from another sender makes retry visible with the message id as
                // its tag.
                if (ratingMark > 0 || userRating) {
                    holder.retryButton.setVisibility(View.GONE);
                    if (ratingMark > 0) {
                        holder.ratingText.setVisibility(View.VISIBLE);
                        holder.ratingBar.setVisibility(View.VISIBLE);
                        holder.ratingBar.setRating(TypeFormatter.roundRating(ratingMark));
                    } else {
                        holder.ratingBar.setVisibility(View.GONE);
                        holder.ratingText.setVisibility(View.GONE);
                    }
                } else {
                    holder.retryButton.setVisibility(View.VISIBLE);
                    // The retry listener reads the message id from this tag; the field is checked
                    // at click time, so a listener set after binding still works.
                    holder.retryButton.setTag(message.getId());
                    holder.retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(retryClickListener != null){
                                retryClickListener.onClick(v);
                            }
                        }
                    });
                    holder.ratingBar.setVisibility(View.GONE);
                    holder.ratingText.setVisibility(View.GONE);
                }
                holder.messageText.setText(message.getMessage());
                break;
            case ChatMessageHolder.DISPUTE_TYPE:
                // Safe to call before bindDisputeState because that method uses only the
                // ChatMessage, not the cursor.
                bindDateHeader(holder,cursor,position);
                holder.bindDisputeState(message);

                break;
            case ChatMessageHolder.DATE_TYPE:
                holder.messageText.setText(message.getMessage());
                bindDateHeader(holder,cursor,position);
                break;
            default:
                final boolean isCurrentUser = currentUserId.equals(cursor.getString(ChatMessageHolder.SENDER_ID));
                // The Boolean tag records whether the bubble belongs to the current user.
                holder.bubbleView.setTag(isCurrentUser);

                holder.imagesContainer.setVisibility(message.getImages().size() > 0 ? View.VISIBLE : View.GONE);
                // Holders are recycled, so image views from the previously bound message are
                // cleared before new ones are added.
                holder.imagesContainer.removeAllViews();

                for(int i = 0; i < message.getImages().size(); i++) {
                    FeatureImage image = message.getImages().get(i);
                    final NetworkImageView imageView = new NetworkImageView(holder.itemView.getContext());
                    imageView.setOnClickListener(this);
                    imageView.setOnLongClickListener(new OnMessageLongClickListener(message, isCurrentUser));
                    // onClick reads these two tags back to find the cached image list and the
                    // tapped index.
                    imageView.setTag(2131297092, message.getId());
                    imageView.setTag(2131297091, i);
                    imageView.setContentDescription(context.getString(2131296723));
                    imageView.setFixedSize(ScreenUtils.dpToPx(240));
                    imageView.setThumbResId(-1);
                    // Only the first image in the stack gets rounded top corners with a 2 dp
                    // radius.
                    if (i == 0) {
                        imageView.setRoundedCornersTop(true);
                        imageView.setCornerRadius(ScreenUtils.dpToPx(2));
                    }
                    imageView.applySettings();
                    holder.imagesContainer.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(180)));
                    holder.setBoundMessageId(message.getId());
                    // Fake messages load their image from a local file and register the holder for
                    // progress updates; real messages load the link through NetworkImageView and
                    // unregister the id.
                    if (message.isFake()) {
                        holdersByMessageId.put(message.getId(), holder);
                        Picasso.with(holder.itemView.getContext())
                                .load(new File(image.link))
                                .a()
                                .c()
                                .into(imageView);
                    } else {
                        holdersByMessageId.remove(message.getId());
                        imageView.loadImage(image.link);
                    }
                }

                holder.bubbleView.setOnLongClickListener(new OnMessageLongClickListener(message, isCurrentUser));

                // Progress comes from the first image only, and only layouts that contain a
                // progress view get it.
                if (holder.progressView != null && !message.getImages().isEmpty()) {
                    int progress = message.getImages().get(0).getProgress();
                    holder.progressView.setProgress(progress);
                }

                // The raw date_created value goes to formatTime; bindDateHeader treats the same
                // column as seconds.
                holder.timeText.setText(TypeFormatter.formatTime(cursor.getLong(ChatMessageHolder.DATE_CREATED)));

                // Only layouts with a status view reach this block; cancelText is used without its
                // own null check, so those layouts must contain it as well.
                if (holder.statusText != null) {
                    boolean isLastMessage = (position == 0);
                    holder.statusText.setVisibility(isLastMessage ? View.VISIBLE : View.GONE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.cancelText.setVisibility(View.GONE);

                    // A read message shows the read text and hides the read marker whatever its
                    // send state.
                    if(message.getIsRead()) {
                        holder.statusText.setText(2131296779);
                        if(holder.readMarkerView != null){
                            holder.readMarkerView.setVisibility(View.GONE);
                        }
                    } else {
                        // For unread messages the state column decides the text: SENT_STATE (1)
                        // gives the sent text, NOT_SEND_STATE (0) gives the not-sent text and
                        // keeps it visible only on the row at position 0.
                        final int messageState = cursor.getInt(ChatMessageHolder.STATE);
                        if (messageState == ChatMessageHolder.SENT_STATE) {
                            holder.statusText.setText(2131296778);
                        }

                        if (messageState == ChatMessageHolder.NOT_SEND_STATE) {
                            holder.statusText.setText(2131296780);
                            holder.statusText.setVisibility(isLastMessage ? View.VISIBLE : View.GONE);
                        }

                        if(holder.readMarkerView != null){
                            // The read marker is hidden for states 0 and 3 and shown for any other
                            // state.
                            holder.readMarkerView.setVisibility(messageState == ChatMessageHolder.NOT_SEND_STATE || messageState == ChatMessageHolder.IMAGE_ERROR ? View.GONE : View.VISIBLE);
                        }

                        // In the IMAGE_ERROR state the status is replaced by a cancel text tagged
                        // with the ChatMessage, which onClick forwards to onMessageClick.
                        if (messageState == ChatMessageHolder.IMAGE_ERROR) {
                            holder.statusText.setVisibility(View.GONE);
                            holder.cancelText.setVisibility(View.VISIBLE);
                            holder.cancelText.setOnClickListener(this);
                            holder.cancelText.setTag(message);
                        }

                    }
                }

                if(holder.bodyText != null){
                    holder.bodyText.setText(message.getMessage());
                    // Linkify turns web URLs in the body into clickable spans; any exception is
                    // swallowed so the row still binds.
                    try {
                        Linkify.addLinks(holder.bodyText, Linkify.WEB_URLS);
                        holder.bodyText.setOnLongClickListener(new OnMessageLongClickListener(message, isCurrentUser));

                    } catch(Exception ignored){}
                }

                // Kept last in the branch because it moves the cursor off the current row.
                bindDateHeader(holder, cursor, position);
                break;
        }
        // headerText is used without a null check, so every inflated layout must contain the
        // header view.
        if (position == 0 && headerText != null) {
            holder.headerText.setVisibility(View.VISIBLE);
            holder.headerText.setText(headerText);
            holder.headerText.setFocusable(true);
        } else {
            holder.headerText.setVisibility(View.GONE);
        }
    }

    /**
     * On a cache hit the caller gets a fresh copy of the cached list; on a miss the list it gets
     * is the same object that goes into the cache.
     */
    private List<FeatureImage> loadImages(String messageId) {
        final List<FeatureImage> imagePaths = new ArrayList<>();
        if (imagesCache.containsKey(messageId)) {
            imagePaths.addAll(imagesCache.get(messageId));
        } else {
            // Matches image rows whose related object is a message with this id.
            Selection selection = new Selection()
                    .add("related_obj_type", OPERATOR.EQUAL, "message")
                    .add("related_obj_id", OPERATOR.EQUAL, messageId);
            Cursor result = contentResolver.query(YContentProvider.buildUri(Image.URI.IMAGES.toString()),
                    null,
                    selection.getSelection(),
                    selection.getSelectionArgs(),
                    null);
            // A null cursor caches nothing and returns an empty list, so the next bind queries
            // again.
            if (result != null) {
                while (result.moveToNext()) {
                    result.getString(result.getColumnIndex("url"));
                    imagePaths.add(new FeatureImage(result, null));
                }

                imagesCache.put(messageId, imagePaths);
                result.close();
            }
        }

        return imagePaths;
    }

    /**
     * Shows the separator when this row's calendar date differs from the next row's, or when there
     * is no next row (the oldest message). Leaves the cursor on position + 1 when that row exists.
     */
    private void bindDateHeader(ChatMessageHolder holder, YCursor cursor, int position) {
        final Calendar calendarDate = GregorianCalendar.getInstance();
        // date_created is multiplied by 1000 to turn seconds into the milliseconds Date expects.
        final Date messageDate = new Date(cursor.getLong("date_created") * 1000);
        calendarDate.setTime(messageDate);
        final int currentDay = calendarDate.get(Calendar.DAY_OF_YEAR);

        // moveToPositionSafely returns false when there is no row at position + 1, which sends
        // control to the always-visible branch below.
        if(cursor.moveToPositionSafely(position + 1)) {
            final Calendar previousNotSamePositionCalendarDate = GregorianCalendar.getInstance();
            final Date previousNotSameMessageDate = new Date(cursor.getLong("date_created") * 1000);
            previousNotSamePositionCalendarDate.setTime(previousNotSameMessageDate);
            final int previousNotSamePositionDay = previousNotSamePositionCalendarDate.get(Calendar.DAY_OF_YEAR);
            // Day of year alone would match the same day in different years, so the year is
            // compared as well; both rows on day 40 but in different years still show the
            // separator.
            if(currentDay != previousNotSamePositionDay
                    || calendarDate.get(Calendar.YEAR) != previousNotSamePositionCalendarDate.get(Calendar.YEAR)) {
                holder.dateSeparatorText.setVisibility(View.VISIBLE);
                holder.dateSeparatorText.setText(TypeFormatter.formatDate(calendarDate, statusTexts));
            } else{
                holder.dateSeparatorText.setVisibility(View.GONE);
            }
        } else {
            holder.dateSeparatorText.setVisibility(View.VISIBLE);
            holder.dateSeparatorText.setText(TypeFormatter.formatDate(calendarDate, statusTexts));
        }
    }

    @Override
    public void onClick(View view) {
        if(view instanceof NetworkImageView) {
            final String messageId = (String) view.getTag(2131297092);
            final Integer position = (Integer) view.getTag(2131297091);
            if(imagesCache.containsKey(messageId)) {
                messageClickListener.onImageClick(imagesCache.get(messageId), position);
            }
        }
        if (view.getId() == R.id.cancel_text && view.getTag() instanceof ChatMessage) {
            messageClickListener.onMessageClick((ChatMessage) view.getTag());
        }
    }

    /**
     * Holds the view fields for every layout plus the view type and column constants. IMAGE_ERROR
     * and IMAGES_RIGHT_TYPE are both 3, but one is a value of the state column and the other is a
     * view type.
     */
    final class ChatMessageHolder extends LRVCursorPaginatedAdapter.ViewHolder {

        public static final int DISPUTE_TYPE = 6;
        static final String STATE = "state";
        static final int NOT_SEND_STATE = 0;
        static final int SENT_STATE = 1;
        static final String MESSAGE_ID = "id";
        static final String SENDER_ID = "sender_id";
        static final String DATE_CREATED = "date_created";
        static final int USER_LEFT_TYPE = 0;
        static final int USER_RIGHT_TYPE = 1;
        static final int IMAGES_LEFT_TYPE = 2;
        static final int IMAGES_RIGHT_TYPE = 3;
        static final int RATING_TYPE = 4;
        static final int DATE_TYPE = 5;
        static final int IMAGE_ERROR = 3;
        int viewType;

        TextView headerText;
        TextView dateSeparatorText;
        TextView bodyText;
        TextView timeText;
        LinearLayout imagesContainer;
        TextView statusText;
        CircularProgressView progressView;
        FrameLayout readMarkerView;
        View spacerView;
        TextView cancelText;
        Button retryButton;
        RatingBar ratingBar;
        TextView messageText;
        TextView ratingText;
        View bubbleView;
        private String boundMessageId;
        View disputeFrame;
        TextView disputeStatusText;
        View disputeActionsView;
        TextView disputeDetailsButton;
        TextView titleText;
        View disputeReasonBlock;
        View disputeResolutionBlock;
        View disputeDescriptionBlock;
        TextView resolutionLabel;
        TextView reasonLabel;
        TextView descriptionLabel;
        TextView resolutionValue;
        TextView reasonValue;
        TextView descriptionValue;

        /**
         * The view type is stored so bindViews and bindMessageHolder can tell which layout this
         * holder wraps.
         */
        ChatMessageHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
        }

        @Override
        public LRVNetworkErrorDummy findNetworkErrorView(View view) {
            return (LRVNetworkErrorDummy) view.findViewById(R.id.lrv_network_error);
        }

        @Override
        public LRVOtherErrorDummy findOtherErrorView(View view) {
            return (LRVOtherErrorDummy) view.findViewById(R.id.lrv_other_error);
        }

        /**
         * Views missing from the inflated layout come back as null, which is why binding
         * null-checks statusText, progressView, readMarkerView and bodyText.
         */
        @Override
        public void bindViews(View view) {
            headerText = (TextView) view.findViewById(R.id.header_text);
            dateSeparatorText = (TextView) view.findViewById(R.id.date_text);
            bodyText = (TextView) view.findViewById(R.id.body_text);
            timeText = (TextView) view.findViewById(R.id.time_text);
            imagesContainer = (LinearLayout) view.findViewById(R.id.images_container);
            statusText = (TextView) view.findViewById(R.id.status_text);
            progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
            readMarkerView = (FrameLayout) view.findViewById(R.id.read_marker);
            spacerView = view.findViewById(R.id.spacer_view);
            cancelText = (TextView) view.findViewById(R.id.cancel_text);
            retryButton = (Button) view.findViewById(R.id.retry_button);
            ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
            messageText = (TextView) view.findViewById(R.id.message_text);
            ratingText = (TextView) view.findViewById(R.id.rating_text);
            bubbleView = view.findViewById(R.id.bubble_view);

            // Dispute views are looked up only for DISPUTE_TYPE. The three blocks reuse the same
            // inner ids, so each label and value is searched inside its own block.
            if (viewType == DISPUTE_TYPE) {
                disputeFrame = view.findViewById(R.id.dispute_frame);
                disputeStatusText = (TextView) view.findViewById(R.id.dispute_status_text);
                disputeActionsView = view.findViewById(R.id.dispute_actions);

                disputeDetailsButton = (TextView) view.findViewById(R.id.dispute_details_button);

                titleText = (TextView) view.findViewById(R.id.title_text);
                disputeResolutionBlock = view.findViewById(R.id.dispute_resolution_block);
                resolutionLabel = (TextView) disputeResolutionBlock.findViewById(R.id.label_text);
                resolutionValue = (TextView) disputeResolutionBlock.findViewById(R.id.description_text);
                disputeReasonBlock = view.findViewById(R.id.dispute_reason_block);
                reasonLabel = (TextView) disputeReasonBlock.findViewById(R.id.label_text);
                reasonValue = (TextView) disputeReasonBlock.findViewById(R.id.description_text);
                disputeDescriptionBlock = view.findViewById(R.id.dispute_description_block);
                descriptionLabel = (TextView) disputeDescriptionBlock.findViewById(R.id.label_text);
                descriptionValue = (TextView) disputeDescriptionBlock.findViewById(R.id.description_text);
            }
        }

        /**
         * The id check keeps a holder that was recycled for another message from showing progress
         * meant for the old one.
         */
        void updateProgress(String messageId, int progress) {
            if (messageId.equals(boundMessageId) && progressView != null) {
                progressView.setProgress(progress);
            }
        }

        public void setBoundMessageId(String messageId) {
            this.boundMessageId = messageId;
        }

        /**
         * Hides every optional dispute view first, because a recycled holder may still show a
         * previous dispute's state.
         */
        public void bindDisputeState(ChatMessage notify) {
            final DisputeHistory disputeFact = notify.getDisputeFact();
            disputeStatusText.setVisibility(View.GONE);
            disputeActionsView.setVisibility(View.GONE);
            disputeDetailsButton.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            disputeResolutionBlock.setVisibility(View.GONE);
            disputeReasonBlock.setVisibility(View.GONE);
            disputeDescriptionBlock.setVisibility(View.GONE);
            bodyText.setVisibility(View.GONE);
            disputeFrame.setVisibility(View.VISIBLE);

            // With no dispute fact or an empty dispute id, only the title and the plain message
            // body are shown, and the method returns early.
            if (disputeFact == null || TextUtils.isEmpty(disputeFact.getDisputeId())) {
                titleText.setText(notify.getTitle());
                bodyText.setVisibility(View.VISIBLE);
                bodyText.setTextColor(ContextCompat.c(ChatMessagesAdapter.this.getContext(), 2131624112));
                bodyText.setText(notify.getMessage());
                return;
            }

            // Type 20 shows reason, resolution, description and details; 31 and 32 hide the frame
            // and show only a status line; 21, 30 and 33 show resolution and details; 40 shows
            // description and details. Any other type leaves only the frame and the title view
            // visible, with no text set here.
            switch (disputeFact.getType()) {
                case 20:
                    titleText.setText(notify.getTitle());
                    disputeReasonBlock.setVisibility(View.VISIBLE);
                    reasonLabel.setText(2131296588);
                    reasonValue.setText(notify.getDisputeFact().getReasonText());

                    disputeResolutionBlock.setVisibility(View.VISIBLE);
                    resolutionLabel.setText(2131296981);
                    resolutionValue.setText(TypeFormatter.formatResolution(context, notify.getDisputeFact().getResolutionText()));

                    bodyText.setVisibility(View.VISIBLE);
                    bodyText.setTextColor(ContextCompat.c(ChatMessagesAdapter.this.getContext(), 2131624002));
                    bodyText.setText(disputeFact.getDescription());

                    bindDisputeDetails(disputeFact);
                    break;
                case 31:
                case 32:
                    disputeFrame.setVisibility(View.GONE);
                    disputeStatusText.setVisibility(View.VISIBLE);
                    disputeStatusText.setText(notify.getTitle());
                    break;
                case 21:
                case 30:
                case 33:
                    titleText.setText(notify.getTitle());
                    disputeResolutionBlock.setVisibility(View.VISIBLE);
                    resolutionLabel.setText(2131296981);
                    resolutionValue.setText(TypeFormatter.formatResolution(context, notify.getDisputeFact().getResolutionText()));
                    disputeActionsView.setVisibility(View.VISIBLE);
                    bindDisputeDetails(disputeFact);
                    break;
                case 40:
                    titleText.setText(notify.getTitle());
                    disputeDescriptionBlock.setVisibility(View.VISIBLE);
                    descriptionLabel.setText(2131296536);
                    descriptionValue.setText(disputeFact.getDescription());
                    bindDisputeDetails(disputeFact);
                    break;
            }
        }

        /**
         * The button carries the DisputeHistory as its tag, and the click re-checks both the
         * listener and the tag type before calling onDisputeClick.
         */
        private void bindDisputeDetails(DisputeHistory disputeFact) {
            disputeActionsView.setVisibility(View.VISIBLE);
            disputeDetailsButton.setVisibility(View.VISIBLE);
            disputeDetailsButton.setTag(disputeFact);
            disputeDetailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageClickListener != null && v.getTag() instanceof DisputeHistory) {
                        messageClickListener.onDisputeClick((DisputeHistory) v.getTag());
                    }
                }
            });
        }
    }

    /**
     * Builds a popup on each long press. Item 0 copies the message text through
     * CopyToClipboardActivity and is offered when the message has text or no images; item 1 is
     * offered when isCurrentUser is false.
     */
    private class OnMessageLongClickListener implements View.OnLongClickListener {

        private ChatMessage message;
        private boolean isCurrentUser;

        public OnMessageLongClickListener(ChatMessage message, boolean isCurrentUser) {
            this.message = message;
            this.isCurrentUser = isCurrentUser;
        }

        @Override
        public boolean onLongClick(View v) {
            PopupMenu popup = new PopupMenu(getContext(), v);
            final Menu menu = popup.getMenu();
            if (message.getHasText() || message.getImagesCount() == 0) {
                menu.add(0, 0, 0, copyMenuTitle);
            }
            if (!isCurrentUser) {
                menu.add(0, 1, 0, deleteMenuTitle);
            }
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case 0:
                            Intent startCopyToClipboard = new Intent(context, CopyToClipboardActivity.class)
                                    .putExtra(Intent.EXTRA_TEXT, message.getMessage())
                                    .putExtra("key_extra_toast_msg",
                                            context.getString(2131297097));
                            context.startActivity(startCopyToClipboard);
                            break;
                        case 1:
                            // Both dialog buttons dismiss it; one of them first passes the message
                            // id to executeRequestListener when it is set.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131427787);
                            builder.b(2131296383);
                            builder.b(2131296325, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.a(2131296382, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (executeRequestListener != null) {
                                        executeRequestListener.onExecuteRequest(message.getId());
                                    }
                                    dialog.dismiss();
                                }
                            });
                            builder.b().show();
                            break;
                    }
                    return false;
                }
            });
            popup.show();
            // Returning false leaves the long-press event unconsumed.
            return false;
        }
    }

    /**
     * The next bind of this message queries its images again.
     */
    public void evictImages(String messageId) {
        imagesCache.remove(messageId);
    }

    /**
     * Only holders registered while binding a fake message can receive progress here; unknown ids
     * are ignored.
     */
    public void updateProgress(String messageId, int progress) {
        ChatMessageHolder holder = holdersByMessageId.get(messageId);
        if (holder != null) {
            holder.updateProgress(messageId, progress);
        }
    }
}
