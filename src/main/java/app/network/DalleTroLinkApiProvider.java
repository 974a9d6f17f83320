/*
 * Supplies a DalleTroLinkApi by calling the factory's createUserService with the given Retrofit;
 * Dagger throws if that returns null.
 */
package app.network;

import app.dalletro.api.DalleTroLinkApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class DalleTroLinkApiProvider implements Factory<DalleTroLinkApi> {
   public static DalleTroLinkApi provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createUserService(retrofit));
   }
}
