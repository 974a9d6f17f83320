/*
 * Picks a camera preview size by ranking the candidates with a score that a subclass defines
 * against the viewfinder size, then taking the top one.
 */
package app.camera;

import android.graphics.Rect;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.size.CameraSize;

public abstract class PreviewSizeSorter {
  private static final String TAG = "n";

  // Sorts the sizes by their score against the desired size, highest score first.
  public List sortSizes(List list, final CameraSize desired) {
    if (desired == null) {
      return list;
    }
    Collections.sort(list, new Comparator<CameraSize>() {
      public int compare(CameraSize first, CameraSize second) {
        float firstScore = PreviewSizeSorter.this.getScore(first, desired);
        // Comparing second's score to first's gives descending order: with scores 0.9 and 0.4, the
        // 0.9 size comes first.
        return Float.compare(PreviewSizeSorter.this.getScore(second, desired), firstScore);
      }
    });
    return list;
  }

  protected abstract float getScore(CameraSize size, CameraSize desired);

  public abstract Rect scalePreview(CameraSize previewSize, CameraSize viewfinderSize);

  public CameraSize getBestPreviewSize(List list, CameraSize viewfinderSize) {
    List sorted = sortSizes(list, viewfinderSize);
    String tag = TAG;
    Log.i(tag, "Viewfinder size: " + viewfinderSize);
    Log.i(tag, "Preview in order of preference: " + sorted);
    // An empty list throws here, and a null viewfinder size returns the list's own first element.
    return (CameraSize) sorted.get(0);
  }
}
