// Stand-in for Fabric API's LootTableLoadingCallback: the host calls its listeners as each loot table loads.
package net.fabricmc.fabric.api.loot.v1.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.loot.v1.FabricLootSupplierBuilder;
import net.minecraft.class_2960;

public interface LootTableLoadingCallback {
    Event<LootTableLoadingCallback> EVENT = new Event<>();

    // The resource manager, the loot manager and the table setter are the game's and unused here.
    void onLootTableLoading(Object resourceManager, Object lootManager, class_2960 id, FabricLootSupplierBuilder supplier, Object setter);
}
