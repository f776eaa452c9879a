// Stand-in for Minecraft's StatusEffectInstance: an effect for a number of ticks.
package net.minecraft;

public record class_1293(class_1291 effect, int ticks) {
    @Override
    public String toString() {
        return effect + " " + ticks + " ticks";
    }
}
