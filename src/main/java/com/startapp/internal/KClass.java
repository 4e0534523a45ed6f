package com.startapp.internal;

/**
 * A class reference; see ClassReference.
 */
public interface KClass<T> {
}
