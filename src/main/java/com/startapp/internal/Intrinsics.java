/*
 * Fail-fast null checks: a null parameter throws NullPointerException naming it, and a null
 * expression value throws IllegalStateException naming the expression.
 */
package com.startapp.internal;

public class Intrinsics {

    public static void checkParameterIsNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }
}
