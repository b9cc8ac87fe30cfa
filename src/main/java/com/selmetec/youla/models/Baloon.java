/*
 * Holds one filter chip value: a filter id, a label and an optional image, slug and dependent
 * slug. Equality and hashing are value-based over all five fields, so two chips built separately
 * with the same data compare equal and collide as hash keys.
 */
package com.selmetec.youla.models;

public class Baloon {

    /**
     * Starts at 6 and keeps that value only when one of the two constructors without an id is
     * used; every other constructor overwrites it.
     */
    public int filterId = 6;
    public String label;
    public String imageUrl;
    public String slug;
    public String dependentSlug;

    public Baloon(int filterId, String label) {
        this.filterId = filterId;
        this.label = label;
    }

    public Baloon(int filterId, String label, String imageUrl, String slug) {
        this.filterId = filterId;
        this.label = label;
        this.imageUrl = imageUrl;
        this.slug = slug;
    }

    public Baloon(int filterId, String label, String imageUrl, String slug, String dependentSlug) {
        this.filterId = filterId;
        this.label = label;
        this.imageUrl = imageUrl;
        this.slug = slug;
        this.dependentSlug = dependentSlug;
    }

    /**
     * filterId keeps its default here, and imageUrl and dependentSlug stay null.
     */
    public Baloon(String label, String slug) {
        this.label = label;
        this.slug = slug;
    }

    public Baloon(String label, String slug, String dependentSlug) {
        this.label = label;
        this.slug = slug;
        this.dependentSlug = dependentSlug;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison means a subclass instance never equals a Baloon, which keeps
        // equals symmetric.
        if (o == null || Baloon.class != o.getClass()) return false;

        Baloon baloon = (Baloon) o;

        if (filterId != baloon.filterId) return false;
        // Each text field is compared null-safely: two nulls match, but null against any string,
        // including an empty one, does not.
        if (label != null ? !label.equals(baloon.label) : baloon.label != null) return false;
        if (imageUrl != null ? !imageUrl.equals(baloon.imageUrl) : baloon.imageUrl != null)
            return false;
        if (slug != null ? !slug.equals(baloon.slug) : baloon.slug != null) return false;
        return dependentSlug != null ? dependentSlug.equals(baloon.dependentSlug) : baloon.dependentSlug == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same five fields that equals compares, with factor 31, so equal objects always
        // hash alike; null fields add 0.
        int result = filterId;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (slug != null ? slug.hashCode() : 0);
        result = 31 * result + (dependentSlug != null ? dependentSlug.hashCode() : 0);
        return result;
    }
}
