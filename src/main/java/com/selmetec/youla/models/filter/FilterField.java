/*
 * Represents one selected category attribute in a filter: its chosen values plus the request
 * parameters those values produce. A Builder starts from the slug, and each value setter both
 * records AttributeValue entries and adds attributes[slug][...] params. build copies both into the
 * field, which has no setters. Filter.toParams merges each field's params, and in a Parcel the
 * params are stored as JSON text.
 */
package com.selmetec.youla.models.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.models.product.Attribute;
import com.selmetec.youla.models.product.AttributeValue;
import com.selmetec.youla.network.YParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class FilterField implements Parcelable, Attribute {

    /**
     * Can hold entries with id -1, which stand for free text or range bounds. These are never sent
     * by id.
     */
    private final ArrayList<AttributeValue> values;
    private final String slug;
    private final String name;
    private final long id;
    private final int type;
    private final YParams params;
    private final boolean requireReload;
    private final String dependentSlug;
    private String title;

    /**
     * One of the value setters must run before build, because builder.values is copied with
     * addAll. params is taken from the builder as the same object, not copied.
     */
    private FilterField(Builder builder) {
        this.id = builder.id;
        this.type = builder.type;
        this.name = builder.name;
        this.slug = builder.slug;
        this.requireReload = builder.requireReload;
        this.title = builder.title;

        values = new ArrayList<>();
        values.addAll(builder.values);
        params = builder.params;
        this.dependentSlug = builder.dependentSlug;
    }

    public static Builder newBuilder(String slug) {
        return new Builder(slug);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public YParams getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(dependentSlug);
        dest.writeTypedList(values);
        dest.writeInt(requireReload ? 1 : 0);
        dest.writeString(title);
        // params goes out as one JSON string and is rebuilt key by key in the Parcel constructor.
        dest.writeString(params.asJson().toString());
    }

    protected FilterField(Parcel in) {
        id = in.readLong();
        type = in.readInt();
        name = in.readString();
        slug = in.readString();
        dependentSlug = in.readString();
        values = in.createTypedArrayList(AttributeValue.CREATOR);
        requireReload = in.readInt() == 1;
        title = in.readString();
        params = new YParams();
        // Keys are restored through params.add in the JSON's iteration order. A parse failure
        // leaves params empty instead of failing the whole read.
        try {
            JSONObject json = new JSONObject(in.readString());
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.add(key, json.getString(key));
            }
        } catch (Exception e) {}
    }

    public boolean hasSelectedValues() {
        return values != null && !values.isEmpty();
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public ArrayList<AttributeValue> getValues() {
        return values;
    }

    /**
     * Matches by AttributeValue id and skips null entries. Placeholder values all have id -1, so
     * containsValue(-1) is true whenever one is present.
     */
    public boolean containsValue(long id) {
        if(values != null){
            for(AttributeValue one : values){
                if(one != null && one.getId() == id ){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean hasValues() {
        return !(values == null || values.isEmpty());
    }

    /**
     * @return значение, заданное через {@link Builder#setRequireReload(boolean)}
     */
    public boolean requireReload() {
        return requireReload;
    }

    public int getType() {
        return type;
    }

    public String getDependentSlug() {
        return dependentSlug;
    }

    public String getTitle() {
        return title;
    }

    public static final Creator<FilterField> CREATOR = new Creator<FilterField>() {
        @Override
        public FilterField createFromParcel(Parcel in) {
            return new FilterField(in);
        }

        @Override
        public FilterField[] newArray(int size) {
            return new FilterField[size];
        }
    };

    public static final class Builder {

        private long id;
        private int type;
        private String name;
        private boolean requireReload;

        private List<AttributeValue> values;
        private String slug;
        private String title;
        private YParams params;
        private String dependentSlug;

        /**
         * params is created once here and each value setter adds to it, while each setter replaces
         * values.
         */
        private Builder(String slug){
            this.slug = slug;
            params = new YParams();
        }

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setRequireReload(boolean requireReload){
            this.requireReload = requireReload;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Index i is the position in the full selection, so skipped -1 entries leave gaps. For
         * example, ids 5, -1, 7 give attributes[slug][0]=5 and attributes[slug][2]=7, while all
         * three become values.
         */
        public Builder setValues(SelectItem selectItem){
            List<SelectItem.Value> vals = selectItem.getSelectedValues();
            values = new ArrayList<>();
            if (vals!=null && !vals.isEmpty()) {
                for (int i = 0; i < vals.size(); i++) {
                    SelectItem.Value oneVal = vals.get(i);
                    if(oneVal.getId() != -1) {
                        params.add(String.format("attributes[%s][%d]", slug, i), String.valueOf(oneVal.getId()));
                    }
                    AttributeValue av = new AttributeValue(oneVal.getId(), oneVal.getValue(), oneVal.getOrder());
                    values.add(av);
                }
            }
            return this;
        }

        /**
         * Uses the same indexing as the SelectItem overload. The entries are copied into a new
         * list, and a null list gives no values and no params.
         */
        public Builder setValues(List<AttributeValue> vals){
            values = new ArrayList<>();
            if(vals != null){
                values.addAll(vals);
                for(int i = 0; i < vals.size(); i++){
                    if(vals.get(i).getId() != -1) {
                        params.add(String.format("attributes[%s][%d]", slug, i), String.valueOf(vals.get(i).getId()));
                    }
                }
            }
            return this;
        }

        /**
         * Sends the raw text as attributes[slug][0] and records it as one value with id -1.
         */
        public Builder setSingleValue(String value){
            values = new ArrayList<>();
            AttributeValue fakeValue = new AttributeValue(-1, value);
            values.add(fakeValue);

            params.add(String.format("attributes[%s][0]", slug), value);
            return this;
        }

        /**
         * Stores both bounds as id -1 values and sends a -1 bound as an empty string. For example,
         * 100 and -1 give from=100 and an empty to.
         */
        public Builder setRangeValues(long rangeStart, long rangeEnd){
            values = new ArrayList<>();
            AttributeValue startFake = new AttributeValue(-1, String.valueOf(rangeStart));
            values.add(startFake);
            AttributeValue endFake = new AttributeValue(-1, String.valueOf(rangeEnd));
            values.add(endFake);

            String start = rangeStart != -1 ? String.valueOf(rangeStart) : "";
            String end = rangeEnd != -1 ? String.valueOf(rangeEnd) : "";
            params.add(String.format("attributes[%s][%s]", slug, "from"), start);
            params.add(String.format("attributes[%s][%s]", slug, "to"), end);
            return this;
        }

        public Builder setDependentSlug(String dependentSlug) {
            this.dependentSlug = dependentSlug;
            return this;
        }

        public FilterField build(){
            return new FilterField(this);
        }
    }

}
