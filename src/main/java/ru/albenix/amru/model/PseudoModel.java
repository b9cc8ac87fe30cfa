/*
 * Holder of a pseudo-model's id, its parent model's id and its name. It has no setters, so the
 * no-argument constructor leaves all three null for good.
 */
package ru.albenix.amru.model;

import java.io.Serializable;

/**
 * Псевдомодель: уточнение модели, которое выбирается вместе с ней.
 */
public class PseudoModel implements Serializable {
    private String id;
    private String modelId;
    private String name;

    public PseudoModel() {
    }

    public PseudoModel(String id, String modelId, String name) {
        this.id = id;
        this.modelId = modelId;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getModelId() {
        return modelId;
    }

    public String getName() {
        return name;
    }
}
