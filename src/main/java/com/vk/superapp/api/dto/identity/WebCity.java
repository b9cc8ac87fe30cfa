/*
 * City value object that moves between JSON, the Serializer stream format and display text. It is
 * built from a server JSON object, from a Serializer stream or from explicit values, and written
 * back either to a stream or to a reduced JSON object; its identity is the numeric id alone.
 */
package com.vk.superapp.api.dto.identity;

import com.vk.core.serialize.Serializer;
import com.vk.superapp.core.utils.WebLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class WebCity extends Serializer.StreamParcelableAdapter {
    public static final Serializer.Creator<WebCity> CREATOR = new Serializer.Creator() {
        @Override
        @Nullable
        public final Object createFromSerializer(@NotNull Serializer serializer) {
            return new WebCity(serializer);
        }

        @Override
        public final Object[] newArray(int size) {
            return new WebCity[size];
        }
    };
    public String area;
    public int id;
    public boolean important;
    public String region;
    public String title;

    public WebCity() {
    }

    public WebCity(int id, String title, String area, String region, boolean important) {
        this.id = id;
        this.title = title;
        this.area = area;
        this.region = region;
        this.important = important;
    }

    /**
     * id and title use throwing getters, so a missing one stops parsing at that point; the
     * exception is logged and swallowed, leaving later fields at their defaults. For example, with
     * no id key the object keeps id 0 and null title, area and region. area and region fall back
     * to empty strings, and important is true only for the value 1.
     */
    public WebCity(JSONObject json) {
        try {
            this.id = json.getInt("id");
            this.title = json.getString("title");
            this.area = json.optString("area");
            this.region = json.optString("region");
            this.important = json.optInt("important") == 1;
        } catch (Exception e) {
            WebLogger.INSTANCE.w("Error parsing city " + e);
        }
    }

    public static WebCity parse(JSONObject json) throws JSONException {
        return new WebCity(json);
    }

    /**
     * Equality and hashCode use only id, so two cities with the same id but different titles count
     * as one in sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.id == ((WebCity) obj).id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    /**
     * The write order here must match the read order of the Serializer constructor.
     */
    @Override
    public void serializeTo(@NotNull Serializer serializer) {
        serializer.writeInt(this.id);
        serializer.writeString(this.title);
        serializer.writeString(this.area);
        serializer.writeString(this.region);
        serializer.writeBoolean(this.important);
    }

    /**
     * Emits just id and the title, under the key name; area, region and important are dropped.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("name", this.title);
        return json;
    }

    @Override
    public String toString() {
        return this.title;
    }

    public WebCity(Serializer serializer) {
        this.id = serializer.readInt();
        this.title = serializer.readString();
        this.area = serializer.readString();
        this.region = serializer.readString();
        this.important = serializer.readBoolean();
    }
}
