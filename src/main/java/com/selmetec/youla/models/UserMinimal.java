package com.selmetec.youla.models;

/**
 * A user's id and name, carried as a view tag in the black list.
 */
public class UserMinimal {

    private final String id;
    private final String name;

    public UserMinimal(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
