/*
 * Holds payment settings read from JSON by Gson: a commission type and value, a list of delivery
 * options and a default explanation text. It is Parcelable so it can be passed between components.
 * getCostWithCommission turns a price into the amount left after commission, and getDeliveryByType
 * finds one delivery option. mergeDelivery copies field data from another delivery list into the
 * held Delivery objects in place.
 */
package com.selmetec.youla.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.models.delivery.Delivery;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class PaymentConfig implements Parcelable {

    @Expose
    @SerializedName("commission_type")
    private String commissionType;

    @Expose
    @SerializedName("commission_value")
    private float commissionValue;

    @Expose
    @SerializedName("delivery")
    private List<Delivery> deliveries;

    @Expose
    @SerializedName("commission_default_text")
    private String explanationDefaultText;

    /**
     * Fields are read in the same order writeToParcel writes them: type, value, delivery list,
     * then text.
     */
    protected PaymentConfig(Parcel in) {
        commissionType = in.readString();
        commissionValue = in.readFloat();
        deliveries = in.createTypedArrayList(Delivery.CREATOR);
        explanationDefaultText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commissionType);
        dest.writeFloat(commissionValue);
        dest.writeTypedList(deliveries);
        dest.writeString(explanationDefaultText);
    }

    /**
     * Дополнить текущие данные по доставке полями из переданного списка
     */
    public void mergeDelivery(List<Delivery> deliveries) {
        // For each held delivery with a non-empty type, every entry of the given list with an
        // equal type passes its fields to updateFields. If that list repeats a type, each match is
        // applied in list order. Held entries that are null or have an empty type are skipped.
        for(Delivery local : this.deliveries) {
            if(local == null || TextUtils.isEmpty(local.getType())) continue;
            for(Delivery remote : deliveries) {
                if(local.getType().equals(remote.getType())) local.updateFields(remote.getFields());
            }
        }
    }

    public double getCostWithCommission(double cost) {
        // The cost is first truncated to two decimals toward zero, so 199.999 becomes 199.99.
        BigDecimal costWithCommission = BigDecimal.valueOf(cost).setScale(2, BigDecimal.ROUND_DOWN);

        // A commission type other than the two known strings matches no case, and the truncated
        // cost is returned unchanged.
        switch (getCommissionType()) {
            case PaymentConfig.COMMISSION_TYPES.PERCENT: {
                // With a commission value of 5, the factor is (100 - 5) / 100 = 0.95, and a cost
                // of 1000 gives 950. The factor is also truncated to two places: a value of 12.5
                // gives 0.875, which becomes 0.87, so a cost of 1000 gives 870.
                float percent = (100 - getCommissionValue()) / 100;
                costWithCommission = costWithCommission.multiply(new BigDecimal("" + percent).setScale(2, BigDecimal.ROUND_DOWN));
                break;
            }
            case PaymentConfig.COMMISSION_TYPES.FIX: {
                // This branch subtracts the value from the raw cost, not from the truncated one,
                // and does not round the result. A cost of 1000 with a value of 50 gives 950.
                costWithCommission = new BigDecimal(cost - getCommissionValue());
                break;
            }
        }


        return costWithCommission.doubleValue();
    }

    public static final Creator<PaymentConfig> CREATOR = new Creator<PaymentConfig>() {
        @Override
        public PaymentConfig createFromParcel(Parcel in) {
            return new PaymentConfig(in);
        }

        @Override
        public PaymentConfig[] newArray(int size) {
            return new PaymentConfig[size];
        }
    };

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionValue(float commissionValue) {
        this.commissionValue = commissionValue;
    }

    public float getCommissionValue() {
        return commissionValue;
    }

    public List<Delivery> getDeliveries() {
        return deliveries;
    }

    public String getExplanationDefaultText() {
        return explanationDefaultText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the first delivery whose type equals the argument, or null when nothing matches or
     * the list is null. The argument must not be null, because equals is called on it.
     */
    public Delivery getDeliveryByType(String deliveryType) {
        if(deliveries != null) {
            for(Delivery delivery : deliveries) {
                if(deliveryType.equals(delivery.getType())) return delivery;
            }
        }
        return null;
    }

    /**
     * The strings that getCostWithCommission matches commissionType against.
     */
    public static final class COMMISSION_TYPES {
        public static final String PERCENT = "percent";
        public static final String FIX = "fix";

    }

    public static final class URI {
        public static final Uri SETTINGS = Uri.parse("/order/settings");
    }
}
