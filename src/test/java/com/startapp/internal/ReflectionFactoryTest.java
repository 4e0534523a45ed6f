/*
 * Checks that ReflectionFactory.a names a FunctionType subclass by the generic interface it
 * implements, here Callable<String>; Block's body returns an empty string because only its type
 * matters.
 */
package com.startapp.internal;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.Callable;

import org.junit.Test;

public class ReflectionFactoryTest {

    static class Block extends FunctionType implements Callable<String> {
        @Override
        public String call() {
            return "";
        }
    }

    @Test
    public void lambdaNameIsItsFunctionInterface() {
        assertEquals("java.util.concurrent.Callable<java.lang.String>", new ReflectionFactory().a(new Block()));
    }
}
