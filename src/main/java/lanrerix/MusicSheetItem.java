/*
 * Turns a use of the sheet into a timed tune. When the off hand holds a MusicInstrumentItem, its
 * sound and a note list are loaded into a SheetTune; the notes come from this item's key, or for
 * the custom sheet are parsed from the main hand stack's name. A Timer then plays one step every
 * 250 ms until the end marker, and a per-stack counter blocks back-to-back uses.
 */
package lanrerix;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_3414;

public class MusicSheetItem extends class_1792 
{



    public void method_7851(class_1799 itemStack, class_1937 world, List<class_2561> tooltip, class_1836 tooltipContext) 
    {
		tooltip.add(new class_2588("item.agape_musical.sheet.tooltip"));
    }
	
 	public MusicSheetItem(class_1792.class_1793 settings) {
          super(settings.method_7895(250));
	}	

        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 playerEntity, class_1268 hand)
        {
			class_1799 off = playerEntity.method_6079();
			if(off.method_7909() instanceof MusicInstrumentItem)
			{
				// While the stack's counter is above zero, each use only lowers it by one and
				// plays nothing. A tune sets it to 20, which takes 20 uses here to run down.
				if(playerEntity.method_5998(hand).method_7965() > 0)
				{
					playerEntity.method_5998(hand).method_7912(playerEntity.method_5998(hand).method_7965() - 1);
				}
				else
				{
					final class_3414 sound = ((MusicInstrumentItem)off.method_7909()).sound;
					final AgapeMusicMod.SheetTune tune = new AgapeMusicMod.SheetTune(playerEntity,sound);	
					int dmg = playerEntity.method_5998(hand).method_7919();
					if(dmg < playerEntity.method_5998(hand).method_7936())
					{					
						// Keys are checked one by one against fixed names, and a key with no match
						// leaves the tune as the SheetTune constructor made it.
						if(this.method_7876().equals("item.agape_musical.sheet_poof"))
						{tune.FromDefinition(AgapeMusicConfig.tunemap.get("Poof"));}
						if(this.method_7876().equals("item.agape_musical.sheet_cloud"))
						{tune.FromDefinition(AgapeMusicConfig.tunemap.get("Cloud"));}
						if(this.method_7876().equals("item.agape_musical.sheet_buzz"))
						{tune.FromDefinition(AgapeMusicConfig.tunemap.get("Buzz"));}
						if(this.method_7876().equals("item.agape_musical.sheet_storms"))
						{tune.FromDefinition(AgapeMusicConfig.tunemap.get("Storms"));}
						if(this.method_7876().equals("item.agape_musical.sheet_frost"))
						{tune.FromDefinition(AgapeMusicConfig.tunemap.get("Frost"));}
						if(this.method_7876().equals("item.agape_musical.sheet_flames"))
						{tune.FromDefinition(AgapeMusicConfig.tunemap.get("Flames"));}
						if(this.method_7876().equals("item.agape_musical.sheet_thunder"))
						{tune.FromDefinition(AgapeMusicConfig.tunemap.get("Thunder"));}
						if(this.method_7876().equals("item.agape_musical.sheet_howl"))
						{tune.FromDefinition(AgapeMusicConfig.tunemap.get("Howl"));}
						if(this.method_7876().equals("item.agape_musical.sheet_fairy"))
						{tune.FromDefinition(AgapeMusicConfig.tunemap.get("Fairy"));}
						if(this.method_7876().equals("item.agape_musical.sheet_shine"))
						{tune.FromDefinition(AgapeMusicConfig.tunemap.get("Shine"));}
						if(this.method_7876().equals("item.agape_musical.sheet_custom"))
						{
							tune.spell = AgapeMusicConfig.Spell.NONE;
							// the tune is read from the main hand stack's name
							String customtune = playerEntity.method_6047().method_7964().getString();
							// Without the leading ♪, the name is ignored and the tune keeps no
							// spell.
							if(customtune.startsWith("♪"))
							{
								tune.FromDefinition(DefinitionFromString(customtune));
							}
						}
						// Each tune gets its own Timer thread, firing every 250 ms after a 10 ms
						// delay; only the end marker cancels it. Its notes and spell are handed to the
						// server's thread, where the world is safe to touch; a client world has no
						// server, so there they run on the timer thread.
						final Timer timer = new Timer("soundTimer");			
						final Executor gameThread = world.method_8503() != null ? world.method_8503() : Runnable::run;
						final TimerTask task = new TimerTask() {
							public void run() 
							{
								float nextNote = tune.GetNextNote();
								// GetNextNote returns markers as well as pitches. Below -2.9 ends
								// the tune, from -2.9 up to -0.9 is a silent rest for one 250 ms
								// step, and anything higher is played as the pitch.
								if(nextNote < -2.9f)
								{
									if(tune.spell != AgapeMusicConfig.Spell.NONE)
									{gameThread.execute(tune::ActivatePower);}
									timer.cancel();          
									timer.purge();								
								}
								else if(nextNote < -0.9f)
								{
								}				
								else
								{
									gameThread.execute(() -> playerEntity.method_5783(tune.instrument,1f,nextNote));	
								}
							}
						};
						// The counter restarts at 20 as the tune starts. The method_7919 value
						// then rises by one, moving it toward the method_7936 limit checked above.
						playerEntity.method_5998(hand).method_7912(20);
						timer.scheduleAtFixedRate(task,10L,250L);	
						playerEntity.method_5998(hand).method_7974(dmg + 1);
					}						
				}
			}        
			return new class_1271(class_1269.field_5812, playerEntity.method_5998(hand));
		}
		
		public static AgapeMusicConfig.TuneDefinition DefinitionFromString(String customtune)
		{
			AgapeMusicConfig.TuneDefinition td = new AgapeMusicConfig.TuneDefinition();
			// A parsed tune defaults to timing 5 unless a digit appears, with no spell and an
			// empty power.
			td.timing = 5;
			td.spell = AgapeMusicConfig.Spell.NONE;
			td.power = "";
			td.notes = new LinkedList<Float>();
			for(char c : customtune.toCharArray())
			{
				if(AgapeMusicConfig.NoteMap.containsKey(c)) {td.notes.add(AgapeMusicConfig.NoteMap.get(c));}
				else
				{
					switch(c)
					{
					case '♪':
						break;		
					case '1':						
					case '2':						
					case '3':						
					case '4':						
					case '5':
					case '6':						
					case '7':						
					case '8':						
					case '9':
						// Each digit 1 to 9 replaces timing, so only the last one counts. For
						// example, "♪3x9", with none of '3', 'x' or '9' in NoteMap, gives timing 9
						// and a single rest.
						td.timing = Character.getNumericValue(c);
						break;
					default:
						// Any other character, spaces and '0' included, adds -1, which the timer
						// treats as a rest.
						td.notes.addLast(-1f);
					}
				}
			}		
			return td;	
		}

}
