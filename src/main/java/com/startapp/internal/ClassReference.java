/*
 * Wraps a Java Class as a KClass; getJClass returns that same Class.
 */
package com.startapp.internal;

public class ClassReference implements KClass {

    private final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    public Class getJClass() {
        return jClass;
    }
}
