/*
 * Work that can be stopped and then asked for an untyped result.
 */
package com.startapp.internal;

public interface Task {

    void stop();

    Object getResult();
}
