/*
 * Holds shared static state for one service binding: a connection, a bound flag and a weak
 * reference.
 */
package app.media;

import android.content.ServiceConnection;

import java.lang.ref.WeakReference;

public abstract class ServiceBindingState {
  public static ServiceConnection serviceConnection;
  public static boolean bound;
  public static WeakReference weakReference;
}
