// Stand-in for Fabric API's FabricLootPoolBuilder: keeps a pool's rolls and entries.
package net.fabricmc.fabric.api.loot.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_44;
import net.minecraft.class_77;

/**
 * Keeps the last rolls given and every entry added, in order.
 */
public class FabricLootPoolBuilder {
    public class_44 rolls;
    public final List<class_77> entries = new ArrayList<>();

    public static FabricLootPoolBuilder builder() {
        return new FabricLootPoolBuilder();
    }

    public FabricLootPoolBuilder rolls(class_44 rolls) {
        this.rolls = rolls;
        return this;
    }

    public FabricLootPoolBuilder with(class_77 entry) {
        entries.add(entry);
        return this;
    }
}
