// Stand-in for the Apollo event bus (com.lorsalix.apollo.core): written for this project.
package com.lorsalix.apollo.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that receives the events of the given tags. The wiring is written by hand in
 * com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl and must be kept in sync with these marks.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Receive {
    String[] value();
}
