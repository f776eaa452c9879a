/*
 * Reads a music-sheet config file from the Fabric config directory into static state: a loot flag
 * and a map of tune definitions keyed by name. Load writes a default file through Save when none
 * exists, then reads it line by line. Lines starting with "@" set tweaks, lines starting with "#"
 * are ignored, and any other line is split on semicolons into a timing, a spell, a power and a
 * list of pitches. Load must run before tunemap or PlaceInWorldLootTables are read. Calling it
 * again adds to tunemap without clearing it and never sets the flag back to false.
 */
package lanrerix;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;

import org.apache.logging.log4j.Level;

public class AgapeMusicConfig {
    /**
     * Lowercase letters give multipliers below 1 and uppercase letters give multipliers above 1. A
     * character not in this map is left out of a tune, with a warning.
     */
    public static HashMap<Character,Float> NoteMap = new HashMap<>();
    static {
        // Pitch multipliers, roughly powers of one semitone step
        // (2^(1/12))^i
        NoteMap.put('g',0.52f);
        NoteMap.put('a',0.59f);
        NoteMap.put('b',0.67f);
        NoteMap.put('c',0.71f);
        NoteMap.put('d',0.79f);
        NoteMap.put('e',0.89f);
        NoteMap.put('f',0.94f);
        NoteMap.put('G',1.06f);
        NoteMap.put('A',1.19f);
        NoteMap.put('B',1.33f);
        NoteMap.put('C',1.41f);
        NoteMap.put('D',1.59f);
        NoteMap.put('E',1.78f);
        NoteMap.put('F',1.89f);
    }
    public static boolean PlaceInWorldLootTables = false;
    public static class TuneDefinition{
        public int timing;
        public Spell spell;
        /**
         * Kept as raw text, either a number such as "5" or a name such as "bee" in the defaults.
         */
        public String power;
        public LinkedList<Float> notes;
    }
    public enum Spell{ NONE,INVISIBILITY,STORMS,LEVITATE,SUMMON,FLAMES,FROST,THUNDER,REGEN,SHINE}
    public static HashMap<String,TuneDefinition> tunemap = new HashMap<>();
    /**
     * Overwrites the file with the defaults. Because the defaults contain PlaceInVanillaLoot=true,
     * the loot flag is on after the first run. A write error is only printed.
     */
    private static void Save(){
        File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/music.cfg");
        String out = "# >> Generated file, do not alter comments <<\n";
        out += "# ===========================================\n";
        out += "@PlaceInVanillaLoot=true\n";
        out += "#== Music Sheets ============================\n";
        out += "#== [name];[timing];[spell];[power];[notes]\n";
        out += "Poof;5;Invisibility;5;def fGA D\n";
        out += "Cloud;5;Levitate;5;agag cdf\n";
        out += "Buzz;5;Summon;bee;babababaA\n";
        out += "Storms;5;Storms;0;dfD dfD EFEFECA\n";
        out += "Flames;5;Flames;5;cAdB cCdD dBeF\n";
        out += "Frost;5;Frost;0;abC ggD CaaaabC\n";
        out += "Thunder;5;Thunder;0;abcdefg C B\n";
        out += "Howl;5;Summon;wolf;a bAfd cb\n";
        out += "Fairy;5;Regen;5;BAgf Agfe gfedb\n";
        out += "Shine;5;Shine;0;Ag BA C\n";
        try {
            Files.writeString(Paths.get(file.getPath()),out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static void Load(){
        File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/music.cfg");
        try{
            // Creates the directory so Save can write on the first run. If Save fails, the exists
            // check below skips reading.
            file.getParentFile().mkdirs();
            if(!file.exists()) Save();
            if(file.exists()){
                List<String> lines = Files.readAllLines(Paths.get(file.getPath()));
                for (int i = 0; i < lines.size(); i++) {
                    String l = lines.get(i);
                    if(l.startsWith("@")){ //tweaks
                        // "@PlaceInVanillaLoot=true" splits into ["PlaceInVanillaLoot","true"]. A
                        // line without "=" gives one column, so the length check keeps cols[1]
                        // from being read.
                        String[] cols = l.substring(1).split("=");
                        if(cols[0].equals("PlaceInVanillaLoot") && cols.length > 1){
                            if(cols[1].equalsIgnoreCase("true")){
                                PlaceInWorldLootTables = true;
                                AgapeMusicMod.log(Level.INFO,"Place music items in world = true");
                            }
                        }
                    }
                    else if(l.startsWith("#")){
                        //comment, aka do nothing
                    }
                    else try {
                        // "Buzz;5;Summon;bee;babababaA" gives the name Buzz, timing 5, SUMMON,
                        // power "bee" and nine pitches. Any fields after the fifth are ignored.
                        String[] fields = l.split(";");
                        TuneDefinition td = new TuneDefinition();
                        td.timing = Integer.parseInt(fields[1]);
                        // "Invisibility" becomes INVISIBILITY, in any locale; an unknown name throws
                        // IllegalArgumentException.
                        td.spell = Spell.valueOf(fields[2].toUpperCase(Locale.ROOT));
                        td.power = fields[3];
                        td.notes = new LinkedList<>();
                        for (char c:fields[4].toCharArray()){
                            switch (c){
                                // A space is stored as -1 instead of a pitch, so "agag cdf" gives
                                // four pitches, then -1, then three pitches.
                                case ' ' -> td.notes.add(-1f);
                                default -> {
                                    if(NoteMap.containsKey(c) ) {
                                        td.notes.add(NoteMap.get(c));
                                    }
                                    else AgapeMusicMod.log(Level.WARN,"Music sheet config file has an error.");
                                }
                            }
                        }
                        // A tune is stored even if some of its note characters were rejected. A
                        // later line with the same name replaces the earlier entry.
                        tunemap.put(fields[0],td);
                    } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                        // A blank line, a line with too few fields, a timing that is no number or an
                        // unknown spell is skipped, and the rest of the file still loads.
                        AgapeMusicMod.log(Level.WARN,"Music sheet config file has an error.");
                    }
                }
            }
        } catch (IOException e) {
            // The whole file is read before any line is parsed, so a read failure leaves tunemap
            // and the flag unchanged.
            e.printStackTrace();
        }
    }
}
