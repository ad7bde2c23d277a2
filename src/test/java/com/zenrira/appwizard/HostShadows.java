/*
 * Robolectric shadows that let MainActivity's tabs behave as they do on a device. Empty TabHost
 * and TabSpec shadows let the real framework code run. Package-monitor registration and the
 * SDK-sandbox intent check are replaced with no-ops that return fixed results.
 */
package com.zenrira.appwizard;

import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Adjusts Robolectric, the app's host here, so that MainActivity's tabs run as on a device.
 */
public class HostShadows {

	/** Robolectric's own TabHost shadow never starts a tab's activity: the real TabHost does. */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	/**
	 * No methods are shadowed here, so the real TabSpec code runs and works with RealTabHost to
	 * start each tab's activity.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/**
	 * Robolectric's package manager cannot register package monitors, which the share menus'
	 * ShareActionProvider asks for; no packages change here, so there is nothing to watch.
	 */
	@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
	public static class NoPackageMonitor {
		/**
		 * Registration does nothing, so the share menus can be built without the package manager
		 * support that Robolectric lacks.
		 */
		@Implementation
		protected void register(android.content.Context context, android.os.UserHandle user, android.os.Handler handler) {
		}
	}

	/** Its context is null under Robolectric; no intent here is for the SDK sandbox. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		/**
		 * Always returns false, so each started intent is treated as an ordinary activity intent.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(android.content.Context context, Intent intent) {
			return false;
		}
	}
}
