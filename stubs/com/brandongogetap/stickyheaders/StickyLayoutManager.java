// Stand-in for stickyheaders (com.brandongogetap.stickyheaders): a vertical list layout; headers scroll with the list (not pinned).
package com.brandongogetap.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

public class StickyLayoutManager extends LinearLayoutManager {

    private final StickyHeaderHandler headerHandler;
    private int headerElevation;

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context);
        this.headerHandler = headerHandler;
    }

    public void elevateHeaders(boolean elevate) {
        headerElevation = elevate ? 5 : 0;
    }

    public void elevateHeaders(int elevation) {
        headerElevation = elevation;
    }
}
