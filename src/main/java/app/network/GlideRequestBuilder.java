/*
 * Narrows the return type of Glide's fluent request-building methods so chained calls stay typed
 * as GlideRequestBuilder. Each override calls the superclass method and casts what it returns,
 * adding no behaviour of its own. Instances are created by GlideRequestManager.as, so a chain
 * started from that manager keeps this type throughout. Every cast assumes the superclass hands
 * back this builder or a copy of the same runtime class; a plain RequestBuilder coming back would
 * throw ClassCastException.
 */
package app.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class GlideRequestBuilder extends com.bumptech.glide.RequestBuilder implements Cloneable {

   /**
    * Package-private, so builders are made inside app.network, as GlideRequestManager.as does;
    * transcodeClass is the resource type the finished request produces.
    */
   GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public GlideRequestBuilder centerInside() {
      return (GlideRequestBuilder)super.centerInside();
   }

   @Override
   public GlideRequestBuilder load(String string) {
      return (GlideRequestBuilder)super.load(string);
   }

   @Override
   public GlideRequestBuilder diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy value) {
      return (GlideRequestBuilder)super.diskCacheStrategy(value);
   }

   @Override
   public GlideRequestBuilder downsample(DownsampleStrategy strategy) {
      return (GlideRequestBuilder)super.downsample(strategy);
   }

   @Override
   public GlideRequestBuilder circleCrop() {
      return (GlideRequestBuilder)super.circleCrop();
   }

   @Override
   public GlideRequestBuilder transform(com.bumptech.glide.load.Transformation value) {
      return (GlideRequestBuilder)super.transform(value);
   }

   @Override
   public GlideRequestBuilder skipMemoryCache(boolean enabled) {
      return (GlideRequestBuilder)super.skipMemoryCache(enabled);
   }

   @Override
   public GlideRequestBuilder centerCrop() {
      return (GlideRequestBuilder)super.centerCrop();
   }

   @Override
   public GlideRequestBuilder override(int width, int height) {
      // Fixes the target size in pixels instead of the view's measured size, e.g. override(200,
      // 100) loads at 200 by 100.
      return (GlideRequestBuilder)super.override(width, height);
   }

   @Override
   public GlideRequestBuilder priority(Priority priority) {
      return (GlideRequestBuilder)super.priority(priority);
   }

   @Override
   public GlideRequestBuilder set(com.bumptech.glide.load.Option key, Object value) {
      return (GlideRequestBuilder)super.set(key, value);
   }

   @Override
   public GlideRequestBuilder signature(com.bumptech.glide.load.Key value) {
      return (GlideRequestBuilder)super.signature(value);
   }

   @Override
   public GlideRequestBuilder sizeMultiplier(float multiplier) {
      // Scales the target size, e.g. 0.5 on a 400 by 300 target loads at 200 by 150.
      return (GlideRequestBuilder)super.sizeMultiplier(multiplier);
   }

   @Override
   public GlideRequestBuilder useAnimationPool(boolean enabled) {
      return (GlideRequestBuilder)super.useAnimationPool(enabled);
   }

   @Override
   public GlideRequestBuilder listener(com.bumptech.glide.request.RequestListener listener) {
      return (GlideRequestBuilder)super.listener(listener);
   }

   @Override
   public GlideRequestBuilder clone() {
      // Copies the builder so one configured chain can be branched; the cast relies on the copy
      // keeping this runtime class.
      return (GlideRequestBuilder)super.clone();
   }

   @Override
   public GlideRequestBuilder decode(Class resourceClass) {
      return (GlideRequestBuilder)super.decode(resourceClass);
   }

   @Override
   public GlideRequestBuilder error(com.bumptech.glide.RequestBuilder requestBuilder) {
      // The fallback is a full builder of its own, so it carries its own model and options and
      // runs only when this request fails.
      return (GlideRequestBuilder)super.error(requestBuilder);
   }

   @Override
   public GlideRequestBuilder thumbnail(com.bumptech.glide.RequestBuilder requestBuilder) {
      return (GlideRequestBuilder)super.thumbnail(requestBuilder);
   }

   @Override
   public GlideRequestBuilder transition(com.bumptech.glide.TransitionOptions transitionOptions) {
      return (GlideRequestBuilder)super.transition(transitionOptions);
   }

   @Override
   public GlideRequestBuilder dontAnimate() {
      return (GlideRequestBuilder)super.dontAnimate();
   }

   @Override
   public GlideRequestBuilder fitCenter() {
      return (GlideRequestBuilder)super.fitCenter();
   }

   @Override
   public GlideRequestBuilder addListener(com.bumptech.glide.request.RequestListener listener) {
      return (GlideRequestBuilder)super.addListener(listener);
   }

   @Override
   public GlideRequestBuilder load(Drawable drawable) {
      return (GlideRequestBuilder)super.load(drawable);
   }

   @Override
   public GlideRequestBuilder load(Object model) {
      // Catch-all for models without a dedicated overload; Java picks the String, Drawable,
      // Integer or Bitmap version whenever the argument's static type matches one.
      return (GlideRequestBuilder)super.load(model);
   }

   @Override
   public GlideRequestBuilder load(Integer resourceId) {
      // Taken for resource ids; an int argument boxes and selects this overload over load(Object)
      // as the more specific one.
      return (GlideRequestBuilder)super.load(resourceId);
   }

   @Override
   public GlideRequestBuilder load(Bitmap bitmap) {
      return (GlideRequestBuilder)super.load(bitmap);
   }

   @Override
   public GlideRequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions options) {
      // Merges the given options into this builder's own, with values set in the argument
      // replacing the current ones.
      return (GlideRequestBuilder)super.apply(options);
   }
}
