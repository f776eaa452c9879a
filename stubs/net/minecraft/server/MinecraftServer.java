// Stand-in for Minecraft's server: it has a command manager and nothing else.
package net.minecraft.server;

import net.minecraft.class_1937;
import net.minecraft.class_2170;

public class MinecraftServer {
    private final class_2170 commandManager;

    public MinecraftServer(class_1937 world) {
        commandManager = new class_2170(world);
    }

    public class_2170 method_3734() {
        return commandManager;
    }
}
