package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.ApiAccessTokenService;

import retrofit2.Retrofit;

public abstract class AccessTokenServiceProvider implements ProviderModule {
   /**
    * Takes its client settings from the given Retrofit, and any null result is passed through
    * ProviderChecks.requireNonNull.
    */
   public static ApiAccessTokenService provide(Retrofit retrofit) {
      return (ApiAccessTokenService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createApiAccessTokenService(retrofit));
   }
}
