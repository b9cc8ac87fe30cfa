/*
 * Holds a city's id, title, slug, filter JSON string and a list of matching slugs, and passes them
 * through an Android Parcel. The slug list is written as a count followed by each string and read
 * back the same way, so the read order and the write order must stay in step.
 */
package com.selmetec.youla.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CityEntity implements Parcelable {
    public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel in) {
            return new CityEntity(in);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };
    private String     id;
    private String     title;
    private String     slug;
    private List<String> matchSlug;
    private String filtersJson;

    /**
     * A new city gets a random UUID string as its id until setId replaces it.
     */
    public CityEntity() {
        id = UUID.randomUUID().toString();
    }

    private CityEntity(Parcel in) {
        id = in.readString();
        title = in.readString();
        slug = in.readString();
        // filtersJson comes before the slug count, which matches the order in writeToParcel.
        filtersJson = in.readString();

        // A count of zero leaves matchSlug null, so an empty list written on one side arrives as
        // null on the other.
        int size = in.readInt();
        if (size > 0) {
            matchSlug = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                matchSlug.add(in.readString());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(slug);
        dest.writeString(filtersJson);

        // Null and empty lists both write a count of 0; for example ["a","b"] writes 2, then "a",
        // then "b".
        if (matchSlug != null) {
            dest.writeInt(matchSlug.size());
            for (String s : matchSlug) {
                dest.writeString(s);
            }
        } else {
            dest.writeInt(0);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public List<String> getMatchSlug() {
        return matchSlug;
    }

    public void setMatchSlug(List<String> matchSlug) {
        this.matchSlug = matchSlug;
    }

    public String getFiltersJson() {
        return filtersJson;
    }

    public void setFiltersJson(String filtersJson) {
        this.filtersJson = filtersJson;
    }
}
