/*
 * Looks up fight text for each of the eight sects in Allmenpai, keyed by a sect index and a move
 * number. The random getters pick a number and pass it to a lookup that scans one XML resource per
 * kind of text (skill, plain hit, defence). Each lookup matches item tags whose first attribute is
 * the sect key and whose second is the number, and returns the third attribute. Resources are read
 * through the static fightPage.context, which must be set before any lookup. getWeapon and
 * getMenpaiName map the same index to fixed strings.
 */
package com.briverex.namePK.util;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.briverex.namePK.R;
import com.briverex.namePK.UI.fightPage;

public class allJiNeng {
	private static allJiNeng alljineng = null;
	/**
	 * Order matters: the position of each key is the sect index stored in property.menpai, and the
	 * switches below use the same order.
	 */
	private static String[] Allmenpai = {"lingtai","yuegong","nanhai","difu","wudidong","wuzhuangguan","longgong","daxueshan"};
	public int numofmenpai = Allmenpai.length;
	public static allJiNeng getInstance () {
		
		if (alljineng == null) {
			alljineng = new allJiNeng();
		}
		return alljineng;
	}
	public jiNeng getRandomJiNeng (int menpai) {
		// Yields 1..5, since random is below 1 and the cast truncates.
		double a = Math.random()*5+1;
		return getJiNeng(menpai, (int)a);
	}
	
	public String getRandomHurt (int menpai) {
		// Yields 1..3; getRandomDefand uses the same range.
		double a = Math.random()*3+1;
		return gethurtString(menpai, (int)a);
	}
	public String getRandomDefand (int menpai) {
		double a = Math.random()*3+1;
		Log.d("namePK","number = "+(int)a);
		return getDefandString(menpai, (int)a);
	}
	public jiNeng getJiNeng (int menpai,int number) {
		jiNeng tempJiNeng = new jiNeng();
		// Damage depends only on the number: 1 gives 28, 5 gives 60.
		tempJiNeng.hurt = number*8+20;
		 XmlResourceParser parser = fightPage.context.getResources().getXml(R.xml.magicalattack); 
         
   		int event = -1; 
   			// Only START_TAG events are checked; a failed next() leaves event unchanged and the
   			// loop tries again.
   			while(event !=  XmlResourceParser.END_DOCUMENT){ 
	   			 if(event == XmlResourceParser.START_TAG){ 
	   			     String tag = parser.getName(); 
	   			     // the last matching item wins
	   			     if ("item".equals(tag) && Allmenpai[menpai].equals(parser.getAttributeValue(0))&&(""+number).equals(parser.getAttributeValue(1))) {
	   			    	 tempJiNeng.conent = parser.getAttributeValue(2);
	   			     }
	   			 } 
	   			 try {
	   				 event = parser.next();
				} catch (Exception e) {
					continue;
				}
   		    }
		parser.close();
		return tempJiNeng;
	}
	public String getWeapon (int menpai) {
		String weapon = null;
		// Index 0..7 selects a weapon in Allmenpai order; any other index falls to the default.
		switch (menpai+1) {
		case 1:
			weapon = "金箍棒";
			break;
		case 2:
			weapon = "倚天剑";
			break;
		case 3:
			weapon = "菩提杖";
			break;
		case 4:
			weapon = "哭丧棒";
			break;
		case 5:
			weapon = "枯骨刀";
			break;
		case 6:
			weapon = "三清剑";
			break;
		case 7:
			weapon = "混天锤";
			break;
		case 8:
			weapon = "冰魄寒刀";
			break;
		default:
			weapon = "华为工卡";
			break;
		}
		return weapon;
	}
	public String getMenpaiName (int menpai) {
		String name = null;
		switch (menpai+1) {
		case 1:
			name = "从斜月三星洞归来，乃菩提祖师的得意门生。";
			break;
		case 2:
			name = "从月宫飞来，高呼：谁和我单挑。";
			break;
		case 3:
			name = "怀着一颗慈悲心从南海飞出，念着：救苦救难大慈大悲观音菩萨。";
			break;
		case 4:
			name = "充满杀气的冲出，大呼：地藏王菩萨是我师父，谁敢惹我！";
			break;
		case 5:
			name = "从无底洞学成归来，得到玉鼠精地涌夫人的真传。";
			break;
		case 6:
			name = "吃了很多人参果，乃五庄观的高手。";
			break;
		case 7:
			name = "纵横四海，公认为下一代龙宫宫主。";
			break;
		case 8:
			name = "身上冒着阵阵寒气，一看就是大雪山的武功已到化境。";
			break;
		default:
			name = "走大运了，进入了无党派。";
			break;
		}
		return name;
	}
	public String getDefandString (int menpai,int number) {
		String conent = "";
		XmlResourceParser parser = fightPage.context.getResources().getXml(R.xml.defence);
		int event = -1; 
   			while(event !=  XmlResourceParser.END_DOCUMENT){ 
	   			 if(event == XmlResourceParser.START_TAG){ 
	   			     String tag = parser.getName(); 
	   			     // Unlike getJiNeng, the first matching item is taken; with no match the
	   			     // result stays empty.
	   			     if ("item".equals(tag) && Allmenpai[menpai].equals(parser.getAttributeValue(0))&&(""+number).equals(parser.getAttributeValue(1))) {
	   			    	 conent = parser.getAttributeValue(2);
	   			    	 break;
	   			     }
	   			 } 
	   			 try {
	   				 event = parser.next();
				} catch (Exception e) {
					continue;
				}
   		    }
		parser.close();
		return conent;
	}
	public String gethurtString (int menpai,int number) {
		String conent = "";
		XmlResourceParser parser = fightPage.context.getResources().getXml(R.xml.physicalattack);
		int event = -1; 
   			while(event !=  XmlResourceParser.END_DOCUMENT){ 
	   			 if(event == XmlResourceParser.START_TAG){ 
	   			     String tag = parser.getName(); 
	   			     if ("item".equals(tag) && Allmenpai[menpai].equals(parser.getAttributeValue(0))&&(""+number).equals(parser.getAttributeValue(1))) {
	   			    	 conent = parser.getAttributeValue(2);
	   			    	 break;
	   			     }
	   			 } 
	   			 try {
	   				 event = parser.next();
				} catch (Exception e) {
					continue;
				}
   		    }
		parser.close();
		return conent;
	}
}
