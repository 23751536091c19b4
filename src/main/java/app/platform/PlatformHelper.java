/*
 * Stateless static wrappers that forward straight to Android platform calls: setting a named trace
 * counter, enabling TLS session tickets on a socket, and binding a service whose callbacks run on
 * an executor.
 */
package app.platform;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ssl.SSLSockets;
import android.os.Trace;

import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class PlatformHelper {

	public static void setTraceCounter(long mLastTraceSentValue, String counterName){
		Trace.setCounter(counterName, mLastTraceSentValue);
	}


	public static void enableSessionTickets(SSLSocket largeChainedSSLSocket) {
		SSLSockets.setUseSessionTickets(largeChainedSSLSocket, true);
	}


	public static boolean bindServiceWithFlags(int fnVal, Context context, Intent intent, ServiceConnection chromeWebSandboxServiceConnection, Executor executor) {
		// The flags come first in this helper's parameters but go second in the call, after the
		// intent.
		return context.bindService(
			intent, fnVal, executor, chromeWebSandboxServiceConnection
		);
	}

}
