/*
 * Checks that running a TaskStopper stops its task and then passes getResult to the consumer
 * exactly once. The anonymous task reports "stopped" only when stop came first, so the other order
 * would deliver "running".
 */
package com.startapp.internal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TaskStopperTest {

    @Test
    public void stopsTheTaskThenReportsItsResult() {
        List<Object> reported = new ArrayList<>();
        Task task = new Task() {
            boolean stopped;

            @Override
            public void stop() {
                stopped = true;
            }

            @Override
            public Object getResult() {
                return stopped ? "stopped" : "running";
            }
        };
        new TaskStopper(reported::add, task).run();
        assertEquals(1, reported.size());
        assertEquals("stopped", reported.get(0));
    }
}
