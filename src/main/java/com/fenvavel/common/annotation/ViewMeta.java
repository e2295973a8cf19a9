/*
 * Declares a runtime-retained annotation for types, fields and methods that carries an id, a
 * prefix, a suffix and a money flag.
 */
package com.fenvavel.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention keeps these values readable by reflection while the app runs.
 */
@Documented
@Target({
        ElementType.TYPE, ElementType.FIELD, ElementType.METHOD
})
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewMeta {

    int id() default 0;

    String prefix() default "";

    String suffix() default "";

    boolean isMoney() default false;

}
