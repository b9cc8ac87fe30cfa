/*
 * Maps a Subscription to and from a flat database row. The query and the creation time are stored
 * as JSON text through the repository's Gson, and the rate is stored as a period in hours.
 * toSubscription rebuilds the model from those stored values, and the two setters change a row's
 * email or period before it is written back.
 */
package ru.albenix.amru.db.repositories.models;

import com.google.gson.Gson;

import nl.qbusict.cupboard.annotation.Column;

import ru.albenix.amru.db.repositories.SubscriptionRepository;
import ru.albenix.amru.model.Subscription;

public final class DbSubscription {

    /**
     * Instance field initialised before any constructor body runs, so the converting constructor
     * can already serialise with it.
     */
    private final Gson gson = SubscriptionRepository.gson();
    /**
     * Stored under the column name _id rather than id.
     */
    @Column("_id")
    private int id;
    private String title;
    private String queryStr;
    private int periodInHours;
    private String email;
    private String createdAtStr;
    private int count;
    private int newCount;

    @SuppressWarnings("unused")
    public DbSubscription() {
    }

    public DbSubscription(final Subscription s) {
        id = s.id();
        title = s.title();
        queryStr = gson.toJson(s.query());
        periodInHours = s.rate().period();
        email = s.email();
        createdAtStr = gson.toJson(s.createdAd());
        count = s.count();
        newCount = s.newCount();
    }

    public Subscription toSubscription() {
        return new Subscription.Builder()
                .id(id)
                .title(title)
                .query(queryStr)
                .period(periodInHours)
                .email(email)
                .createdAt(createdAtStr)
                .count(count)
                .newCount(newCount)
                .build();
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setPeriodInHours(final int hours) {
        this.periodInHours = hours;
    }
}
