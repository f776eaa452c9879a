/*
 * Creates the mod's sheet and instrument items and registers them when Fabric initializes the mod.
 * It also adds extra loot pools to chosen chest tables when the config allows it. SheetTune,
 * nested inside, holds one tune played by an entity: notes are read one by one with GetNextNote,
 * and ActivatePower then casts the tune's spell. Casting is done either by running server commands
 * as the maker or by adding class_1293 effects to entities. The static current_tunes map is the
 * shared store of tunes, keyed by the entity playing each one.
 */
package lanrerix;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.loot.v1.FabricLootPoolBuilder;
import net.fabricmc.fabric.api.loot.v1.event.LootTableLoadingCallback;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_44;
import net.minecraft.class_77;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AgapeMusicMod implements ModInitializer {
	/**
	 * Shared by every log call through log(); it is public, static and not final, so any code can
	 * swap it.
	 */
	public static Logger LOGGER = LogManager.getLogger();
	
	/**
	 * Used as the namespace of every registry id built in onInitialize, so changing it renames all
	 * items.
	 */
	public static final String MOD_ID = "agape_musical";
	public static final String MOD_NAME = "Musical Powers";
	
	/**
	 * All sheets except SHEET_CUSTOM share the same builder settings; SHEET_CUSTOM passes a
	 * different value to method_7894.
	 */
	public static final MusicSheetItem SHEET_BUZZ = new MusicSheetItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8904));
	public static final MusicSheetItem SHEET_CLOUD = new MusicSheetItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8904));
	public static final MusicSheetItem SHEET_POOF = new MusicSheetItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8904));
	public static final MusicSheetItem SHEET_STORMS = new MusicSheetItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8904));
	public static final MusicSheetItem SHEET_FLAMES = new MusicSheetItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8904));
	public static final MusicSheetItem SHEET_FROST = new MusicSheetItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8904));
	public static final MusicSheetItem SHEET_THUNDER = new MusicSheetItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8904));	
	public static final MusicSheetItem SHEET_HOWL = new MusicSheetItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8904));
	public static final MusicSheetItem SHEET_FAIRY = new MusicSheetItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8904));
	public static final MusicSheetItem SHEET_SHINE = new MusicSheetItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8904));
	public static final MusicSheetItem SHEET_CUSTOM = new MusicSheetItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8907));
	
	/**
	 * The instruments get their sound only later, in the static block, so a new instrument needs a
	 * Set call there as well.
	 */
	public static final MusicInstrumentItem INSTRUMENT_FLUTE = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_HARP = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_DRUM = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_BANJO = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_BASS = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_BELL = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_BIT = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_CHIME = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_COWBELL = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_DIDGERIDOO = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_GUITAR = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_HAT = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_IRON_X = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_PLING = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_SNARE = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	public static final MusicInstrumentItem INSTRUMENT_X = new MusicInstrumentItem(new class_1792.class_1793().method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	
	/**
	 * Runs once when the class is loaded, before onInitialize, so each instrument holds its
	 * class_3414 before it is registered or used.
	 */
	static
	{		
		INSTRUMENT_HARP.Set(class_3417.field_15114);
		INSTRUMENT_DRUM.Set(class_3417.field_15047);
		INSTRUMENT_FLUTE.Set(class_3417.field_14989);
		INSTRUMENT_BANJO.Set(class_3417.field_18312);
		INSTRUMENT_BASS.Set(class_3417.field_14624);
		INSTRUMENT_BELL.Set(class_3417.field_14793);
		INSTRUMENT_BIT.Set(class_3417.field_18311);
		INSTRUMENT_CHIME.Set(class_3417.field_14725);
		INSTRUMENT_COWBELL.Set(class_3417.field_18309);
		INSTRUMENT_DIDGERIDOO.Set(class_3417.field_18310);
		INSTRUMENT_GUITAR.Set(class_3417.field_14903);
		INSTRUMENT_HAT.Set(class_3417.field_15204);
		INSTRUMENT_IRON_X.Set(class_3417.field_18308);
		INSTRUMENT_PLING.Set(class_3417.field_14622);
		INSTRUMENT_SNARE.Set(class_3417.field_14708);
		INSTRUMENT_X.Set(class_3417.field_14776);
	}
	
	int counter = 0;
	/**
	 * Maps the entity playing a tune to that tune; ConcurrentHashMap lets several threads read and
	 * write it without outside locking, and it keeps at most one tune per entity.
	 */
	public static ConcurrentHashMap<class_1297, SheetTune> current_tunes = new ConcurrentHashMap<class_1297, SheetTune>();
	
    @Override
    public void onInitialize() {
    	log(Level.INFO, "Initializing");
		// The config must load before PlaceInWorldLootTables is read just below; otherwise the
		// check would see the field's default.
		AgapeMusicConfig.Load();
		
		if (AgapeMusicConfig.PlaceInWorldLootTables) {
			// The callback runs for every loot table that loads. Each if below is tested on its
			// own, so an id that matched more than one test would get more than one extra pool,
			// while a table that matches none is left as it is.
			LootTableLoadingCallback.EVENT.register((resourceManager, lootManager, id, supplier, setter) -> {
				if (id.equals(LootData.LOOT_shipwreck_map) || id.equals(LootData.LOOT_shipwreck_supply) || id.equals(LootData.LOOT_shipwreck_treasure)) {
					// The pool rolls exactly once, so each matching chest gains one entry picked
					// from the listed items, on top of its usual loot.
					FabricLootPoolBuilder poolBuilder = FabricLootPoolBuilder.builder().rolls(class_44.method_289(1))
							.with(class_77.method_411(SHEET_STORMS))
							.with(class_77.method_411(INSTRUMENT_HARP))
							.with(class_77.method_411(INSTRUMENT_FLUTE));
					supplier.pool(poolBuilder);
				}
				
				if (id.equals(LootData.LOOT_village_village_fisher) || id.equals(LootData.LOOT_village_village_mason)) {
					FabricLootPoolBuilder poolBuilder = FabricLootPoolBuilder.builder().rolls(class_44.method_289(1))
							.with(class_77.method_411(SHEET_POOF))
							.with(class_77.method_411(INSTRUMENT_BANJO))
							.with(class_77.method_411(INSTRUMENT_BELL));
					supplier.pool(poolBuilder);
				} 
				
				if (id.equals(LootData.LOOT_village_village_plains_house) || id.equals(LootData.LOOT_village_village_toolsmith)) {
					FabricLootPoolBuilder poolBuilder = FabricLootPoolBuilder.builder().rolls(class_44.method_289(1))
							.with(class_77.method_411(SHEET_BUZZ))
							.with(class_77.method_411(INSTRUMENT_GUITAR))
							.with(class_77.method_411(INSTRUMENT_BASS))
							.with(class_77.method_411(INSTRUMENT_FLUTE))
							.with(class_77.method_411(INSTRUMENT_IRON_X));
					supplier.pool(poolBuilder);
				} 
				
				if (id.equals(LootData.LOOT_village_village_snowy_house) || id.equals(LootData.LOOT_igloo_chest)) {
					FabricLootPoolBuilder poolBuilder = FabricLootPoolBuilder.builder().rolls(class_44.method_289(1))
							.with(class_77.method_411(SHEET_FROST))
							.with(class_77.method_411(INSTRUMENT_SNARE))
							.with(class_77.method_411(INSTRUMENT_PLING));
					supplier.pool(poolBuilder);
				} 
				
				if (id.equals(LootData.LOOT_nether_bridge) || id.equals(LootData.LOOT_bastion_treasure)) {
					FabricLootPoolBuilder poolBuilder = FabricLootPoolBuilder.builder().rolls(class_44.method_289(1))
							.with(class_77.method_411(SHEET_FLAMES))
							.with(class_77.method_411(INSTRUMENT_CHIME))
							.with(class_77.method_411(INSTRUMENT_HAT));
					supplier.pool(poolBuilder);
				} 
				
				if (id.equals(LootData.LOOT_end_city_treasure) || id.equals(LootData.LOOT_woodland_mansion)) {
					FabricLootPoolBuilder poolBuilder = FabricLootPoolBuilder.builder().rolls(class_44.method_289(1))
							.with(class_77.method_411(SHEET_FAIRY))
							.with(class_77.method_411(INSTRUMENT_BIT))
							.with(class_77.method_411(INSTRUMENT_DRUM));
					supplier.pool(poolBuilder);
				} 
	
				// These five tables get one pool that holds every sheet and every instrument, so
				// one roll yields any one of the 27 items.
				if (id.equals(LootData.LOOT_simple_dungeon) || id.equals(LootData.LOOT_desert_pyramid) || id.equals(LootData.LOOT_abandoned_mineshaft) || 
						(id.equals(LootData.LOOT_jungle_temple) || id.equals(LootData.LOOT_pillager_outpost))) {
					FabricLootPoolBuilder poolBuilder = FabricLootPoolBuilder.builder().rolls(class_44.method_289(1))
							.with(class_77.method_411(SHEET_BUZZ)).with(class_77.method_411(SHEET_POOF))
							.with(class_77.method_411(SHEET_CLOUD)).with(class_77.method_411(SHEET_STORMS))
							.with(class_77.method_411(SHEET_FLAMES)).with(class_77.method_411(SHEET_FROST))
							.with(class_77.method_411(SHEET_THUNDER)).with(class_77.method_411(SHEET_HOWL))
							.with(class_77.method_411(SHEET_FAIRY)).with(class_77.method_411(SHEET_SHINE))
							.with(class_77.method_411(SHEET_CUSTOM))
							.with(class_77.method_411(INSTRUMENT_HARP)).with(class_77.method_411(INSTRUMENT_FLUTE))
							.with(class_77.method_411(INSTRUMENT_DRUM)).with(class_77.method_411(INSTRUMENT_BANJO))
							.with(class_77.method_411(INSTRUMENT_BASS)).with(class_77.method_411(INSTRUMENT_BIT))
							.with(class_77.method_411(INSTRUMENT_BELL)).with(class_77.method_411(INSTRUMENT_CHIME))
							.with(class_77.method_411(INSTRUMENT_COWBELL)).with(class_77.method_411(INSTRUMENT_DIDGERIDOO))
							.with(class_77.method_411(INSTRUMENT_GUITAR)).with(class_77.method_411(INSTRUMENT_HAT))
							.with(class_77.method_411(INSTRUMENT_IRON_X)).with(class_77.method_411(INSTRUMENT_X))
							.with(class_77.method_411(INSTRUMENT_PLING)).with(class_77.method_411(INSTRUMENT_SNARE));
					supplier.pool(poolBuilder);
				}
			});
		}
		
		// Register sheets
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sheet_buzz"), SHEET_BUZZ);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sheet_poof"), SHEET_POOF);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sheet_cloud"), SHEET_CLOUD);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sheet_storms"), SHEET_STORMS);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sheet_flames"), SHEET_FLAMES);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sheet_frost"), SHEET_FROST);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sheet_thunder"), SHEET_THUNDER);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sheet_howl"), SHEET_HOWL);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sheet_fairy"), SHEET_FAIRY);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sheet_shine"), SHEET_SHINE);
	    // The registry path is the id the game and the mod's resources use to find the item;
	    // renaming it cuts the link to anything stored under the old id.
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sheet_custom"), SHEET_CUSTOM);

	    // Register instruments
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_harp"), INSTRUMENT_HARP);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_drum"), INSTRUMENT_DRUM);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_flute"), INSTRUMENT_FLUTE);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_banjo"), INSTRUMENT_BANJO);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_bass"), INSTRUMENT_BASS);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_bit"), INSTRUMENT_BIT);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_bell"), INSTRUMENT_BELL);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_chime"), INSTRUMENT_CHIME);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_cowbell"), INSTRUMENT_COWBELL);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_didgeridoo"), INSTRUMENT_DIDGERIDOO);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_guitar"), INSTRUMENT_GUITAR);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_hat"), INSTRUMENT_HAT);
	    // The path here is "instrument_ironx", which differs from the field name; anything that
	    // looks this item up by id must use that spelling.
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_ironx"), INSTRUMENT_IRON_X);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_x"), INSTRUMENT_X);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_pling"), INSTRUMENT_PLING);
	    class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "instrument_snare"), INSTRUMENT_SNARE);
    }

    // Log a message
    public static void log(Level level, String message) {
    	// Prefixes MOD_NAME in brackets, so log(Level.INFO, "Initializing") writes "[Musical
    	// Powers] Initializing".
    	LOGGER.log(level, "[" + MOD_NAME + "] " + message);
    }
    
    // A tune being played, with the spell it casts when finished.
    public static class SheetTune
    {
    	/**
    	 * The entity that plays the tune; ActivatePower uses it for its position, its world, its
    	 * command source and as the target of effects.
    	 */
    	class_1297 maker;
    	/**
    	 * The sound given to the constructor, kept with the tune.
    	 */
    	class_3414 instrument;
    	AgapeMusicConfig.Spell spell;
    	/**
    	 * A text argument to the spell: REGEN, FLAMES, INVISIBILITY and LEVITATE parse it as an
    	 * int, while SUMMON appends it to the command as it is.
    	 */
    	String power;
    	/**
    	 * Index of the next note that GetNextNote returns; it only grows, from 0 upward.
    	 */
    	int current_note;
    	LinkedList<Float> notes;
    	
    	/**
    	 * A new tune has no notes, spell NONE and an empty power, so ActivatePower does nothing
    	 * until FromDefinition or a spell assignment changes it.
    	 */
    	public SheetTune(class_1297 maker, class_3414 instrument) {
    		spell = AgapeMusicConfig.Spell.NONE;
    		power = "";
    		current_note = 0;
    		this.maker = maker;
    		this.instrument = instrument;
			
			notes = new LinkedList<Float>();
    	}
    	
    	/**
    	 * Appends at the end, so notes are played back in the order they were added.
    	 */
    	public void AddNote(float n)
    	{
    		notes.add(n);
    	}
    	
    	/**
    	 * The notes are copied into a fresh list, so AddNote on this tune never changes def.notes.
    	 * current_note is not reset here. A sheet whose tune is missing from the config hands in
    	 * null, and the tune stays as it is.
    	 */
    	public void FromDefinition(AgapeMusicConfig.TuneDefinition def)
    	{
    		if (def == null) return;
    		notes = new LinkedList<Float>();
    		notes.addAll(def.notes);
    		spell = def.spell;
    		power = def.power;
    	}
    	
    	// Goes further below -2 for each call after the last note
    	float end_timer = -2;
    	/**
    	 * Returns the stored notes in order, then a falling series of negative values. With notes
    	 * [0.5, 1.0] the calls return 0.5, 1.0, -3, -4, -5. end_timer is decremented before it is
    	 * returned, so the first value after the end is -3, not -2.
    	 */
    	public float GetNextNote() {
    		if (current_note >= notes.size()) {
    			end_timer -= 1;
    			return end_timer;    		
    		} else {
	    		float n = notes.get(current_note);
	    		current_note++;
	    		return n;
    		}
    	}
    	
    	/**
    	 * Both cmd and src are fetched in the try below; if that fails they stay null. Each
    	 * command call after that then throws inside its own try and is skipped quietly, so the
    	 * spell has no effect but nothing is thrown out of the method.
    	 */
    	@SuppressWarnings("resource")
		public void ActivatePower() {
    		// Returning here skips the command lookup for tunes without a spell, including any
    		// tune still in the state the constructor left it.
    		if (spell == AgapeMusicConfig.Spell.NONE)
    			return;
    		
    		class_2170 cmd = null;
    		class_2168 src = null;
    		try {
	    		cmd = maker.field_6002.method_8503().method_3734();
	    		src = maker.method_5671().method_9217();
    		} catch (Exception e) {}
    		
    		switch (spell) {    		
    		case SHINE: 
    			// Clear the weather
    			try {
    				cmd.method_9249(src, "/weather clear");
    			} catch (Exception e) {}
    		break;
    		
    		case REGEN: 
    			// Regenerate the maker and nearby living entities
	    		class_2338 pos = maker.method_24515();
				// The box runs from 7 blocks below to 7 above the maker's block position on x and
				// z, and from 3 below to 5 above on y; the maker is passed as the first argument
				// of method_8335.
				List<class_1297> nearby = maker.field_6002.method_8335(maker, new class_238(pos.method_10069(-7,-3,-7), pos.method_10069(7, 5, 7)));
				if (nearby.size() > 0) { for (class_1297 neighbor : nearby) {
					if (neighbor instanceof class_1309) {
						// Only class_1309 neighbours receive the effect. Its duration is power
						// times 40, so a power of "5" gives 200; a power that is not an integer
						// makes parseInt throw NumberFormatException out of this method.
						class_1293 effect = new class_1293(class_1294.field_5924, Integer.parseInt(power) * 40);
						((class_1309)neighbor).method_6092(effect);
					} }
				}
				
				// The maker gets half the neighbours' duration: power "5" gives 100. The variable
				// declared here is reused by the INVISIBILITY and LEVITATE cases, because a switch
				// shares one scope, so moving or renaming it breaks those cases.
				class_1293 effect = new class_1293(class_1294.field_5924, (Integer.parseInt(power) * 20));
				((class_1309)maker).method_6092(effect);    			
				break;
				
    		case THUNDER: 
    			// Strike a random nearby entity, or the maker's spot if there is none
	    		class_2338 p = maker.method_24515();
				List<class_1297> otherEntities = maker.field_6002.method_8335(maker, new class_238(p.method_10069(-7,-3,-7), p.method_10069(7, 5, 7)));
				if (otherEntities.size() > 0) {
					Random rnd = new Random();
					// nextInt(size) picks an index from 0 up to size minus 1; it only runs when
					// the list has at least one entry, since nextInt throws on a bound of 0.
					class_1297 neighbor = otherEntities.get(rnd.nextInt(otherEntities.size()));
					class_2338 nPos = neighbor.method_24515();
		    		try {
		    			// The target's integer block coordinates are put in the command, so a
		    			// neighbour at (12, 70, -4) gives "/summon lightning_bolt 12 70 -4".
		    			cmd.method_9249(src, "/summon lightning_bolt " + nPos.method_10263() + " " + nPos.method_10264() + " " + nPos.method_10260());
		    		} catch (Exception e) {}
				} else {
		    		try {
		    			// Without coordinates the summon command uses the command source's
		    			// position, which here comes from the maker.
		    			cmd.method_9249(src, "/summon lightning_bolt");
		    		} catch (Exception e) {}
				}
				
				break;
				
    		case FLAMES: 
    			// Set some fires -- and fire resistance
    			for (int x=-1; x<2; x++) {
    				for (int z=-1;z<2;z++) {
    		    		// Skips the maker's own column, so at most the 8 blocks around the maker,
    		    		// at the maker's own height, are changed.
    		    		if (x!=0 || z!=0)
    		    		{
	    		    		class_2338 sPos = maker.method_24515();
	    		    		// The position is read again on each pass, and the block state is
	    		    		// checked before issuing a command, so blocks for which method_26215
	    		    		// returns false are never sent to setblock.
	    		    		class_2680 state = maker.field_6002.method_8320(sPos.method_10069(x, 0, z));
	    		    		if (null == state || state.method_26215()) {
	    		    			try {
	    		    				// The "keep" mode of setblock places fire only where the
	    		    				// target is air, which guards a second time against replacing
	    		    				// a block.
	    		    				cmd.method_9249(src, "/setblock " + (sPos.method_10263()+x) + " " + sPos.method_10264() + " " + (sPos.method_10260()+z) + " minecraft:fire keep");
	    		    			} catch (Exception e) {}
	    		    		}
    		    		}
    				}
				}
				
				// Add immunity
				if (maker instanceof class_1309) {
					// Fire resistance lasts power times 20 and is only given when the maker is a
					// class_1309; the fires above are set either way.
					class_1293 fireResistance = new class_1293(class_1294.field_5918
							, (Integer.parseInt(power) * 20));
					((class_1309)maker).method_6092(fireResistance);
				}
				break;
				
    		case FROST: 
    			// Freeze surrounding water
	    		class_2338 fPos = maker.method_24515();
				// Fills a 5 by 5 square one block below the maker, changing only water to ice; a
				// maker at (10, 64, -3) gives "/fill 8 63 -5 12 63 -1 minecraft:ice replace
				// minecraft:water".
				String scmd = "/fill " + (fPos.method_10263()-2) + " " + (fPos.method_10264()-1) + " " + (fPos.method_10260()-2)+ " " 
						+ (fPos.method_10263()+2) + " " + (fPos.method_10264()-1) + " " + (fPos.method_10260()+2) + " minecraft:ice replace minecraft:water";
				try {
					cmd.method_9249(src, scmd);
				} catch (Exception e) {}
				break;
				
    		case STORMS: 
    			// Set weather to storms
    			try {
    				cmd.method_9249(src, "/weather thunder");
    			} catch (Exception e) {}
    			break;
    			
    		case SUMMON: 
    			// Summon the entity named by the power
    			try {
    				// Power is appended raw, so it must hold the entity id and any further command
    				// arguments; an empty power leaves "/summon " with nothing after it.
    				cmd.method_9249(src, "/summon " + power);
    			} catch (Exception e) {}
    			break;
    		
    		case INVISIBILITY: 
				if (maker instanceof class_1309) {
					// Reuses the effect variable declared in the REGEN case; the duration is power
					// times 20, and a maker that is not a class_1309 gets nothing.
					effect = new class_1293(class_1294.field_5905, Integer.parseInt(power) * 20);
					((class_1309)maker).method_6092(effect);
				}
				break;
				
    		case LEVITATE: 
				if (maker instanceof class_1309) {
					// Same pattern as INVISIBILITY with a different effect type: the duration is
					// power times 20, and a non-integer power throws before anything is applied.
					effect = new class_1293(class_1294.field_5902, Integer.parseInt(power) * 20);
					((class_1309)maker).method_6092(effect);
				}
				break;
				
    		default:
    			break;
    		}
    	}
    }

}
