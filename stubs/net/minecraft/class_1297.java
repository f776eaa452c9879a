// Stand-in for Minecraft's Entity: a named thing at a block position in a world.
package net.minecraft;

public class class_1297 {
    public class_1937 field_6002;
    // pitch in degrees: -90 looking up, 90 looking down
    public float field_5965;
    private final String name;
    private final class_2338 pos;

    // the entity joins the world
    public class_1297(class_1937 world, String name, class_2338 pos) {
        field_6002 = world;
        this.name = name;
        this.pos = pos;
        world.entities.add(this);
    }

    // play a sound: shown by the world
    public void method_5783(class_3414 sound, float volume, float pitch) {
        field_6002.show("sound " + sound.id + " pitch " + pitch);
    }

    // command source
    public class_2168 method_5671() {
        return new class_2168(this);
    }

    // block position
    public class_2338 method_24515() {
        return pos;
    }

    @Override
    public String toString() {
        return name + " at " + pos;
    }
}
