/*
 * Resolves one exchange of a duel between two property objects through a shared singleton.
 * fightOnce picks either a skill from allJiNeng or a plain hit and stores its damage in the
 * instance field. getDefandContent then either lets the defender dodge or applies that stored
 * damage, builds the hit and status text, and resets the field, so the two calls must come in that
 * order.
 */
package com.briverex.namePK.logic;

import android.util.Log;

import com.briverex.namePK.util.allJiNeng;
import com.briverex.namePK.util.damageStatus;
import com.briverex.namePK.util.jiNeng;
import com.briverex.namePK.util.property;

public class fight {
	private static fight baseFight = null;
	/**
	 * Damage chosen by fightOnce, held until getDefandContent applies it and sets it back to 0.
	 */
	private int hurt = 0;
	
	public static fight getInstance () {
		
		if (baseFight == null) {
			baseFight = new fight();
		}
		return baseFight;
	}
	public String fightOnce (property attacker, property defender) {
		String fightConent = null;
		if (checkRp(attacker.rp)) {
			jiNeng tempJineng = allJiNeng.getInstance().getRandomJiNeng(attacker.menpai);
			hurt = tempJineng.hurt;
			fightConent = tempJineng.conent;
		} else {
			fightConent = allJiNeng.getInstance().getRandomHurt(attacker.menpai);
			hurt = oneHurt (attacker.power, defender.agility);
			
		}
		return fightConent;
	}
	public String getDefandContent (property attacker, property defender) {
		String content = null;
		if (checkDefand(defender.rp - attacker.rp)) {
			content = allJiNeng.getInstance().getRandomDefand(defender.menpai);
		} else {
			defender.setHurt(hurt);
			Log.d("namepk","hurt = "+hurt);
			content = damageStatus.getInstance().getDamageMsg(hurt, null);
			content = content + getStatusString(defender);
		}
		
		hurt = 0;
		return content;
	}
	private boolean checkRp (int rp) {
		double a = Math.random()*100;
		// a is 0..99, so a skill fires with chance (rp-20)/100; rp 50 gives 30 in 100.
		if ((rp-20) > (int)a) return true;
		return false;
	}
	private boolean checkDefand (int rp) {
		if (rp < 0) rp = 0;
		int rand = rp/100 ;
		// With rp from property (51..89) the difference stays under 100, so rand is 0 and a dodge
		// happens one time in three.
		if (Math.random()*3 + rand < 2) return false;
		return true;
	}
	private int oneHurt (int power, int agility) {
		int gong = (int)(power * 3 - agility * 1.5);
		int rand = (int)(Math.random()*20 - 10);
		gong = gong + rand;
		if (1 > gong) gong = 1;
		// Any result under 60 becomes 51..60, so a plain hit never does less than 51.
		if (60 > gong) {
			gong = 60 - (int)(Math.random()*10);
		}
		return gong;
	}
	private String getStatusString(property target) {
		int percent = (int) ((float)target.hp/(float)target.maxHp * 100);
		String Content = "$n" + damageStatus.getInstance().getStatusMsg(percent);
		
		return Content;
	}
}
