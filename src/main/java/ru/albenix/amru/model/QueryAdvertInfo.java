/*
 * Collects the ids that identify a car query (brand, model, pseudo-model, generation or
 * modification, year, body, doors) from one of two sources chosen by constructor: AdvertOptions or
 * AdvertParameters. Each source is copied field by field and null values are skipped, so absent
 * values stay null. The public setters let callers override single fields afterwards.
 */
package ru.albenix.amru.model;

import java.io.Serializable;

import ru.albenix.amru.model.advert.AdvertParameters;
import ru.albenix.amru.model.advertOptions.AdvertOptions;

public class QueryAdvertInfo implements Serializable {

    private String brandId;
    private String modelId;
    private String pseudoModelId;
    private String generationId;
    private String modificationId;
    private String year;
    private String bodyId;
    private String doorsNum;

    public QueryAdvertInfo(AdvertOptions options) {
        setAdvertOptions(options);
    }

    public QueryAdvertInfo(AdvertParameters adv) {
        setAdvertForEditing(adv);
    }

    public void setGenerationId(String generationId) {
        this.generationId = generationId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setPseudoModelId(String pseudoModelId) {
        this.pseudoModelId = pseudoModelId;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public void setDoorsNum(String doorsNum) {
        this.doorsNum = doorsNum;
    }

    /**
     * Reads brand, model and body ids from nested objects and checks each parent for null; the
     * model's pseudo id is copied only when present. This path fills modificationId, assigned
     * directly because it has no setter, and never generationId.
     */
    private void setAdvertOptions(AdvertOptions adv) {
        if (adv.getBrand() != null) {
            setBrandId(adv.getBrand().getId());
        }

        if (adv.getConcreteModel() != null) {
            setModelId(adv.getConcreteModel().getModelId());
            String pseudoModelId = adv.getConcreteModel().getPseudoModelId();
            if (pseudoModelId != null) {
                setPseudoModelId(pseudoModelId);
            }
        }

        if (adv.getModification() != null) {
            modificationId = adv.getModification().getModificationId();
        }

        if (adv.getYear() != null) {
            setYear(adv.getYear());
        }

        if (adv.getBodyType() != null) {
            setBodyId(adv.getBodyType().getId());
        }

        if (adv.getDoorsNum() != null) {
            setDoorsNum(adv.getDoorsNum());
        }
    }

    /**
     * Reads flat ids straight from the parameters and fills generationId but never modificationId,
     * the reverse of setAdvertOptions.
     */
    private void setAdvertForEditing(AdvertParameters adv) {

        if (adv.getBrandId() != null) {
            setBrandId(adv.getBrandId());
        }

        if (adv.getModelId() != null) {
            setModelId(adv.getModelId());
        }

        if (adv.getPseudoModelId() != null) {
            setPseudoModelId(adv.getPseudoModelId());
        }

        if (adv.getGenerationId() != null) {
            setGenerationId(adv.getGenerationId());
        }

        if (adv.getYear() != null) {
            setYear(adv.getYear());
        }

        if (adv.getBodyId() != null) {
            setBodyId(adv.getBodyId());
        }

        if (adv.getDoorsNum() != null) {
            setDoorsNum(adv.getDoorsNum());
        }
    }
}
