/*
 * The annotation is kept at runtime, so reflection can read the alias and the complex flag while
 * the app runs.
 */
package com.startapp.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field with an alternate name ("" keeps the field's own) and whether it holds a complex
 * (nested) value. Read through ViewUtils.getAnnotatedName and isComplexField.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldAlias {
    String name() default "";

    boolean complex() default false;
}
