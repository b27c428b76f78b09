/*
 * Finds where damageStatus's messages change by comparing neighbouring inputs. For hp percent, 100
 * and above form one band, 91..99 another, and 0 and below share one. For damage, 0 stands alone,
 * with bands at 1..10 and 41..60.
 */
package com.briverex.namePK.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class damageStatusTest {
	private final damageStatus status = damageStatus.getInstance();

	private String s(int hpPercent) {
		return status.getStatusMsg(hpPercent);
	}

	private String d(int damage) {
		return status.getDamageMsg(damage, null);
	}

	@Test
	public void statusChangesAtItsBounds() {
		assertEquals(s(100), s(120));
		assertNotEquals(s(100), s(99));
		assertEquals(s(99), s(91));
		assertNotEquals(s(91), s(90));
		assertNotEquals(s(1), s(0));
		assertEquals(s(0), s(-20));
	}

	@Test
	public void damageMessageChangesAtItsBounds() {
		assertNotEquals(d(0), d(1));
		assertEquals(d(1), d(10));
		assertNotEquals(d(10), d(11));
		assertEquals(d(41), d(60));
		assertNotEquals(d(60), d(61));
	}
}
