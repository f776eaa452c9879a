// Stand-in for Minecraft's StatusEffects: the ones the mod gives.
package net.minecraft;

/**
 * Four effects, each just an id in the minecraft namespace.
 */
public class class_1294 {
    public static final class_1291 field_5924 = new class_1291(new class_2960("regeneration"));
    public static final class_1291 field_5918 = new class_1291(new class_2960("fire_resistance"));
    public static final class_1291 field_5905 = new class_1291(new class_2960("invisibility"));
    public static final class_1291 field_5902 = new class_1291(new class_2960("levitation"));
}
