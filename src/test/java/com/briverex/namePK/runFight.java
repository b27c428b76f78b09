/*
 * Opens the launcher activity and types the names from the myname and enemyname system properties,
 * then clicks start. It builds the next page from the recorded intent. Every 100 ms it idles the
 * main looper and prints only the content lines not yet printed, until the title shows the end
 * marker. Finally it prints each fighter's name with its five bar values, then the result line.
 */
package com.briverex.namePK;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command, not part of the plain test run: plays one fight as the phone would and
 * prints it as it goes. mvn -q test -Dtest=runFight -Dmyname=... -Denemyname=...
 */
@RunWith(RobolectricTestRunner.class)
public class runFight {
	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity start = open(launch);
		((EditText) start.findViewById(R.id.inupt_myname)).setText(System.getProperty("myname"));
		((EditText) start.findViewById(R.id.input_enemyname)).setText(System.getProperty("enemyname"));
		start.findViewById(R.id.start).performClick();
		Activity fight = open(shadowOf(start).getNextStartedActivity());
		TextView title = (TextView) fight.findViewById(R.id.title);
		TextView content = (TextView) fight.findViewById(R.id.content);
		// Counts lines already written, so each pass prints only the new tail of the split
		// content. This works only while lines are appended and earlier ones stay unchanged.
		int printed = 0;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			String[] lines = content.getText().toString().split("\n");
			for (; printed < lines.length; printed++) {
				System.out.println(lines[printed]);
			}
			// The loop has no time limit; it ends only when the title contains the end marker.
			if (title.getText().toString().contains("战斗结束")) break;
			Thread.sleep(100);
		}
		System.out.println();
		printFighter(fight, R.id.name01, R.id.progressXL01, R.id.progressLL01, R.id.progressMJ01, R.id.progressZL01, R.id.progressRP01);
		printFighter(fight, R.id.name02, R.id.progressXL02, R.id.progressLL02, R.id.progressMJ02, R.id.progressZL02, R.id.progressRP02);
		System.out.println(((TextView) fight.findViewById(R.id.result)).getText());
	}

	private Activity open(Intent intent) throws ClassNotFoundException {
		// Resolves the activity class from the intent's component name, so one helper opens both
		// the launcher page and the page the click started. setup() runs create, start and resume.
		Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	private void printFighter(Activity fight, int name, int hp, int power, int agility, int wisdom, int rp) {
		System.out.println(((TextView) fight.findViewById(name)).getText() + "  血量 " + bar(fight, hp) + "  力量 " + bar(fight, power)
				+ "  敏捷 " + bar(fight, agility) + "  智力 " + bar(fight, wisdom) + "  人品 " + bar(fight, rp));
	}

	private int bar(Activity fight, int id) {
		return ((ProgressBar) fight.findViewById(id)).getProgress();
	}
}
