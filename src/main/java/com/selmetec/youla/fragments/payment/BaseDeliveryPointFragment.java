/*
 * Base for fragments that receive a list of delivery points from outside. setDeliveryPoints stores
 * the list, runs the subclass hook, then sets loaded; clearDeliveryPoints resets both before its
 * hook runs.
 */
package com.selmetec.youla.fragments.payment;

import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.DeliveryPoint;

import java.util.List;

public abstract class BaseDeliveryPointFragment extends YFragment {
    protected List<DeliveryPoint> allDeliveryPoints;
    protected List<DeliveryPoint> deliveryPoints;
    protected boolean loaded;

    public void setDeliveryPoints(List<DeliveryPoint> points) {
        deliveryPoints = points;
        // The hook runs before loaded is set, so inside it loaded still holds its previous value.
        onDeliveryPointsLoaded();
        loaded = true;
    }

    public void clearDeliveryPoints() {
        loaded = false;
        deliveryPoints = null;
        onDeliveryPointsCleared();
    }

    protected abstract void onDeliveryPointsLoaded();
    protected abstract void onDeliveryPointsCleared();

    /**
     * Both null and an empty list count as having no points.
     */
    protected boolean hasDeliveryPoints() {
        return deliveryPoints != null && deliveryPoints.size() > 0;
    }
}
