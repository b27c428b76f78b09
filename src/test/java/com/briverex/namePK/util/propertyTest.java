/*
 * Checks that property derives every stat from the name alone and keeps each stat inside its range
 * for varied names. It also checks that damage never takes hp below zero.
 */
package com.briverex.namePK.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class propertyTest {
	private void assertInRange(int value, int low, int high) {
		assertTrue(value + " not in " + low + ".." + high, value >= low && value <= high);
	}

	@Test
	public void sameNameGivesSameStats() {
		property a = new property("张三丰"), b = new property("张三丰");
		assertEquals(a.power, b.power);
		assertEquals(a.agility, b.agility);
		assertEquals(a.wisdom, b.wisdom);
		assertEquals(a.hp, b.hp);
		assertEquals(a.rp, b.rp);
	}

	@Test
	public void statsStayInTheirRanges() {
		// a name of one byte or none counts no byte at all; in 小明ray a byte pair sums to 0
		for (String name : new String[] {"", "a", "Zorro the Great", "小明ray", "张三", "东方不败独孤求败令狐冲"}) {
			// Each stat must land in 51..89 and hp in 260..459, with maxHp equal to hp and a
			// school index of 0..7, even for an empty name.
			property p = new property(name);
			assertInRange(p.power, 51, 89);
			assertInRange(p.agility, 51, 89);
			assertInRange(p.wisdom, 51, 89);
			assertInRange(p.rp, 51, 89);
			assertInRange(p.hp, 260, 459);
			assertEquals(p.hp, p.maxHp);
			assertInRange(p.menpai, 0, 7);
		}
	}

	@Test
	public void hurtNeverLeavesHpBelowZero() {
		property p = new property("张三");
		int hp = p.hp;
		p.setHurt(50);
		assertEquals(hp - 50, p.hp);
		// Damage larger than the remaining hp leaves hp at 0, not below it.
		p.setHurt(1000);
		assertEquals(0, p.hp);
	}
}
