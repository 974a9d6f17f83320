/*
 * Creates a RefreshSessionTokenService from a given Retrofit through the shared factory;
 * RefreshRetrofitProvider takes such a service as input, so one must exist before that Retrofit is
 * built.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.RefreshSessionTokenService;

import retrofit2.Retrofit;

public abstract class RefreshSessionTokenServiceProvider implements Factory<RefreshSessionTokenService> {

   public static RefreshSessionTokenService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createRefreshSessionTokenService(retrofit));
   }
}
