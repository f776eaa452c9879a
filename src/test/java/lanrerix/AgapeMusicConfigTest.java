package lanrerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.api.FabricLoader;

class AgapeMusicConfigTest {
    @Test
    void aMissingFileGetsTheDefaultsWrittenAndParsed(@TempDir Path gameDir) throws Exception {
        FabricLoader.getInstance().setGameDir(gameDir);
        AgapeMusicConfig.PlaceInWorldLootTables = false;
        AgapeMusicConfig.Load();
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
        assertEquals(List.of(1.19f, 0.52f, -1f, 1.33f, 1.19f, -1f, 1.41f), shine.notes);
    }

    @Test
    void anEditedFileIsReadAndNeverOverwritten(@TempDir Path gameDir) throws Exception {
        FabricLoader.getInstance().setGameDir(gameDir);
        Path file = gameDir.resolve("config/agape/music.cfg");
        Files.createDirectories(file.getParent());
        String edited = "@PlaceInVanillaLoot=TRUE\nPoof;3;Levitate;2;aXb\n";
        Files.writeString(file, edited);
        AgapeMusicConfig.PlaceInWorldLootTables = false;
        AgapeMusicConfig.Load();
        assertEquals(edited, Files.readString(file));
        assertTrue(AgapeMusicConfig.PlaceInWorldLootTables);
        AgapeMusicConfig.TuneDefinition poof = AgapeMusicConfig.tunemap.get("Poof");
        assertEquals(3, poof.timing);
        assertEquals(AgapeMusicConfig.Spell.LEVITATE, poof.spell);
        assertEquals("2", poof.power);
        // X is no note: skipped
        assertEquals(List.of(0.59f, 0.67f), poof.notes);
    }
}
