/*
 * Country value object moving between JSON, the Serializer stream format and display text, with
 * identity given by its numeric id. Only id and name come from JSON; code, phoneCode and important
 * are filled through the explicit constructor or read back from a stream.
 */
package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class WebCountry extends Serializer.StreamParcelableAdapter {
    public static final Serializer.Creator<WebCountry> CREATOR = new Serializer.Creator() {
        @Override
        public final Object createFromSerializer(@NotNull Serializer serializer) {
            return new WebCountry(serializer);
        }

        @Override
        public final Object[] newArray(int size) {
            return new WebCountry[size];
        }
    };
    public String code;
    public int id;
    public boolean important;
    public String name;
    public String phoneCode;

    public WebCountry() {
    }

    public WebCountry(int id, String name, String code, String phoneCode, boolean important) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.phoneCode = phoneCode;
        this.important = important;
    }

    /**
     * Uses non-throwing opt getters, so any object parses: a missing id gives 0 and a missing
     * title gives an empty name, while code and phoneCode stay null and important stays false.
     */
    public WebCountry(JSONObject json) {
        this.id = json.optInt("id", 0);
        this.name = json.optString("title", "");
    }

    public static WebCountry parse(@NotNull JSONObject json) throws JSONException {
        return new WebCountry(json);
    }

    /**
     * Compares only id; countries parsed from JSON without an id all share 0 and so are equal to
     * each other.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.id == ((WebCountry) obj).id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    /**
     * This field order is the contract that the Serializer constructor reads back in the same
     * sequence.
     */
    @Override
    public void serializeTo(@NotNull Serializer serializer) {
        serializer.writeInt(this.id);
        serializer.writeString(this.name);
        serializer.writeString(this.code);
        serializer.writeString(this.phoneCode);
        serializer.writeBoolean(this.important);
    }

    /**
     * Writes name under the key name rather than title, and leaves out code, phoneCode and
     * important.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("name", this.name);
        return json;
    }

    @Override
    @NotNull
    public String toString() {
        return this.name;
    }

    public WebCountry(@NotNull Serializer serializer) {
        this.id = serializer.readInt();
        this.name = serializer.readString();
        this.code = serializer.readString();
        this.phoneCode = serializer.readString();
        this.important = serializer.readBoolean();
    }
}
