/*
 * Supplies an ApiAccessTokenService built by the shared RetrofitServiceFactory from the given
 * Retrofit; Dagger's null check throws if the factory returns null.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.ApiAccessTokenService;

import retrofit2.Retrofit;

public abstract class AccessTokenServiceProvider implements Factory<ApiAccessTokenService> {
   public static ApiAccessTokenService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createApiAccessTokenService(retrofit));
   }
}
