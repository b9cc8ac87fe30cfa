/*
 * Shows a fixed empty-messages placeholder: the constructor fills the inherited image and text
 * views with the message icon and texts.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.selmetec.youla.R;

public class LRVMessagesEmptyDummy extends LRVEmptyDummy {
    private Context context;

    public LRVMessagesEmptyDummy(Context context){
        super(context);
        initContext(context);
    }

    private void initContext(Context context){
        this.context = context;
        setupMessagesState();
    }

    private void setContent(@DrawableRes int drawable, @StringRes int header, @StringRes int description) {
        dummyImageView.setImageResource(drawable);
        dummyTitleTextView.setText(header);
        dummyDescriptionTextView.setText(description);
    }

    /**
     * Can be called again to put the message content back on the inherited views.
     */
    public void setupMessagesState() {
        setContent(R.drawable.ic_message, R.string.no_messages_header, R.string.no_messages_description);
    }
}
