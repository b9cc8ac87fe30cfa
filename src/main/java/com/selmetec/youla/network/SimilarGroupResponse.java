/*
 * An immutable result holder carrying an error flag, a JSON meta object, a product id and two
 * lists of ContentValues. Instances are built only through the nested Builder. build copies the
 * builder's current values into final fields, so later changes to the builder do not affect an
 * instance already built. The same builder can produce further instances.
 */
package com.selmetec.youla.network;

import android.content.ContentValues;

import java.util.List;

import org.json.JSONObject;

public class SimilarGroupResponse {
    private final boolean hasError;
    private final JSONObject meta;
    private final String productId;

    private final List<ContentValues> dataContentValues;
    private final List<ContentValues> relationsContentValues;

    /**
     * Private, so newBuilder().build() is the only way to create an instance.
     */
    private SimilarGroupResponse(Builder builder) {
        hasError = builder.hasError;
        meta = builder.meta;
        productId = builder.productId;
        dataContentValues = builder.dataContentValues;
        relationsContentValues = builder.relationsContentValues;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isHasError() {
        return hasError;
    }

    public JSONObject getMeta() {
        return meta;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        // Includes both ContentValues lists, although no getter exposes them.
        return "SimilarGroupResponse{" +
                "hasError=" + hasError +
                ", meta=" + meta +
                ", productId='" + productId + '\'' +
                ", dataContentValues=" + dataContentValues +
                ", relationsContentValues=" + relationsContentValues +
                '}';
    }

    /**
     * Each setter returns the builder so calls can be chained before build.
     */
    public static final class Builder {
        private boolean hasError;
        private JSONObject meta;
        private String productId;
        private List<ContentValues> dataContentValues;
        private List<ContentValues> relationsContentValues;

        private Builder() {
        }

        public Builder setHasError(boolean hasError) {
            this.hasError = hasError;
            return this;
        }

        public Builder setMeta(JSONObject val) {
            meta = val;
            return this;
        }

        public Builder setProductId(String val) {
            productId = val;
            return this;
        }

        public SimilarGroupResponse build() {
            return new SimilarGroupResponse(this);
        }
    }
}
