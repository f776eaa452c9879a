// Stand-in for Minecraft's CommandManager: runs no command; shows the text it was handed.
package net.minecraft;

public class class_2170 {
    private final class_1937 world;

    public class_2170(class_1937 world) {
        this.world = world;
    }

    public int method_9249(class_2168 source, String command) {
        world.show("command " + command);
        return 1;
    }
}
