/*
 * On each broadcast, such as the service's repeating alarm, builds a fresh ad controller and loads
 * a notification ad and an icon ad.
 */
package com.torlatia.greencolor.tree.golocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

public class BReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AdController mycontroller = new AdController(context, "YOUR_AD_APP_ID");
		mycontroller.loadNotification();
		mycontroller.loadIcon();
	}
}
