/*
 * An item that plays its assigned sound when used, pitched by where the player looks. Set must run
 * before use, since sound starts out unassigned.
 */
package lanrerix;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3414;

class MusicInstrumentItem extends class_1792
{
	class_3414 sound;
	public MusicInstrumentItem(class_1792.class_1793 settings) {
          super(settings);
	}
	
	public void Set(class_3414 snd)
	{
		sound = snd;
	}
	
        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 playerEntity, class_1268 hand)
        {
		// the player's look pitch chooses the note pitch
		float n = playerEntity.field_5965;
		// A look pitch of 0 gives 0.75, -90 gives 1.25 and 90 gives 0.25, so the value falls in a
		// straight line across that range.
		n = (-n + 90 + 45)/180;
		playerEntity.method_5783(sound,1f,n);
		return new class_1271(class_1269.field_5812, playerEntity.method_5998(hand));
	}
}
