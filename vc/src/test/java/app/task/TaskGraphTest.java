/*
 * Tests TaskGraph with four Step subclasses whose dependencies form a diamond: AfterIo waits on
 * Io, and AfterBoth waits on AfterIo and Ui. Each step appends its simple class name to a shared
 * synchronized list, so the run order can be checked once the completion callback sets a flag. A
 * second test checks that a duplicate task class is refused at construction.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start's task graph: what is ready first, dependents run after what they wait on, each class once. */
@RunWith(RobolectricTestRunner.class)
public class TaskGraphTest {
    /**
     * Synchronized because tasks may append from different threads; static, so each test clears it
     * first.
     */
    static final List<String> ran = Collections.synchronizedList(new ArrayList<>());

    abstract static class Step extends Task {
        @Override protected void execute() { ran.add(getClass().getSimpleName()); }
    }
    static class Io extends Step {
        @Override public int getThreadType() { return 1; }
    }
    static class Ui extends Step {
        @Override public int getThreadType() { return 0; }
    }
    static class AfterIo extends Step {
        @Override public int getThreadType() { return 0; }
        @Override public KClass<? extends Task>[] getDependencies() {
            // Dependencies are Kotlin classes, so Java converts them with getKotlinClass; the raw
            // array avoids Java's ban on generic array creation.
            return new KClass[] {JvmClassMappingKt.getKotlinClass(Io.class)};
        }
    }
    static class AfterBoth extends Step {
        @Override public int getThreadType() { return 1; }
        @Override public KClass<? extends Task>[] getDependencies() {
            return new KClass[] {JvmClassMappingKt.getKotlinClass(AfterIo.class), JvmClassMappingKt.getKotlinClass(Ui.class)};
        }
    }

    @Test
    public void runsEveryTaskAfterItsDependencies() throws Exception {
        ran.clear();
        boolean[] done = {false};
        TaskGraph graph = new TaskGraph(new Task[] {new AfterBoth(), new Ui(), new AfterIo(), new Io()}, () -> {
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        }, 10);
        // Only the tasks without dependencies are ready; background ones first.
        assertEquals(2, graph.getReadyTasks().size());
        assertEquals(Io.class, graph.getReadyTasks().getFirst().getClass());
        for (Task task : graph.getReadyTasks()) task.dispatch();
        // Waits up to 200 rounds of 10 ms, about 2 s. Each round idles Robolectric's main looper,
        // which runs its posted work only when idled.
        for (int i = 0; i < 200 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(true, done[0]);
        assertEquals(4, ran.size());
        assertEquals(true, ran.indexOf("Io") < ran.indexOf("AfterIo"));
        // AfterBoth waits on AfterIo and Ui, and AfterIo waits on Io, so it must follow all three
        // others and land at index 3.
        assertEquals("AfterBoth", ran.get(3));
    }

    @Test
    public void refusesTheSameTaskClassTwice() {
        assertThrows(RuntimeException.class, () -> new TaskGraph(new Task[] {new Ui(), new Ui()}, null, 10));
    }
}
