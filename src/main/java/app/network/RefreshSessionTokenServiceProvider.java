package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.RefreshSessionTokenService;

import retrofit2.Retrofit;

public abstract class RefreshSessionTokenServiceProvider implements ProviderModule {

   /**
    * Which Retrofit is passed in decides the client the refresh service is built on.
    */
   public static RefreshSessionTokenService provide(Retrofit retrofit) {
      return (RefreshSessionTokenService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createRefreshSessionTokenService(retrofit));
   }
}
