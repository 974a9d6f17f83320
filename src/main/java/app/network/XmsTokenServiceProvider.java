package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.XMSTokenService;

import retrofit2.Retrofit;

public abstract class XmsTokenServiceProvider implements ProviderModule {
   /**
    * Built from the given Retrofit, and the factory result is checked by ProviderChecks.
    */
   public static XMSTokenService provide(Retrofit retrofit) {
      return (XMSTokenService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createXMSTokenService(retrofit));
   }
}
