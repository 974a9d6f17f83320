package app.network;

import android.content.Context;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.RefreshSessionTokenService;

import retrofit2.Retrofit;

public abstract class RefreshRetrofitProvider implements ProviderModule {
   /**
    * Builds the session-token Retrofit around the given refresh service, which is one of several
    * Retrofit providers.
    */
   public static Retrofit provide(Context context, RefreshSessionTokenService refreshSessionTokenService) {
      return (Retrofit)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createSessionTokenRetrofit(context, refreshSessionTokenService));
   }
}
