/*
 * Holds a fixed table of chest loot ids as shared constants. Each field is built once, when the
 * class is first initialized, from the "minecraft" namespace and a path under "chests/", so
 * callers can reuse one object per id instead of building new ones.
 */
package lanrerix;

import net.minecraft.class_2960;

/**
 * Field names follow one rule: drop the "chests/" prefix, turn each remaining slash into an
 * underscore, and put "LOOT_" in front. For example, "chests/village/village_mason" becomes
 * LOOT_village_village_mason, which is why the village names repeat the word.
 */
public class LootData
{
    /**
     * The 40 entries are not in sorted order, so related paths sit apart, such as the four bastion
     * ones. Search by path rather than by position when adding or checking an entry.
     */
    public static final class_2960 LOOT_simple_dungeon = new class_2960("minecraft", "chests/simple_dungeon");
    /**
     * The village entries keep the extra "village/" folder in their path, and leaving it out
     * builds a different id.
     */
    public static final class_2960 LOOT_village_village_mason = new class_2960("minecraft", "chests/village/village_mason");
    public static final class_2960 LOOT_village_village_temple = new class_2960("minecraft", "chests/village/village_temple");
    public static final class_2960 LOOT_bastion_treasure = new class_2960("minecraft", "chests/bastion_treasure");
    public static final class_2960 LOOT_ruined_portal = new class_2960("minecraft", "chests/ruined_portal");
    public static final class_2960 LOOT_village_village_fisher = new class_2960("minecraft", "chests/village/village_fisher");
    public static final class_2960 LOOT_village_village_toolsmith = new class_2960("minecraft", "chests/village/village_toolsmith");
    public static final class_2960 LOOT_shipwreck_map = new class_2960("minecraft", "chests/shipwreck_map");
    public static final class_2960 LOOT_shipwreck_supply = new class_2960("minecraft", "chests/shipwreck_supply");
    public static final class_2960 LOOT_village_village_snowy_house = new class_2960("minecraft", "chests/village/village_snowy_house");
    public static final class_2960 LOOT_stronghold_crossing = new class_2960("minecraft", "chests/stronghold_crossing");
    public static final class_2960 LOOT_nether_bridge = new class_2960("minecraft", "chests/nether_bridge");
    public static final class_2960 LOOT_abandoned_mineshaft = new class_2960("minecraft", "chests/abandoned_mineshaft");
    public static final class_2960 LOOT_shipwreck_treasure = new class_2960("minecraft", "chests/shipwreck_treasure");
    public static final class_2960 LOOT_stronghold_corridor = new class_2960("minecraft", "chests/stronghold_corridor");
    public static final class_2960 LOOT_village_village_fletcher = new class_2960("minecraft", "chests/village/village_fletcher");
    public static final class_2960 LOOT_village_village_tannery = new class_2960("minecraft", "chests/village/village_tannery");
    public static final class_2960 LOOT_village_village_plains_house = new class_2960("minecraft", "chests/village/village_plains_house");
    public static final class_2960 LOOT_village_village_armorer = new class_2960("minecraft", "chests/village/village_armorer");
    public static final class_2960 LOOT_underwater_ruin_small = new class_2960("minecraft", "chests/underwater_ruin_small");
    public static final class_2960 LOOT_buried_treasure = new class_2960("minecraft", "chests/buried_treasure");
    public static final class_2960 LOOT_bastion_hoglin_stable = new class_2960("minecraft", "chests/bastion_hoglin_stable");
    public static final class_2960 LOOT_desert_pyramid = new class_2960("minecraft", "chests/desert_pyramid");
    public static final class_2960 LOOT_underwater_ruin_big = new class_2960("minecraft", "chests/underwater_ruin_big");
    public static final class_2960 LOOT_igloo_chest = new class_2960("minecraft", "chests/igloo_chest");
    public static final class_2960 LOOT_bastion_bridge = new class_2960("minecraft", "chests/bastion_bridge");
    public static final class_2960 LOOT_pillager_outpost = new class_2960("minecraft", "chests/pillager_outpost");
    /**
     * This path names a dispenser but still sits under "chests/" like the rest, and the naming
     * rule holds for it too.
     */
    public static final class_2960 LOOT_jungle_temple_dispenser = new class_2960("minecraft", "chests/jungle_temple_dispenser");
    public static final class_2960 LOOT_jungle_temple = new class_2960("minecraft", "chests/jungle_temple");
    public static final class_2960 LOOT_village_village_shepherd = new class_2960("minecraft", "chests/village/village_shepherd");
    public static final class_2960 LOOT_village_village_cartographer = new class_2960("minecraft", "chests/village/village_cartographer");
    public static final class_2960 LOOT_village_village_savanna_house = new class_2960("minecraft", "chests/village/village_savanna_house");
    public static final class_2960 LOOT_village_village_taiga_house = new class_2960("minecraft", "chests/village/village_taiga_house");
    public static final class_2960 LOOT_village_village_butcher = new class_2960("minecraft", "chests/village/village_butcher");
    public static final class_2960 LOOT_village_village_desert_house = new class_2960("minecraft", "chests/village/village_desert_house");
    public static final class_2960 LOOT_village_village_weaponsmith = new class_2960("minecraft", "chests/village/village_weaponsmith");
    public static final class_2960 LOOT_end_city_treasure = new class_2960("minecraft", "chests/end_city_treasure");
    public static final class_2960 LOOT_stronghold_library = new class_2960("minecraft", "chests/stronghold_library");
    public static final class_2960 LOOT_bastion_other = new class_2960("minecraft", "chests/bastion_other");
    /**
     * Being static final, each reference is fixed after class initialization. A new table needs a
     * new field here whose name follows the same rule.
     */
    public static final class_2960 LOOT_woodland_mansion = new class_2960("minecraft", "chests/woodland_mansion");
    
}
