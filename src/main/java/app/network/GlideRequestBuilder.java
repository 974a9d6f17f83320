package app.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Typed layer over Glide's RequestBuilder in which the overrides only narrow return types, so
 * chains stay GlideRequestBuilder. Every cast relies on the superclass returning this builder or a
 * copy of the same class, and otherwise ClassCastException reaches the caller.
 */
public class GlideRequestBuilder extends com.bumptech.glide.RequestBuilder implements Cloneable {

   /**
    * This constructor is package-private. GlideRequestManager.as creates the instances and passes
    * the transcode class.
    */
   GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public GlideRequestBuilder h() {
      return (GlideRequestBuilder)super.h();
   }

   /**
    * The String, Integer and Bitmap load overloads all return this same builder type, so chaining
    * after any of them keeps the subtype.
    */
   @Override
   public GlideRequestBuilder load(String string) {
      return (GlideRequestBuilder)super.load(string);
   }

   @Override
   public GlideRequestBuilder f(a4.a_2 value) {
      return (GlideRequestBuilder)super.f(value);
   }

   @Override
   public GlideRequestBuilder downsample(DownsampleStrategy strategy) {
      return (GlideRequestBuilder)super.downsample(strategy);
   }

   @Override
   public GlideRequestBuilder N() {
      return (GlideRequestBuilder)super.N();
   }

   @Override
   public GlideRequestBuilder f0(Y3.g_2 value) {
      return (GlideRequestBuilder)super.f0(value);
   }

   @Override
   public GlideRequestBuilder j0(boolean enabled) {
      return (GlideRequestBuilder)super.j0(enabled);
   }

   @Override
   public GlideRequestBuilder R() {
      return (GlideRequestBuilder)super.R();
   }

   @Override
   public GlideRequestBuilder override(int width, int height) {
      return (GlideRequestBuilder)super.override(width, height);
   }

   @Override
   public GlideRequestBuilder priority(Priority priority) {
      return (GlideRequestBuilder)super.priority(priority);
   }

   @Override
   public GlideRequestBuilder b0(Y3.c_2 key, Object value) {
      return (GlideRequestBuilder)super.b0(key, value);
   }

   @Override
   public GlideRequestBuilder c0(Y3.b_2 value) {
      return (GlideRequestBuilder)super.c0(value);
   }

   @Override
   public GlideRequestBuilder sizeMultiplier(float multiplier) {
      return (GlideRequestBuilder)super.sizeMultiplier(multiplier);
   }

   @Override
   public GlideRequestBuilder e0(boolean enabled) {
      return (GlideRequestBuilder)super.e0(enabled);
   }

   @Override
   public GlideRequestBuilder y0(p4.d_2 listener) {
      return (GlideRequestBuilder)super.y0(listener);
   }

   /**
    * Copying must keep the runtime class, or this cast throws.
    */
   @Override
   public GlideRequestBuilder clone() {
      return (GlideRequestBuilder)super.clone();
   }

   @Override
   public GlideRequestBuilder decode(Class resourceClass) {
      return (GlideRequestBuilder)super.decode(resourceClass);
   }

   @Override
   public GlideRequestBuilder q0(com.bumptech.glide.RequestBuilder requestBuilder) {
      return (GlideRequestBuilder)super.q0(requestBuilder);
   }

   @Override
   public GlideRequestBuilder I0(com.bumptech.glide.RequestBuilder requestBuilder) {
      return (GlideRequestBuilder)super.I0(requestBuilder);
   }

   @Override
   public GlideRequestBuilder transition(com.bumptech.glide.TransitionOptions transitionOptions) {
      return (GlideRequestBuilder)super.transition(transitionOptions);
   }

   @Override
   public GlideRequestBuilder P() {
      return (GlideRequestBuilder)super.P();
   }

   @Override
   public GlideRequestBuilder Q() {
      return (GlideRequestBuilder)super.Q();
   }

   @Override
   public GlideRequestBuilder k0(p4.d_2 listener) {
      return (GlideRequestBuilder)super.k0(listener);
   }

   @Override
   public GlideRequestBuilder A0(Drawable drawable) {
      return (GlideRequestBuilder)super.A0(drawable);
   }

   @Override
   public GlideRequestBuilder C0(Object model) {
      return (GlideRequestBuilder)super.C0(model);
   }

   @Override
   public GlideRequestBuilder load(Integer resourceId) {
      return (GlideRequestBuilder)super.load(resourceId);
   }

   @Override
   public GlideRequestBuilder load(Bitmap bitmap) {
      return (GlideRequestBuilder)super.load(bitmap);
   }

   /**
    * Applied options come back on a GlideRequestBuilder, so callers can keep chaining typed calls.
    */
   @Override
   public GlideRequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions options) {
      return (GlideRequestBuilder)super.apply(options);
   }
}
