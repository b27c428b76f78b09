/*
 * Maps fight numbers to narrative text: getStatusMsg turns a defender's remaining health
 * percentage into a condition sentence, and getDamageMsg turns a damage amount into a hit sentence
 * containing the $n marker. The branches are tested from the top, so each band is bounded by the
 * one above it.
 */
package com.briverex.namePK.util;

public class damageStatus {
	private static damageStatus demagestatus = null;
	
	public static damageStatus getInstance () {
		
		if (demagestatus == null) {
			demagestatus = new damageStatus();
		}
		return demagestatus;
	}
	public String getStatusMsg(int hpPercent) {
		String msg = null;
		// Bands are checked high to low: 95 gives the second message, 0 or any negative value the
		// last.
		if (hpPercent >= 100) {
			msg = "看起来充满活力，一点也不累。";
		} else if (hpPercent > 90) {
			msg = "似乎有些疲惫，但是仍然十分有活力。";
		} else if (hpPercent > 80) {
			msg = "看起来可能有些累了。";
		} else if (hpPercent > 75) {
			msg = "看起来可能受了点轻伤。";
		} else if (hpPercent > 70) {
			msg = "动作似乎开始有点不太灵光，但是仍然有条不紊。";
		} else if (hpPercent > 65) {
			msg = "受了几处伤，不过似乎并不碍事。";
		} else if (hpPercent > 60) {
			msg = "受伤不轻，看起来状况并不太好。";
		}else if (hpPercent > 50) {
			msg = "气喘嘘嘘，看起来状况并不太好。";
		}else if (hpPercent > 45) {
			msg = "气息粗重，动作开始散乱，看来所受的伤着实不轻。";
		}else if (hpPercent > 40) {
			msg = "似乎十分疲惫，看来需要好好休息了。";
		} else if (hpPercent > 35) {
			msg = "已经伤痕累累，正在勉力支撑着不倒下去。";
		} else if (hpPercent > 30) {
			msg = "已经一副头重脚轻的模样，正在勉力支撑着不倒下去。";
		} else if (hpPercent > 25) {
			msg = "受了相当重的伤，只怕会有生命危险。";
		}  else if (hpPercent > 20) {
			msg = "看起来已经力不从心了。";
		} else if (hpPercent > 15) {
			msg = "伤重之下已经难以支撑，眼看就要倒在地上。";
		}  else if (hpPercent > 10) {
			msg = "摇头晃脑、歪歪斜斜地站都站不稳，眼看就要倒在地上。";
		} else if (hpPercent > 5) {
			msg = "受伤过重，已经奄奄一息，命在旦夕了。";
		} else if (hpPercent > 0) {
			msg = "已经陷入半昏迷状态，随时都可能摔倒晕去。";
		} else {
			msg = "受伤过重，已经有如风中残烛，随时都可能断气。";
		}
		return msg;
	}
	public String getDamageMsg(int damage,String type) {
		String msg = null;
		// Negative damage falls into the <=10 band; a skill's 28..60 lands in the <=30, <=40 or
		// <=60 bands, and anything over 60 takes the last message.
		if (damage == 0) {
			msg = "结果没有造成任何伤害。\n";
		} else if (damage <= 10) {
			msg = "结果只是把$n打得退了半步，毫发无损。\n";
		} else if (damage <= 15) {
			msg = "结果一击命中，把$n打得痛得弯下腰去！\n";
		} else if (damage <= 20) {
			msg = "结果$n闷哼了一声，脸上一阵青一阵白，显然受了不小的伤！\n";
		} else if (damage <= 30) {
			msg = "结果$n脸色一下变得惨白，昏昏沉沉接连退了好几步！\n";
		} else if (damage <= 40) {
			msg = "结果重重地击中，$n「哇」地一声吐出一口鲜血！\n";
		} else if (damage <= 60) {
			msg = "结果「轰」地一声，$n全身气血倒流，口中鲜血狂喷而出！\n";
		} else {
			msg = "结果只听见几声喀喀轻响，$n一声惨叫，像滩软泥般塌了下去！！\n";
		}
		return msg;
	}
	
}
