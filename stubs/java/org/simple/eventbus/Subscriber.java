/*
 * Stand-in for AndroidEventBus (org.simple.eventbus): the @Subscriber annotation, written from
 * its callers in this repo. Only the tag attribute is used by the project.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public one-argument method as an event receiver for {@link EventBus}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /**
     * Tag the event must be posted with; "" is the tag of post(event).
     */
    String tag() default EventBus.DEFAULT_TAG;
}
