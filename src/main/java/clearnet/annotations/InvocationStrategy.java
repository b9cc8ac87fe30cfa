/*
 * Runtime-visible method annotation naming the invocation strategies for a network request, plus a
 * cacheExpiresAfter duration in milliseconds that defaults to NEVER.
 */
package clearnet.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)

/**
 * Задаёт стратегии вызова, по которым
 * должен осуществляться запрос в сеть
 *
 * */

public @interface InvocationStrategy {

    clearnet.InvocationStrategy[] value();

    long NEVER = Long.MAX_VALUE;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, so this int product cannot overflow before
     * it is widened to long.
     */
    long DAY = 24 * 60 * 60 * 1000;
    long WEEK = DAY * 7;
    long HOUR = 60 * 60 * 1000;
    long MINUTE = 60 * 1000;

    long cacheExpiresAfter() default NEVER;
}
