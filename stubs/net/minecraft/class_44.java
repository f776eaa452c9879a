// Stand-in for Minecraft's ConstantLootTableRange: a fixed number of rolls.
package net.minecraft;

public record class_44(int rolls) {
    public static class_44 method_289(int rolls) {
        return new class_44(rolls);
    }
}
