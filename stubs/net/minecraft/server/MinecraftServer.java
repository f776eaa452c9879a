// Stand-in for Minecraft's server: a command manager, and the game's thread, which runs the tasks
// handed to it one at a time, in turn.
package net.minecraft.server;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1937;
import net.minecraft.class_2170;

public class MinecraftServer implements Executor {
    private final class_2170 commandManager;
    // at most one thread; it ends after a second without tasks, so that a run can end
    private final ThreadPoolExecutor thread = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), task -> serverThread = new Thread(task, "Server thread"));
    private volatile Thread serverThread;

    public MinecraftServer(class_1937 world) {
        commandManager = new class_2170(world);
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    // hands the task to the game's thread
    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }

    // runs the task on the game's thread and waits for it to end
    public void runAndWait(Runnable task) throws Exception {
        thread.submit(task).get();
    }

    public boolean isOnThread() {
        return Thread.currentThread() == serverThread;
    }
}
