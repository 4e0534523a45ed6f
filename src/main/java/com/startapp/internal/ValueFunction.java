/*
 * Marker interface with no methods, implemented by ValueFunctionImpl.
 */
package com.startapp.internal;

public interface ValueFunction {
}
