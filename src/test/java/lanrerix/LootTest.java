/*
 * Checks that, with the config flag on, loading named vanilla chest tables adds the mod's pool to
 * them, and that nothing is added when the flag is off. start writes a config that holds only the
 * flag, empties the loot event's listeners and runs the mod's initializer. load then fires the
 * loading event for one table through the stub host and returns the pools the listeners added.
 */
package lanrerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Launcher;
import net.fabricmc.fabric.api.loot.v1.FabricLootPoolBuilder;
import net.fabricmc.fabric.api.loot.v1.event.LootTableLoadingCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_77;

class LootTest {
    private static void start(Path gameDir, String flag) throws Exception {
        FabricLoader.getInstance().setGameDir(gameDir);
        Files.createDirectories(gameDir.resolve("config/agape"));
        Files.writeString(gameDir.resolve("config/agape/music.cfg"), "@PlaceInVanillaLoot=" + flag + "\n");
        AgapeMusicConfig.PlaceInWorldLootTables = false;
        // The listener list is static and shared across tests, so it is emptied before
        // onInitialize registers again; otherwise listeners left by earlier initializations would
        // also be called by load.
        LootTableLoadingCallback.EVENT.listeners().clear();
        new AgapeMusicMod().onInitialize();
    }

    private static List<FabricLootPoolBuilder> load(String table) {
        return Launcher.loadLootTable(new class_2960(table)).pools;
    }

    private static List<class_1792> items(FabricLootPoolBuilder pool) {
        // Order and duplicates are kept, so the dungeon test can compare the list's size with the
        // size of a set made from it.
        return pool.entries.stream().map(class_77::item).toList();
    }

    @Test
    void withTheFlagOnEachNamedTableGetsItsGroupsPool(@TempDir Path gameDir) throws Exception {
        start(gameDir, "true");
        List<FabricLootPoolBuilder> shipwreck = load("minecraft:chests/shipwreck_map");
        assertEquals(1, shipwreck.size());
        // One pool with a single roll, holding the Storms sheet, the harp and the flute in that
        // order.
        assertEquals(1, shipwreck.get(0).rolls.rolls());
        assertEquals(List.of(AgapeMusicMod.SHEET_STORMS, AgapeMusicMod.INSTRUMENT_HARP, AgapeMusicMod.INSTRUMENT_FLUTE), items(shipwreck.get(0)));
        // ruined_portal gets no pool, so only some chest tables are targeted.
        assertTrue(load("minecraft:chests/ruined_portal").isEmpty());
        // the dungeon pool holds each of the 27 items once, the Howl sheet among them
        List<class_1792> dungeon = items(load("minecraft:chests/simple_dungeon").get(0));
        assertTrue(dungeon.contains(AgapeMusicMod.SHEET_HOWL));
        assertEquals(27, new HashSet<>(dungeon).size());
        // A list of 27 that also gives a set of 27 holds 27 different items with no repeats, as
        // many as ModStartTest finds registered.
        assertEquals(27, dungeon.size());
    }

    @Test
    void withTheFlagOffNoPoolIsAdded(@TempDir Path gameDir) throws Exception {
        start(gameDir, "false");
        assertTrue(load("minecraft:chests/simple_dungeon").isEmpty());
    }
}
