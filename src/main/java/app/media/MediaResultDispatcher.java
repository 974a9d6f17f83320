package app.media;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MediaResultDispatcher {
  public static final Map pendingRequests = new ConcurrentHashMap();
  public static long lastRequestTime = -1L;

  // Removes the pending entry for the key and hands it on.
  public static void dispatchResult(String key, int resultCode, String resultData, Bundle extras) {
    // An absent key passes null on; a null key makes ConcurrentHashMap throw NullPointerException.
    android.support.v4.media.session.b_2.a(pendingRequests.remove(key));
  }
}
