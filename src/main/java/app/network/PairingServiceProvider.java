package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.PairingService;

import retrofit2.Retrofit;

public abstract class PairingServiceProvider implements ProviderModule {

   /**
    * Built from the caller's Retrofit, and the factory result goes through
    * ProviderChecks.requireNonNull.
    */
   public static PairingService provide(Retrofit retrofit) {
      return (PairingService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createPairingService(retrofit));
   }
}
