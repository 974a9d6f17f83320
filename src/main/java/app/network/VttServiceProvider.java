package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.VTTService;

import retrofit2.Retrofit;

public abstract class VttServiceProvider implements ProviderModule {

   /**
    * The service is created from whichever Retrofit instance the caller supplies.
    */
   public static VTTService provide(Retrofit retrofit) {
      return (VTTService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createVTTService(retrofit));
   }
}
