/*
 * Checks the allJiNeng tables for each school index from 0 below numofmenpai: five skills each,
 * hit and dodge texts, and the default weapon and school name outside that range. fightPage's
 * static context is set before each test.
 */
package com.briverex.namePK.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.briverex.namePK.UI.fightPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class allJiNengTest {
	private final allJiNeng all = allJiNeng.getInstance();

	@Before
	public void setContext() {
		fightPage.context = RuntimeEnvironment.getApplication();
	}

	private void assertLine(String line, String... holders) {
		for (String holder : holders) {
			assertTrue(line, line.contains(holder));
		}
	}

	@Test
	public void everySchoolHasFiveSkills() {
		for (int school = 0; school < all.numofmenpai; school++) {
			for (int number = 1; number <= 5; number++) {
				jiNeng skill = all.getJiNeng(school, number);
				// Damage grows by 8 per skill number from a base of 20, so numbers 1 to 5 give 28,
				// 36, 44, 52 and 60. Each skill text must hold both name placeholders and a 「」
				// pair.
				assertEquals(number * 8 + 20, skill.hurt);
				assertLine(skill.conent, "$N", "$n", "「", "」");
			}
		}
	}

	@Test
	public void hitAndDodgeTextsMatchSchoolAndNumber() {
		for (int school = 0; school < all.numofmenpai; school++) {
			for (int number = 1; number <= 3; number++) {
				assertLine(all.gethurtString(school, number), "$N", "$n");
				assertLine(all.getDefandString(school, number), "$N", "$n");
			}
			assertNotEquals(all.gethurtString(school, 1), all.gethurtString(school, 2));
			// Numbers outside 1..3 give an empty string here: 4 for hit texts and 0 for dodge
			// texts.
			assertEquals("", all.gethurtString(school, 4));
			assertEquals("", all.getDefandString(school, 0));
		}
		assertNotEquals(all.getDefandString(0, 1), all.getDefandString(1, 1));
	}

	@Test
	public void weaponAndSchoolFallToTheirDefaultOutsideTheSchools() {
		// Indices -1 and 8 must give the same default, which differs from every school's own
		// value.
		assertEquals(all.getWeapon(-1), all.getWeapon(8));
		assertEquals(all.getMenpaiName(-1), all.getMenpaiName(8));
		for (int school = 0; school < all.numofmenpai; school++) {
			assertNotEquals(all.getWeapon(8), all.getWeapon(school));
			assertNotEquals(all.getMenpaiName(8), all.getMenpaiName(school));
		}
	}
}
