// Stand-in for Minecraft's Rarity: the three the mod names.
package net.minecraft;

public enum class_1814 {
    field_8903, field_8904, field_8907
}
