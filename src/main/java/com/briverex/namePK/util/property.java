/*
 * Derives a fighter's stats from the bytes of a name, then picks a random sect index with its
 * weapon and intro text. setProperty sums per-byte terms and checkValue folds each sum into a
 * fixed band; setHurt later lowers hp during a fight while maxHp keeps the starting value.
 */
package com.briverex.namePK.util;

import android.util.Log;

//根据名字生成的类的属性。
public class property {
	//武力，敏捷，智力，体力
	public int power = 0;
	public int agility = 0;
	public int wisdom = 0;
	public int hp = 0;
	public int rp = 0;
	public int maxHp = 0;
	public String name = "";
	public int menpai = 0;
	public String menpaiName = "";
	public String weapon = "";
	
	public property (String nickName) {
		name = nickName;
		setProperty();
		menpai = (int) (Math.random() * allJiNeng.getInstance().numofmenpai);
		menpaiName = allJiNeng.getInstance().getMenpaiName(menpai);
		weapon = allJiNeng.getInstance().getWeapon(menpai);
		printProperty();
	}
	
	//通过名字的字符的相加，判断属性值
	public void setProperty () {
		int tempPower = 0;
		int tempAgility = 0;
		int tempWisdom = 0;
		int tempHp = 0;
		int tempRp =0;
		
		byte[] ch = name.getBytes();
		// Stops before the last byte; a negative byte is paired with the next one, which is then
		// read again on its own. For "ab" only 97 is used: power gets (49+97)/55 = 2.
		for (int i = 0;i < ch.length - 1; i++){
			int j;
			if (ch[i] < 0) {
				j = ch[i] + ch[i+1];
			} else {
				j = ch[i];
			}
			int t = Math.abs(j) % 10;
			tempPower = tempPower + (t*t + j) / 55;
			// A pair summing to 0 (and so t = 0) adds nothing for t*t / j.
			tempAgility = tempAgility + ((j == 0 ? 0 : t*t / j) + j*2) / 44;
			tempWisdom = tempWisdom + (t*t / 2 + j) / 33;
			tempHp = tempHp + (t*t / 3 + j) / 22;
			tempRp = tempRp + (t*9 + j) / 11;
		}
		
		power = checkValue(tempPower,3);
		agility = checkValue(tempAgility,3);
		wisdom = checkValue(tempWisdom,3);
		hp = checkValue(tempHp,4);
		// checkValue gives 501..899 here, so hp starts at 260..459.
		hp = hp/2+10;
		maxHp = hp;
		rp = checkValue(tempRp,3);
	}
	
	//把属性值限制在 10^(fightValue-1) 的 0.5 到 0.9 倍之间
	private int checkValue (int perproperty , int fightValue ) {
		int jishu = (int) Math.pow(10, fightValue - 1);
		int valueTemp = Math.abs(perproperty) % jishu;
		while (jishu * 0.9 <= valueTemp) {
			valueTemp = (int) (valueTemp - jishu * 0.3);
		}
		// A sum of 2 with fightValue 3 becomes 32 then 62; the result is always 51..89 for 3 and
		// 501..899 for 4.
		while (jishu * 0.5 >= valueTemp) {
			valueTemp = (int) (valueTemp + jishu * 0.3);
		}
		return valueTemp;
	}
	//设置血量
	public void setHurt (int value) {
		hp = hp - value;
		if (hp < 0) hp = 0;
	}
	
	public void printProperty () {
		Log.d("namepk","name="+ name);
		Log.d("namepk","power="+ power);
		Log.d("namepk","agility="+ agility);
		Log.d("namepk","wisdom="+ wisdom);
		Log.d("namepk","hp="+ hp);
		Log.d("namepk","rp="+ rp);
		Log.d("namepk","menpai="+ menpai);
	}
}
