// Stand-in for the youmi ad SDK (net.youmi.android), which no registry serves: it fetches and
// shows no ads. Only the member that fightPage calls is here.
package net.youmi.android;

import android.content.Context;

public class AdManager {
	/**
	 * init ignores every argument and starts no ad loading, unlike the youmi SDK.
	 */
	public static void init(Context context, String appId, String appSecret, int refreshSeconds, boolean testMode) {
	}
}
