/*
 * Empty implementation of BeanFunction with no fields or behaviour.
 */
package com.startapp.internal;

public class BeanFunctionImpl implements BeanFunction {
}
