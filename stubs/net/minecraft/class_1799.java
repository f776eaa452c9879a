// Stand-in for Minecraft's ItemStack: an item with its damage, cooldown counter and custom name.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int damage;
    private int cooldown;
    private class_2561 customName;

    // item is null for an empty hand
    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = damage;
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public int method_7965() {
        return cooldown;
    }

    public void method_7912(int cooldown) {
        this.cooldown = cooldown;
    }

    // as an anvil renames the stack
    public void setCustomName(class_2561 name) {
        customName = name;
    }

    public class_2561 method_7964() {
        return customName != null ? customName : new class_2588(item.method_7876());
    }
}
