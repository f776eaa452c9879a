// Stand-in for Minecraft's Item and its Settings (class_1793).
package net.minecraft;

import java.util.List;

public class class_1792 {
    final int maxDamage;

    public class_1792(class_1793 settings) {
        maxDamage = settings.maxDamage;
    }

    // use: a plain item does nothing and hands the stack back
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>(class_1269.field_5812, user.method_5998(hand));
    }

    // tooltip lines: none for a plain item
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    // translation key, made of the id the item was registered under
    public String method_7876() {
        class_2960 id = class_2378.field_11142.getId(this);
        return "item." + id.namespace + "." + id.path;
    }

    public static class class_1793 {
        int maxDamage;

        // item group
        public class_1793 method_7892(class_1761 group) {
            return this;
        }

        // rarity
        public class_1793 method_7894(class_1814 rarity) {
            return this;
        }

        // max damage
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
