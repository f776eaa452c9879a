// Stand-in for Minecraft's LivingEntity: holds stacks in its hands and takes status effects.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public class_1309(class_1937 world, String name, class_2338 pos) {
        super(world, name, pos);
    }

    // add a status effect: shown by the world
    public boolean method_6092(class_1293 effect) {
        field_6002.show("effect " + effect + " on " + this);
        return true;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.computeIfAbsent(hand, h -> new class_1799(null));
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.MAIN_HAND);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.OFF_HAND);
    }
}
