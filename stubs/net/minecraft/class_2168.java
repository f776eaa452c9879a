// Stand-in for Minecraft's ServerCommandSource: the entity a command comes from.
package net.minecraft;

public class class_2168 {
    public final class_1297 entity;

    public class_2168(class_1297 entity) {
        this.entity = entity;
    }

    public class_2168 method_9217() {
        return this;
    }
}
