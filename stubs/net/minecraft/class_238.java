// Stand-in for Minecraft's Box, from one block position to another.
package net.minecraft;

public class class_238 {
    private final class_2338 min;
    private final class_2338 max;

    public class_238(class_2338 min, class_2338 max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Both corners count as inside here, while Minecraft's Box leaves out its max side.
     */
    public boolean contains(class_2338 p) {
        return p.method_10263() >= min.method_10263() && p.method_10263() <= max.method_10263()
                && p.method_10264() >= min.method_10264() && p.method_10264() <= max.method_10264()
                && p.method_10260() >= min.method_10260() && p.method_10260() <= max.method_10260();
    }
}
