/*
 * Plays the instruments and sheets against the stub world, which records each sound, effect and
 * command it receives as a line in shown. The mod is initialized once for the whole class, and
 * each test gets a new world with a player at 0 64 0, so shown starts empty. Uses run on the
 * server's thread through runAndWait. A sheet's tune finishes later on a timer, so tests poll
 * shown with awaitShown before comparing the whole list.
 */
package lanrerix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lanrerix.AgapeMusicConfig.Spell;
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
import net.minecraft.class_3417;

class MusicItemsTest {
    /**
     * The prefixes and suffix match the lines the stub entity and living entity show for a sound
     * and for an effect on the player.
     */
    private static final String HARP = "sound minecraft:block.note_block.harp pitch ";
    private static final String BELL = "sound minecraft:block.note_block.bell pitch ";
    private static final String ON_PLAYER = " ticks on player at 0 64 0";
    private class_1937 world;
    private class_1657 player;

    @BeforeAll
    static void start(@TempDir Path gameDir) {
        FabricLoader.getInstance().setGameDir(gameDir);
        new AgapeMusicMod().onInitialize();
    }

    @BeforeEach
    void newWorld() {
        world = new class_1937();
        player = new class_1657(world, "player", new class_2338(0, 64, 0));
    }

    /**
     * Returns the main-hand stack so a test can read its damage and counter after a use; a null
     * item leaves that hand empty.
     */
    private class_1799 hold(class_1792 main, class_1792 off) {
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(main));
        player.setStackInHand(class_1268.OFF_HAND, new class_1799(off));
        return player.method_6047();
    }

    // on the server's thread, as the game uses an item
    private void use() throws Exception {
        world.method_8503().runAndWait(() -> player.method_6047().method_7909().method_7836(world, player, class_1268.MAIN_HAND));
    }

    private void awaitShown(String line) throws InterruptedException {
        // Polls every 25 ms for at most 200 tries, about 5 seconds, and returns without failing on
        // timeout, so the assertEquals that follows shows what was actually heard.
        for (int i = 0; i < 200 && !world.shown.contains(line); i++) Thread.sleep(25);
    }

    @Test
    void anInstrumentIsPitchedByTheLook() throws Exception {
        hold(AgapeMusicMod.INSTRUMENT_FLUTE, null);
        for (float pitch : new float[] {-90, 0, 90}) {
            player.field_5965 = pitch;
            use();
        }
        String flute = "sound minecraft:block.note_block.flute pitch ";
        // Pitch depends on how far the player looks up or down: -90 gives 1.25, 0 gives 0.75 and
        // 90 gives 0.25, that is 0.75 minus pitch/180, and the note is heard at once without
        // waiting.
        assertEquals(List.of(flute + "1.25", flute + "0.75", flute + "0.25"), world.shown);
    }

    @Test
    void aSheetPlaysItsTuneThenCastsItsSpell() throws Exception {
        class_1799 sheet = hold(AgapeMusicMod.SHEET_SHINE, AgapeMusicMod.INSTRUMENT_HARP);
        use();
        assertEquals(1, sheet.method_7919());
        // One play costs one damage and sets the counter to 20.
        assertEquals(20, sheet.method_7965());
        // while the counter is above zero a use only counts it down
        use();
        // The counter drops from 20 to 19 while the damage stays at 1, so the second use plays
        // nothing.
        assertEquals(19, sheet.method_7965());
        assertEquals(1, sheet.method_7919());
        // The spell's line comes last, so waiting for it means every note has been shown too.
        awaitShown("command /weather clear");
        // the notes and the spell reach the world on the server's thread, not the tune's timer
        assertEquals(List.of(HARP + "1.19", HARP + "0.52", HARP + "1.33", HARP + "1.19", HARP + "1.41", "command /weather clear"), world.shown);

        class_1799 alone = hold(AgapeMusicMod.SHEET_SHINE, null);
        use();
        assertEquals(0, alone.method_7919());
        // Without an instrument in the off hand the sheet neither wears nor starts its counter.
        assertEquals(0, alone.method_7965());

        class_1799 worn = hold(AgapeMusicMod.SHEET_SHINE, AgapeMusicMod.INSTRUMENT_HARP);
        worn.method_7974(250);
        use();
        assertEquals(250, worn.method_7919());
        // A stack already at 250 damage is not played: its damage stays at 250 and its counter
        // stays 0.
        assertEquals(0, worn.method_7965());
    }

    /**
     * Builds a definition with an empty note list so only the spell acts, clears shown, and calls
     * ActivatePower directly on the server's thread; a copy is returned because the next call
     * clears shown again.
     */
    private List<String> cast(Spell spell, String power) throws Exception {
        AgapeMusicConfig.TuneDefinition definition = new AgapeMusicConfig.TuneDefinition();
        definition.spell = spell;
        definition.power = power;
        definition.notes = new LinkedList<>();
        AgapeMusicMod.SheetTune tune = new AgapeMusicMod.SheetTune(player, class_3417.field_15114);
        tune.FromDefinition(definition);
        world.shown.clear();
        world.method_8503().runAndWait(tune::ActivatePower);
        return new ArrayList<>(world.shown);
    }

    @Test
    void eachSpellReachesTheHost() throws Exception {
        assertEquals(List.of("effect minecraft:invisibility 100" + ON_PLAYER), cast(Spell.INVISIBILITY, "5"));
        // Effect length is power times 20 ticks: power 5 gives 100 and power 3 gives 60.
        assertEquals(List.of("effect minecraft:levitation 60" + ON_PLAYER), cast(Spell.LEVITATE, "3"));
        assertEquals(List.of("command /weather thunder"), cast(Spell.STORMS, "0"));
        assertEquals(List.of("command /weather clear"), cast(Spell.SHINE, "0"));
        assertEquals(List.of("command /summon wolf"), cast(Spell.SUMMON, "wolf"));
        // Power is ignored here; the fill covers the 5 by 5 layer at y 63, just under the player's
        // feet at y 64, turning water to ice.
        assertEquals(List.of("command /fill -2 63 -2 2 63 2 minecraft:ice replace minecraft:water"), cast(Spell.FROST, "0"));
        // With no other entity around, the bolt is summoned without coordinates.
        assertEquals(List.of("command /summon lightning_bolt"), cast(Spell.THUNDER, "0"));

        // fire on the seven air spots around the player, none on the block
        world.setBlock(new class_2338(1, 64, 0), class_2680.SOLID);
        List<String> fires = new ArrayList<>();
        for (int[] spot : new int[][] {{-1, -1}, {-1, 0}, {-1, 1}, {0, -1}, {0, 1}, {1, -1}, {1, 1}}) {
            fires.add("command /setblock " + spot[0] + " 64 " + spot[1] + " minecraft:fire keep");
        }
        fires.add("effect minecraft:fire_resistance 100" + ON_PLAYER);
        // The solid block at 1 64 0 takes the eighth spot, so fire goes on the seven free
        // neighbours at y 64 in x-then-z order, each with keep, and then power 5 gives the player
        // 100 ticks of fire resistance.
        assertEquals(fires, cast(Spell.FLAMES, "5"));

        // a mob in the box is struck and healed, one outside it is not
        new class_1309(world, "mob", new class_2338(3, 64, 0));
        new class_1309(world, "far mob", new class_2338(20, 64, 0));
        // The mob at 3 64 0 is inside the searched box and the one at 20 64 0 is not, so the bolt
        // now lands on the mob's position.
        assertEquals(List.of("command /summon lightning_bolt 3 64 0"), cast(Spell.THUNDER, "0"));
        // At power 5 the mob gets 200 ticks of regeneration, twice the player's 100.
        assertEquals(List.of("effect minecraft:regeneration 200 ticks on mob at 3 64 0", "effect minecraft:regeneration 100" + ON_PLAYER),
                cast(Spell.REGEN, "5"));
    }

    @Test
    void theCustomSheetPlaysTheTuneInItsName() throws Exception {
        AgapeMusicConfig.TuneDefinition definition = MusicSheetItem.DefinitionFromString("♪abc DEF 3");
        assertEquals(3, definition.timing);
        assertEquals(Spell.NONE, definition.spell);
        // The trailing number is the timing and there is no spell; lower-case a, b, c give 0.59,
        // 0.67, 0.71, upper-case D, E, F give 1.59, 1.78, 1.89, and each letter group is followed
        // by a -1f step.
        assertEquals(List.of(0.59f, 0.67f, 0.71f, -1f, 1.59f, 1.78f, 1.89f, -1f), definition.notes);

        // a name without ♪ plays nothing: its tune starts first, yet only the ♪ tune is heard
        hold(AgapeMusicMod.SHEET_CUSTOM, AgapeMusicMod.INSTRUMENT_BELL).setCustomName(new class_2585("abc"));
        use();
        hold(AgapeMusicMod.SHEET_CUSTOM, AgapeMusicMod.INSTRUMENT_BELL).setCustomName(new class_2585("♪a B"));
        use();
        awaitShown(BELL + "1.33");
        // From "♪a B" only a at 0.59 and upper-case B at 1.33 are heard.
        assertEquals(List.of(BELL + "0.59", BELL + "1.33"), world.shown);
    }

    @Test
    void everySheetsTooltipSaysHowToPlayIt() {
        List<class_2960> sheets = class_2378.field_11142.ids().stream().filter(id -> id.path.startsWith("sheet_")).toList();
        // Eleven registered ids start with sheet_, and each one is checked.
        assertEquals(11, sheets.size());
        for (class_2960 id : sheets) {
            List<class_2561> tooltip = new ArrayList<>();
            // Both the stack and the context are null, so the tooltip line must not depend on
            // either.
            class_2378.field_11142.get(id).method_7851(null, world, tooltip, null);
            assertEquals(List.of("Use with an instrument in your off hand to play this tune."), tooltip.stream().map(class_2561::getString).toList());
        }
    }
}
