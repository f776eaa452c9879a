/*
 * Checks how the music config is loaded from config/agape/music.cfg under the game folder. If the
 * file is missing, the defaults are written and then parsed. An edited file is read as it is and
 * left unchanged. A bad line is dropped while the lines after it still load. Each test points the
 * shared FabricLoader instance at a fresh temporary folder and first resets the static loot flag,
 * and the tune map where needed, because the config state is static and survives from test to
 * test.
 */
package lanrerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

class AgapeMusicConfigTest {
    @Test
    void aMissingFileGetsTheDefaultsWrittenAndParsed(@TempDir Path gameDir) throws Exception {
        // The loader instance is a single static shared by every test, so each test sets its own
        // game folder and the config path resolves under it.
        FabricLoader.getInstance().setGameDir(gameDir);
        // The flag is forced to false so that a true value afterwards can only have come from this
        // Load.
        AgapeMusicConfig.PlaceInWorldLootTables = false;
        AgapeMusicConfig.tunemap.clear();
        // in a Turkish locale too, where "i" upper-cases to a dotted capital
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("tr"));
        try {
            AgapeMusicConfig.Load();
        } finally {
            // Restored in the finally block so that a throwing Load cannot leave the Turkish
            // locale set for later tests in the same JVM.
            Locale.setDefault(locale);
        }
        // The newlines on both sides show that the flag line sits on a line of its own, neither
        // first nor last in the written file.
        assertTrue(Files.readString(gameDir.resolve("config/agape/music.cfg")).contains("\n@PlaceInVanillaLoot=true\n"));
        assertTrue(AgapeMusicConfig.PlaceInWorldLootTables);
        assertTrue(AgapeMusicConfig.tunemap.keySet().containsAll(
                List.of("Poof", "Cloud", "Buzz", "Storms", "Flames", "Frost", "Thunder", "Howl", "Fairy", "Shine")));
        AgapeMusicConfig.TuneDefinition buzz = AgapeMusicConfig.tunemap.get("Buzz");
        assertEquals(AgapeMusicConfig.Spell.SUMMON, buzz.spell);
        assertEquals("bee", buzz.power);
        AgapeMusicConfig.TuneDefinition shine = AgapeMusicConfig.tunemap.get("Shine");
        assertEquals(5, shine.timing);
        assertEquals(AgapeMusicConfig.Spell.SHINE, shine.spell);
        // The -1f entries make no sound: when the Shine sheet is played in MusicItemsTest, only
        // the five other pitches are heard.
        assertEquals(List.of(1.19f, 0.52f, -1f, 1.33f, 1.19f, -1f, 1.41f), shine.notes);
    }

    @Test
    void anEditedFileIsReadAndNeverOverwritten(@TempDir Path gameDir) throws Exception {
        FabricLoader.getInstance().setGameDir(gameDir);
        Path file = gameDir.resolve("config/agape/music.cfg");
        Files.createDirectories(file.getParent());
        // A tune line reads name;timing;spell;power;notes, so Poof gets timing 3, spell Levitate,
        // power 2 and notes from "aXb", and the flag value is given in upper case.
        String edited = "@PlaceInVanillaLoot=TRUE\nPoof;3;Levitate;2;aXb\n";
        Files.writeString(file, edited);
        AgapeMusicConfig.PlaceInWorldLootTables = false;
        AgapeMusicConfig.Load();
        // The file must read back exactly as written, so an existing file is parsed but not
        // rewritten with defaults.
        assertEquals(edited, Files.readString(file));
        assertTrue(AgapeMusicConfig.PlaceInWorldLootTables);
        AgapeMusicConfig.TuneDefinition poof = AgapeMusicConfig.tunemap.get("Poof");
        assertEquals(3, poof.timing);
        assertEquals(AgapeMusicConfig.Spell.LEVITATE, poof.spell);
        // The power is kept as text, so it can be a number here or a mob name such as "bee" for
        // Buzz.
        assertEquals("2", poof.power);
        // X is no note: skipped
        assertEquals(List.of(0.59f, 0.67f), poof.notes);
    }

    @Test
    void aBadLineIsSkippedAndTheRestLoads(@TempDir Path gameDir) throws Exception {
        FabricLoader.getInstance().setGameDir(gameDir);
        Path file = gameDir.resolve("config/agape/music.cfg");
        Files.createDirectories(file.getParent());
        // an unknown spell, a blank line, a timing that is no number, a flag with no value
        Files.writeString(file, "Poof;5;Invisibilty;5;def\n\nCloud;x;Levitate;5;ag\n@PlaceInVanillaLoot=\nBuzz;5;Summon;bee;ba\n");
        AgapeMusicConfig.PlaceInWorldLootTables = false;
        AgapeMusicConfig.tunemap.clear();
        // The test goes through onInitialize rather than Load so that the items are registered as
        // well and the Poof sheet can be used below.
        new AgapeMusicMod().onInitialize();
        // Only Buzz survives: Poof's unknown spell and Cloud's non-numeric timing drop those two
        // lines, yet Buzz, which comes after them, still loads.
        assertEquals(Set.of("Buzz"), AgapeMusicConfig.tunemap.keySet());
        // The flag line with an empty value leaves the flag at the false it was reset to.
        assertFalse(AgapeMusicConfig.PlaceInWorldLootTables);

        // the Poof sheet, its tune skipped, plays nothing
        class_1937 world = new class_1937();
        class_1657 player = new class_1657(world, "player", new class_2338(0, 64, 0));
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(AgapeMusicMod.SHEET_POOF));
        player.setStackInHand(class_1268.OFF_HAND, new class_1799(AgapeMusicMod.INSTRUMENT_HARP));
        world.method_8503().runAndWait(() -> AgapeMusicMod.SHEET_POOF.method_7836(world, player, class_1268.MAIN_HAND));
        // The use still wears the sheet from 0 to 1 damage, as playing the Shine sheet with a harp
        // does in MusicItemsTest.
        assertEquals(1, player.method_6047().method_7919());
    }
}
