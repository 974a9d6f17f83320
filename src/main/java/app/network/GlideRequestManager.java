package app.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GlideRequestManager extends com.bumptech.glide.RequestManager {

   public GlideRequestManager(com.bumptech.glide.Glide glide, m4.l_2 lifecycle, m4.q_2 treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   /**
    * Options of any other type are first copied into a new GlideRequestOptions, so what reaches
    * the superclass here is always that type.
    */
   @Override
   protected void A(p4.e_2 options) {
      if(options instanceof GlideRequestOptions) {
         super.A(options);
      } else {
         super.A((new GlideRequestOptions()).apply(options));
      }
   }

   @Override
   public GlideRequestBuilder as(Class resourceClass) {
      return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
   }

   @Override
   public GlideRequestBuilder o() {
      return (GlideRequestBuilder)super.o();
   }

   @Override
   public GlideRequestBuilder load(Bitmap bitmap) {
      return (GlideRequestBuilder)super.load(bitmap);
   }

   @Override
   public GlideRequestBuilder load(Drawable drawable) {
      return (GlideRequestBuilder)super.load(drawable);
   }

   @Override
   public GlideRequestBuilder load(String string) {
      return (GlideRequestBuilder)super.load(string);
   }

   @Override
   public GlideRequestBuilder g() {
      return (GlideRequestBuilder)super.g();
   }

   @Override
   public GlideRequestBuilder i() {
      return (GlideRequestBuilder)super.i();
   }
}
