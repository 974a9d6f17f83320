/*
 * Request options whose overrides return GlideRequestOptions, so option chains keep this type and
 * GlideRequestManager can store them without rewrapping. Each method calls the superclass version
 * and casts the result; the class adds no state of its own. Being final, the casts only ever need
 * to match this exact type.
 */
package app.network;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

   @Override
   public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy value) {
      return (GlideRequestOptions)super.diskCacheStrategy(value);
   }

   @Override
   public GlideRequestOptions downsample(DownsampleStrategy strategy) {
      return (GlideRequestOptions)super.downsample(strategy);
   }

   @Override
   public GlideRequestOptions circleCrop() {
      return (GlideRequestOptions)super.circleCrop();
   }

   @Override
   public GlideRequestOptions transform(com.bumptech.glide.load.Transformation value) {
      return (GlideRequestOptions)super.transform(value);
   }

   @Override
   public GlideRequestOptions skipMemoryCache(boolean enabled) {
      return (GlideRequestOptions)super.skipMemoryCache(enabled);
   }

   @Override
   public GlideRequestOptions centerCrop() {
      return (GlideRequestOptions)super.centerCrop();
   }

   @Override
   public GlideRequestOptions override(int width, int height) {
      // Width and height are in pixels, e.g. override(200, 100) loads at 200 by 100 whatever the
      // target view measures.
      return (GlideRequestOptions)super.override(width, height);
   }

   @Override
   public GlideRequestOptions priority(Priority priority) {
      return (GlideRequestOptions)super.priority(priority);
   }

   @Override
   public GlideRequestOptions set(com.bumptech.glide.load.Option key, Object value) {
      return (GlideRequestOptions)super.set(key, value);
   }

   @Override
   public GlideRequestOptions signature(com.bumptech.glide.load.Key value) {
      return (GlideRequestOptions)super.signature(value);
   }

   @Override
   public GlideRequestOptions sizeMultiplier(float multiplier) {
      return (GlideRequestOptions)super.sizeMultiplier(multiplier);
   }

   @Override
   public GlideRequestOptions useAnimationPool(boolean enabled) {
      return (GlideRequestOptions)super.useAnimationPool(enabled);
   }

   @Override
   public GlideRequestOptions autoClone() {
      // After autoClone, changing these options works on a copy rather than this object, so every
      // cast in this class then relies on that copy keeping this class.
      return (GlideRequestOptions)super.autoClone();
   }

   @Override
   public GlideRequestOptions clone() {
      // Copies the options so a shared default set can be adjusted for one request without
      // changing it for other users.
      return (GlideRequestOptions)super.clone();
   }

   @Override
   public GlideRequestOptions decode(Class resourceClass) {
      return (GlideRequestOptions)super.decode(resourceClass);
   }

   @Override
   public GlideRequestOptions centerInside() {
      return (GlideRequestOptions)super.centerInside();
   }

   @Override
   public GlideRequestOptions dontAnimate() {
      return (GlideRequestOptions)super.dontAnimate();
   }

   @Override
   public GlideRequestOptions fitCenter() {
      return (GlideRequestOptions)super.fitCenter();
   }

   @Override
   public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions options) {
      // Merges another options object in, values set there replacing this object's;
      // GlideRequestManager.setRequestOptions relies on this to convert foreign options into a new
      // instance.
      return (GlideRequestOptions)super.apply(options);
   }
}
