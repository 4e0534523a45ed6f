/*
 * Empty implementation of ValueFunction with no fields or behaviour.
 */
package com.startapp.internal;

public class ValueFunctionImpl implements ValueFunction {
}
