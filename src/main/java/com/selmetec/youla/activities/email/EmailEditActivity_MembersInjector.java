/*
 * Static setters that place the two dependencies directly into EmailEditActivity's fields, which
 * is why those fields are package-private rather than private.
 */
package com.selmetec.youla.activities.email;

import com.selmetec.youla.services.UserService;

public final class EmailEditActivity_MembersInjector {

    public static void injectUserService(EmailEditActivity instance, UserService userService) {
        instance.userService = userService;
    }

    public static void injectEmailRepository(EmailEditActivity instance, EmailRepositoryImpl emailRepository) {
        instance.emailRepository = emailRepository;
    }
}
