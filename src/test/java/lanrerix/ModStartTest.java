/*
 * Starts the mod the way the host does, by creating each main entrypoint listed in a
 * fabric.mod.json on the classpath, then checks that 27 ids in the agape_musical namespace are in
 * the item registry and that the config file was written under the game folder.
 */
package lanrerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Launcher;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2378;

class ModStartTest {
    @Test
    void theMainEntrypointRegistersAllItemsAndWritesTheConfig(@TempDir Path gameDir) throws Exception {
        FabricLoader.getInstance().setGameDir(gameDir);
        Launcher.loadMods();
        assertEquals(27, class_2378.field_11142.ids().stream().filter(id -> id.namespace.equals("agape_musical")).count());
        assertTrue(Files.exists(gameDir.resolve("config/agape/music.cfg")));
    }
}
