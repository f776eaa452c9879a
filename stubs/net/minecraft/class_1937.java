// Stand-in for Minecraft's World: entities, placed blocks and a server. What reaches it (sounds,
// effects, commands) is printed, one line each, and kept in shown; what reaches it from another
// thread than the server's, where the world is not safe to touch, is marked so.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final List<String> shown = Collections.synchronizedList(new ArrayList<>());
    final List<class_1297> entities = new CopyOnWriteArrayList<>();
    private final Map<class_2338, class_2680> blocks = new ConcurrentHashMap<>();
    private final MinecraftServer server = new MinecraftServer(this);

    public void show(String line) {
        if (!server.isOnThread()) line += " (off the game thread)";
        System.out.println(line);
        shown.add(line);
    }

    public MinecraftServer method_8503() {
        return server;
    }

    // the other entities whose position lies in the box
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity != except && box.contains(entity.method_24515())) found.add(entity);
        }
        return found;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public void setBlock(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }
}
