/*
 * Makes Glide hand out GlideRequestBuilder and GlideRequestOptions instead of the base types: as
 * creates the subclass builder and the remaining overrides cast the superclass result to it.
 */
package app.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class GlideRequestManager extends com.bumptech.glide.RequestManager {

   public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @Override
   protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
      // Options of another class are copied into a fresh GlideRequestOptions, so the stored
      // defaults are always the subclass and casts on them hold.
      if(options instanceof GlideRequestOptions) {
         super.setRequestOptions(options);
      } else {
         super.setRequestOptions((new GlideRequestOptions()).apply(options));
      }
   }

   @Override
   public GlideRequestBuilder as(Class resourceClass) {
      // Builds the subclass directly; the casts in asGif, asBitmap, asDrawable and load hold only
      // while the superclass creates those builders through this method.
      return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
   }

   @Override
   public GlideRequestBuilder asGif() {
      return (GlideRequestBuilder)super.asGif();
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
   public GlideRequestBuilder asBitmap() {
      return (GlideRequestBuilder)super.asBitmap();
   }

   @Override
   public GlideRequestBuilder asDrawable() {
      return (GlideRequestBuilder)super.asDrawable();
   }
}
