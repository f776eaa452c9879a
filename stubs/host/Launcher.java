// Stands in for the game and its Fabric loader: loads the mods that fabric.mod.json names the way
// the loader does, puts one player at 0 64 0 in a world that has a server, and acts for that player
// on the lines typed on standard input (see the README).
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.loot.v1.FabricLootPoolBuilder;
import net.fabricmc.fabric.api.loot.v1.FabricLootSupplierBuilder;
import net.fabricmc.fabric.api.loot.v1.event.LootTableLoadingCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_77;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class Launcher {
    public static void main(String[] args) throws Exception {
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) FabricLoader.getInstance().setGameDir(Paths.get(args[i + 1]));
        }
        Configurator.setRootLevel(Level.INFO);
        loadMods();
        class_1937 world = new class_1937();
        class_1657 player = new class_1657(world, "player", new class_2338(0, 64, 0));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // as in the game, the player's actions run on the server's thread
            String[] words = line.trim().split(" ", 2);
            world.method_8503().runAndWait(() -> act(world, player, words));
        }
    }

    // Creates each "main" entrypoint of each fabric.mod.json on the classpath and calls onInitialize().
    public static void loadMods() throws Exception {
        Enumeration<URL> files = Launcher.class.getClassLoader().getResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                // Unlike the Fabric loader, which also accepts an entrypoint written as an object
                // with a value and loads a mod that lists no entrypoints, this host reads each
                // main entry only as a class-name string.
                for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject()
                        .getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                    ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
                }
            }
        }
    }

    // Fires the loot table loading event for that table, as the game does when it loads it.
    public static FabricLootSupplierBuilder loadLootTable(class_2960 id) {
        FabricLootSupplierBuilder table = new FabricLootSupplierBuilder();
        for (LootTableLoadingCallback callback : LootTableLoadingCallback.EVENT.listeners()) {
            // The game passes its resource manager, loot manager and a table setter, and the
            // builder starts with the table's vanilla pools; this host passes null for those three
            // and starts every table empty, so only pools added by listeners are present.
            callback.onLootTableLoading(null, null, id, table, null);
        }
        return table;
    }

    private static void act(class_1937 world, class_1657 player, String[] line) {
        String arg = line.length > 1 ? line[1] : "";
        class_1799 main = player.method_6047();
        switch (line[0]) {
            case "hold" -> {
                String[] ids = arg.split(" ");
                class_1799 held = stack(ids[0]);
                class_1799 off = ids.length > 1 ? stack(ids[1]) : new class_1799(null);
                if (held == null || off == null) return;
                player.setStackInHand(class_1268.MAIN_HAND, held);
                player.setStackInHand(class_1268.OFF_HAND, off);
            }
            case "name" -> main.setCustomName(new class_2585(arg));
            case "look" -> player.field_5965 = Float.parseFloat(arg);
            case "use" -> {
                if (main.method_7909() == null) {
                    System.out.println("nothing in the main hand");
                    return;
                }
                main.method_7909().method_7836(world, player, class_1268.MAIN_HAND);
                System.out.println("damage " + main.method_7919() + ", cooldown " + main.method_7965());
            }
            case "tooltip" -> {
                List<class_2561> lines = new ArrayList<>();
                if (main.method_7909() != null) main.method_7909().method_7851(main, world, lines, null);
                lines.forEach(text -> System.out.println("tooltip: " + text.getString()));
            }
            case "loot" -> {
                FabricLootSupplierBuilder table = loadLootTable(new class_2960(arg));
                if (table.pools.isEmpty()) System.out.println("no pool added to " + arg);
                for (FabricLootPoolBuilder pool : table.pools) {
                    List<String> items = new ArrayList<>();
                    for (class_77 entry : pool.entries) items.add(String.valueOf(class_2378.field_11142.getId(entry.item())));
                    System.out.println("pool of " + pool.rolls.rolls() + " roll: " + String.join(", ", items));
                }
            }
            case "mob" -> new class_1309(world, "mob", position(arg));
            case "block" -> world.setBlock(position(arg), class_2680.SOLID);
            case "" -> { }
            default -> System.out.println("unknown command: " + line[0]);
        }
    }

    private static class_1799 stack(String id) {
        class_1792 item = class_2378.field_11142.get(new class_2960(id));
        if (item == null) System.out.println("unknown item: " + id);
        return item == null ? null : new class_1799(item);
    }

    private static class_2338 position(String xyz) {
        String[] c = xyz.split(" ");
        return new class_2338(Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]));
    }
}
