// Stand-in for Minecraft's SoundEvents: the note block sounds.
package net.minecraft;

/**
 * Only note block sounds are here, each built from its id and, unlike Minecraft's SoundEvents,
 * registered in no sound registry.
 */
public class class_3417 {
    public static final class_3414 field_15114 = new class_3414(new class_2960("block.note_block.harp"));
    public static final class_3414 field_15047 = new class_3414(new class_2960("block.note_block.basedrum"));
    public static final class_3414 field_14989 = new class_3414(new class_2960("block.note_block.flute"));
    public static final class_3414 field_18312 = new class_3414(new class_2960("block.note_block.banjo"));
    public static final class_3414 field_14624 = new class_3414(new class_2960("block.note_block.bass"));
    public static final class_3414 field_14793 = new class_3414(new class_2960("block.note_block.bell"));
    public static final class_3414 field_18311 = new class_3414(new class_2960("block.note_block.bit"));
    public static final class_3414 field_14725 = new class_3414(new class_2960("block.note_block.chime"));
    public static final class_3414 field_18309 = new class_3414(new class_2960("block.note_block.cow_bell"));
    public static final class_3414 field_18310 = new class_3414(new class_2960("block.note_block.didgeridoo"));
    public static final class_3414 field_14903 = new class_3414(new class_2960("block.note_block.guitar"));
    public static final class_3414 field_15204 = new class_3414(new class_2960("block.note_block.hat"));
    public static final class_3414 field_18308 = new class_3414(new class_2960("block.note_block.iron_xylophone"));
    public static final class_3414 field_14622 = new class_3414(new class_2960("block.note_block.pling"));
    public static final class_3414 field_14708 = new class_3414(new class_2960("block.note_block.snare"));
    public static final class_3414 field_14776 = new class_3414(new class_2960("block.note_block.xylophone"));
}
