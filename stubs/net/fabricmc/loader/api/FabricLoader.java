// Stand-in for the Fabric loader: tells where the game's folders are.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    // The working directory unless the launcher or a test sets another.
    private Path gameDir = Paths.get("").toAbsolutePath();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public void setGameDir(Path dir) {
        gameDir = dir.toAbsolutePath();
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }
}
