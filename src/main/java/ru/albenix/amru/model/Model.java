/*
 * Serializable holder of a car model's id, name, popularity flag and list of pseudo-models. The
 * no-argument constructor and setters fill it field by field.
 */
package ru.albenix.amru.model;

import java.io.Serializable;
import java.util.List;

/**
 * Модель автомобиля марки; может содержать псевдомодели (модификации кузова и т.п.).
 */
public class Model implements Serializable, ru.am.components.models.Identifiable {
    private String id;
    private String name;
    private boolean popular;
    /**
     * Null until setPseudoModels is called; the getter hands back this same list, not a copy.
     */
    private List<PseudoModel> pseudoModels;

    public Model() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPopular() {
        return popular;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }

    public List<PseudoModel> getPseudoModels() {
        return pseudoModels;
    }

    public void setPseudoModels(List<PseudoModel> pseudoModels) {
        this.pseudoModels = pseudoModels;
    }
}
