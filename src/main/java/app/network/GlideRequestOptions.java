package app.network;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Each override only narrows the return type so chained calls keep GlideRequestOptions, and the
 * behaviour stays in the superclass. The casts hold only while the superclass returns this object
 * or a copy of the same class.
 */
public final class GlideRequestOptions extends p4.e_2 implements Cloneable {

   @Override
   public GlideRequestOptions f(a4.a_2 value) {
      return (GlideRequestOptions)super.f(value);
   }

   @Override
   public GlideRequestOptions downsample(DownsampleStrategy strategy) {
      return (GlideRequestOptions)super.downsample(strategy);
   }

   @Override
   public GlideRequestOptions N() {
      return (GlideRequestOptions)super.N();
   }

   @Override
   public GlideRequestOptions f0(Y3.g_2 value) {
      return (GlideRequestOptions)super.f0(value);
   }

   @Override
   public GlideRequestOptions j0(boolean enabled) {
      return (GlideRequestOptions)super.j0(enabled);
   }

   @Override
   public GlideRequestOptions R() {
      return (GlideRequestOptions)super.R();
   }

   @Override
   public GlideRequestOptions override(int width, int height) {
      return (GlideRequestOptions)super.override(width, height);
   }

   @Override
   public GlideRequestOptions priority(Priority priority) {
      return (GlideRequestOptions)super.priority(priority);
   }

   @Override
   public GlideRequestOptions b0(Y3.c_2 key, Object value) {
      return (GlideRequestOptions)super.b0(key, value);
   }

   @Override
   public GlideRequestOptions c0(Y3.b_2 value) {
      return (GlideRequestOptions)super.c0(value);
   }

   @Override
   public GlideRequestOptions sizeMultiplier(float multiplier) {
      return (GlideRequestOptions)super.sizeMultiplier(multiplier);
   }

   @Override
   public GlideRequestOptions e0(boolean enabled) {
      return (GlideRequestOptions)super.e0(enabled);
   }

   @Override
   public GlideRequestOptions c() {
      return (GlideRequestOptions)super.c();
   }

   /**
    * A copy that is not a GlideRequestOptions would fail this cast with ClassCastException.
    */
   @Override
   public GlideRequestOptions clone() {
      return (GlideRequestOptions)super.clone();
   }

   @Override
   public GlideRequestOptions decode(Class resourceClass) {
      return (GlideRequestOptions)super.decode(resourceClass);
   }

   @Override
   public GlideRequestOptions h() {
      return (GlideRequestOptions)super.h();
   }

   @Override
   public GlideRequestOptions P() {
      return (GlideRequestOptions)super.P();
   }

   @Override
   public GlideRequestOptions Q() {
      return (GlideRequestOptions)super.Q();
   }

   /**
    * Options merged in from any type still come back typed as this class, so chaining continues.
    */
   @Override
   public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions options) {
      return (GlideRequestOptions)super.apply(options);
   }
}
