// Stand-in for Minecraft's LiteralText: text as a player typed it.
package net.minecraft;

public record class_2585(String getString) implements class_2561 {
}
