/*
 * Checks that the app's launcher entry is mainPage. It then checks that typing both names and
 * clicking start records an intent for fightPage carrying them as the myname and enemyname extras.
 * Robolectric records started activities instead of launching them, so getNextStartedActivity
 * returns the intent the click sent.
 */
package com.briverex.namePK.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.briverex.namePK.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class mainPageTest {
	@Test
	public void startOpensFightPageWithBothNames() {
		Context app = RuntimeEnvironment.getApplication();
		// Asking the package manager for the launch intent makes the test fail if the manifest's
		// launcher activity changes.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(mainPage.class.getName(), launch.getComponent().getClassName());
		mainPage page = Robolectric.buildActivity(mainPage.class, launch).setup().get();
		((EditText) page.findViewById(R.id.inupt_myname)).setText("张三");
		((EditText) page.findViewById(R.id.input_enemyname)).setText("李四");
		page.findViewById(R.id.start).performClick();

		Intent sent = shadowOf(page).getNextStartedActivity();
		assertEquals(fightPage.class.getName(), sent.getComponent().getClassName());
		assertEquals("张三", sent.getStringExtra("myname"));
		assertEquals("李四", sent.getStringExtra("enemyname"));
	}
}
