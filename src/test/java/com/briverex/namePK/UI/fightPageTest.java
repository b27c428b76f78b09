/*
 * Drives fightPage under Robolectric with two fixed names passed through its intent extras. The
 * tests cover the first screen, a full timed fight, the instant pk() fight, pausing and resuming,
 * and checkContent's placeholder filling. Helpers build the activity, reach the background fight
 * thread by reflection and compare progress bars. Timed tests idle the main looper between sleeps,
 * because Robolectric runs posted updates only when that looper is idled.
 */
package com.briverex.namePK.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briverex.namePK.R;
import com.briverex.namePK.util.property;

import net.youmi.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class fightPageTest {
	/**
	 * Only builds the controller. Each test then chooses create() or setup() to decide how far the
	 * lifecycle runs.
	 */
	private ActivityController<fightPage> open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), fightPage.class);
		intent.putExtra("myname", "张三");
		intent.putExtra("enemyname", "李四");
		return Robolectric.buildActivity(fightPage.class, intent);
	}

	/**
	 * Reads the private field background by reflection, so tests can join the fight thread or
	 * check that resume reuses it. Renaming the field makes this throw NoSuchFieldException.
	 */
	private Thread fightThread(fightPage page) throws Exception {
		java.lang.reflect.Field background = fightPage.class.getDeclaredField("background");
		background.setAccessible(true);
		return (Thread) background.get(page);
	}

	private String text(fightPage page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private void assertBar(fightPage page, int id, int max, int value) {
		ProgressBar bar = (ProgressBar) page.findViewById(id);
		assertEquals(max, bar.getMax());
		assertEquals(value, bar.getProgress());
	}

	@Test
	public void showsBothFightersSchoolsAndAd() {
		fightPage page = open().create().get();
		assertEquals("张三", text(page, R.id.name01));
		assertEquals("李四", text(page, R.id.name02));
		property[] fighters = {page.p1, page.p2};
		// Row 0 holds the first fighter's bars and row 1 the second's. Columns run hp, power,
		// agility, wisdom, rp, matching the checks below, where hp bars have a maximum of 500 and
		// the other four a maximum of 90.
		int[][] bars = {{R.id.progressXL01, R.id.progressLL01, R.id.progressMJ01, R.id.progressZL01, R.id.progressRP01},
				{R.id.progressXL02, R.id.progressLL02, R.id.progressMJ02, R.id.progressZL02, R.id.progressRP02}};
		for (int i = 0; i < 2; i++) {
			property p = fighters[i];
			assertBar(page, bars[i][0], 500, p.hp);
			assertBar(page, bars[i][1], 90, p.power);
			assertBar(page, bars[i][2], 90, p.agility);
			assertBar(page, bars[i][3], 90, p.wisdom);
			assertBar(page, bars[i][4], 90, p.rp);
		}
		// Before any blow, content must hold exactly one line per fighter: the bracketed name,
		// then its school, each followed by a newline.
		assertEquals("[张三]" + page.p1.menpaiName + "\n[李四]" + page.p2.menpaiName + "\n", text(page, R.id.content));
		LinearLayout ad = (LinearLayout) page.findViewById(R.id.adViewLayout);
		assertEquals(1, ad.getChildCount());
		assertTrue(ad.getChildAt(0) instanceof AdView);
	}

	@Test
	public void timedFightRunsToItsEndAndStaysEnded() throws Exception {
		ActivityController<fightPage> controller = open().setup();
		fightPage page = controller.get();
		// The fight runs on its own clock, so the loop polls for up to five minutes and idles the
		// looper on each pass so posted updates reach the title.
		long deadline = System.currentTimeMillis() + 5 * 60 * 1000;
		while (!text(page, R.id.title).contains("战斗结束") && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		fightThread(page).join(10000);
		// Cycling the lifecycle after the end must not start a new fight. The sleep and idle that
		// follow give any restarted thread time to show up in the checks.
		controller.pause().stop().restart().resume();
		Thread.sleep(5000);
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(text(page, R.id.title).contains("战斗结束"));
		// Taking p1 as loser whenever it is at 0 also catches a draw, because the winner's hp
		// would then be 0 and the next check fails.
		property loser = page.p1.hp == 0 ? page.p1 : page.p2;
		property winner = loser == page.p1 ? page.p2 : page.p1;
		assertEquals(0, loser.hp);
		assertTrue(winner.hp > 0);
		assertEquals(loser.name + " 被 " + winner.name + " 打败了!", text(page, R.id.result));
		String[] lines = text(page, R.id.content).split("\n");
		assertTrue(lines.length > 4);
		for (String line : lines) {
			// Every content line must be non-empty, with all of $N, $n and $w already filled in.
			assertFalse(line.isEmpty() || line.contains("$N") || line.contains("$n") || line.contains("$w"));
		}
	}

	@Test
	public void pkPlaysAWholeFightAtOnce() {
		fightPage page = open().create().get();
		page.pk();
		// Counts the fighters at 0 hp once pk() returns, which must be exactly one.
		assertEquals(1, (page.p1.hp == 0 ? 1 : 0) + (page.p2.hp == 0 ? 1 : 0));
		assertTrue(text(page, R.id.content).split("\n").length > 4);
	}

	@Test
	public void leavingTheScreenHoldsTheFightUntilItComesBack() throws Exception {
		ActivityController<fightPage> controller = open().setup();
		fightPage page = controller.get();
		Thread thread = fightThread(page);
		String schools = text(page, R.id.content);
		controller.pause();
		// Pausing must clear isRunning. The six-second wait that follows checks that no line is
		// added while paused.
		assertFalse(page.isRunning);
		Thread.sleep(6000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(schools, text(page, R.id.content));
		controller.stop().restart().resume();
		// Resuming must keep the same thread rather than start a second one.
		assertSame(thread, fightThread(page));
		Thread.sleep(3000);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals(schools, text(page, R.id.content));
		// Destroying mid-fight must end the thread within ten seconds with both fighters still
		// alive.
		controller.pause().stop().destroy();
		thread.join(10000);
		assertFalse(thread.isAlive());
		assertTrue(page.p1.hp > 0 && page.p2.hp > 0);
	}

	@Test
	public void checkContentFillsFromTheActorsSide() {
		fightPage page = open().create().get();
		String line = "$N举起$w打向$n";
		// The flag picks the actor. True fills $N and $w from p1 and $n from p2, and false swaps
		// them.
		assertEquals("[张三]举起" + page.p1.weapon + "打向[李四]", page.checkContent(line, true));
		assertEquals("[李四]举起" + page.p2.weapon + "打向[张三]", page.checkContent(line, false));
	}
}
