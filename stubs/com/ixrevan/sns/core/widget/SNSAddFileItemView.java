// Stand-in for the verification SDK copy's missing "add a file" row.
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The same row as an attached file, used as the button that picks one. */
public class SNSAddFileItemView extends SNSFileItemView {

    public SNSAddFileItemView(Context context) {
        this(context, null);
    }

    public SNSAddFileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
