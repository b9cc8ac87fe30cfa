/*
 * Callbacks from an info block: close the given entity, or open its URL with a flag.
 */
package com.selmetec.youla.adapters.viewholders;

import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity;

public interface InfoBlockViewHolder$InfoBlockListener {
    public abstract void close(InfoBlockEntity entity);

    public abstract void openUrl(boolean flag, InfoBlockEntity entity);
}
