package com.startapp.internal;

/**
 * Base of function blocks: a subclass implements its function interface (first of its
 * interfaces), whose name ReflectionFactory.a(FunctionType) renders.
 */
public abstract class FunctionType {
}
