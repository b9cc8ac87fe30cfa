/*
 * Pairs a Model with an optional PseudoModel and exposes names and ids that prefer the pseudo
 * model when one is set. Equality and hashing both use the full name, so two instances with the
 * same combined name are equal even if their ids differ.
 */
package ru.albenix.amru.model;

import java.io.Serializable;

import ru.am.components.models.Nameable;

/**
* Класс сведённой модели
*/

public class ConcreteModel implements Serializable, Nameable {
    private Model model;
    /**
     * Null when this stands for the plain model; every pseudo-aware getter checks it through
     * isHavePseudoModel.
     */
    private PseudoModel pseudoModel;

    public ConcreteModel(Model model) {
        this.model = model;
    }

    public ConcreteModel(Model model, PseudoModel pseudoModel) {
        this(model);
        this.pseudoModel = pseudoModel;
    }

    @Override
    public String getName() {
        // With a pseudo model, the name is the pseudo model's trimmed name after three leading
        // spaces, e.g. "   Sport"; otherwise it is the trimmed model name.
        return isHavePseudoModel() ?
                "   " + getConcretePseudoModel().getName().trim()
                : getModel().getName().trim();
    }

    public boolean isHavePseudoModel() {
        return pseudoModel != null;
    }

    public PseudoModel getConcretePseudoModel() {
        return pseudoModel;
    }

    /*
    * Если есть конкретизированная модель, то вернём её айди, а в противном случае айди немодифицированной
     */
    public String getConcreteModelId() {
        return isHavePseudoModel() ? getConcretePseudoModel().getId() : model.getId();
    }

    public String getModelId() {
        return model.getId();
    }

    public String getPseudoModelId() {
        return isHavePseudoModel() ?
                getConcretePseudoModel().getId() : null;
    }

    public Model getModel() {
        return model;
    }

    /*
    * Имя модели вместе с именем псевдомодели, если она есть
     */
    public String getFullName() {
        // For model Base and pseudo model " Sport " this gives "Base Sport"; the model name itself
        // is not trimmed here.
        return isHavePseudoModel()
                ? model.getName() + " " + getConcretePseudoModel().getName().trim()
                : model.getName();
    }

    public boolean isPopular() {
        return model.isPopular();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof ConcreteModel) {
            ConcreteModel cm = (ConcreteModel) o;
            return getFullName().equals(cm.getFullName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getFullName().hashCode();
    }
}
