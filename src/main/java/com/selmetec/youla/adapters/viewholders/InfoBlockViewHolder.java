package com.selmetec.youla.adapters.viewholders;

import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity;

/**
 * The info block row of the older own-profile list (MyUserProfileAdapter). Its callers use only the
 * listener that the row reports to; InfoBlockViewHolder$InfoBlockListener.java beside it is the
 * decompiled copy of that nested interface.
 */
public final class InfoBlockViewHolder {

    private InfoBlockViewHolder() {
    }

    /**
     * Callbacks from an info block row. Each one passes the entity it was raised for.
     */
    public interface InfoBlockListener {
        void close(InfoBlockEntity entity);

        void openUrl(boolean flag, InfoBlockEntity entity);
    }
}
