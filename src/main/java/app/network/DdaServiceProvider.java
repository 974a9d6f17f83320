package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.payment.DDAService;

import retrofit2.Retrofit;

public abstract class DdaServiceProvider implements ProviderModule {
   /**
    * The service is created from the given Retrofit through the shared factory instance.
    */
   public static DDAService provide(Retrofit retrofit) {
      return (DDAService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createDDAService(retrofit));
   }
}
