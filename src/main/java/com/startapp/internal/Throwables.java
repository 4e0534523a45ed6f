/*
 * The shared instance forwards addSuppressed to the Throwable, so cause records exception.
 */
package com.startapp.internal;

public class Throwables {

    public static final Throwables implementations = new Throwables();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
