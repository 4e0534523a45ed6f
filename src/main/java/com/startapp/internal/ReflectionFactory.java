/*
 * Small reflection helpers: two identity conversions, naming a function object by its first
 * interface type, and wrapping a Java class in a ClassReference.
 */
package com.startapp.internal;

public class ReflectionFactory {
    public ValueFunction a(final ValueFunctionImpl value) {
        return value;
    }

    public BeanFunction a(final BeanFunctionImpl value) {
        return value;
    }

    public String a(final FunctionType block) {
        // The block's class must implement at least one interface, or indexing [0] throws; 29 is
        // exactly the length of the stripped prefix.
        String blockName = block.getClass().getGenericInterfaces()[0].toString();
        // strip the package prefix of the function interfaces
        return blockName.startsWith("truenet.kotlin.jvm.functions.") ? blockName.substring(29) : blockName;
    }

    public KClass b(final Class jClass) {
        return new ClassReference(jClass);
    }
}
