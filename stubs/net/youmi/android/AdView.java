// Stand-in for the youmi ad SDK (net.youmi.android), which no registry serves: a plain placeholder
// bar where the ad banner would be. Only the member that fightPage calls is here.
package net.youmi.android;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	/**
	 * Shows a fixed 广告 label on dark grey where the youmi SDK's view would show a banner.
	 */
	public AdView(Context context) {
		super(context);
		setText("广告");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
	}
}
