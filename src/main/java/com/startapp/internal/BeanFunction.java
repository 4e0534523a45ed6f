/*
 * Marker interface with no methods, implemented by BeanFunctionImpl.
 */
package com.startapp.internal;

public interface BeanFunction {
}
