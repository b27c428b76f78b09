/*
 * Tests the fight singleton directly on two property objects built from fixed names, with stats
 * set by hand to force skills, plain hits and dodges. setUp gives fightPage's static context the
 * test application before each test.
 */
package com.briverex.namePK.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.briverex.namePK.UI.fightPage;
import com.briverex.namePK.util.property;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class fightTest {
	private final fight f = fight.getInstance();
	private property attacker, defender;

	@Before
	public void setUp() {
		fightPage.context = RuntimeEnvironment.getApplication();
		attacker = new property("张三");
		defender = new property("李四");
	}

	@Test
	public void skillOnlyWhenRpAllows() {
		// With rp 20, no attack text may contain the 「 that marks a skill. With rp 120, every
		// attack text must.
		attacker.rp = 20;
		for (int i = 0; i < 20; i++) {
			assertFalse(f.fightOnce(attacker, defender).contains("「"));
		}
		attacker.rp = 120;
		for (int i = 0; i < 20; i++) {
			assertTrue(f.fightOnce(attacker, defender).contains("「"));
		}
	}

	@Test
	public void plainHitIsDealtOnceThenCleared() {
		attacker.rp = 0;
		attacker.power = 51;
		defender.agility = 89;
		int before;
		// fightOnce prepares an attack and getDefandContent resolves it. before is read between
		// the two calls, and the loop repeats until hp actually drops.
		do {
			f.fightOnce(attacker, defender);
			before = defender.hp;
			f.getDefandContent(attacker, defender);
		} while (defender.hp == before); // a dodge deals nothing; try again
		int dealt = before - defender.hp;
		// With power 51 and rp 0, the hit must lie in 51..60. Further resolve calls without a new
		// fightOnce must deal nothing more.
		assertTrue("dealt " + dealt, dealt >= 51 && dealt <= 60);
		for (int i = 0; i < 20; i++) {
			f.getDefandContent(attacker, defender);
		}
		assertEquals(before - dealt, defender.hp);
	}

	@Test
	public void aCertainDodgeDealsNothingAndClears() {
		int hp = defender.hp;
		// A lead of 200 rp is expected to force a dodge, whose text keeps $n and does not begin
		// with the result prefix. Later resolves must not apply stored damage.
		defender.rp = attacker.rp + 200;
		f.fightOnce(attacker, defender);
		String dodge = f.getDefandContent(attacker, defender);
		assertTrue(dodge, dodge.contains("$n") && !dodge.startsWith("结果"));
		defender.rp = 0;
		for (int i = 0; i < 20; i++) {
			f.getDefandContent(attacker, defender);
		}
		assertEquals(hp, defender.hp);
	}
}
