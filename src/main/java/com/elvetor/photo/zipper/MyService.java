/*
 * A service that refuses binding by returning null from onBind, so it can only be started and
 * stopped.
 */
package com.elvetor.photo.zipper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MyService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
