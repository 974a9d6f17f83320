/*
 * Supplies a TollTagService created by the shared RetrofitServiceFactory from the given Retrofit;
 * Dagger's check throws on null.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.TollTagService;

import retrofit2.Retrofit;

public abstract class TollTagServiceProvider implements Factory<TollTagService> {

   public static TollTagService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createTollTagService(retrofit));
   }
}
