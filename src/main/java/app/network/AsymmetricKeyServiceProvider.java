package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.AsymmetricKeyService;

import retrofit2.Retrofit;

public abstract class AsymmetricKeyServiceProvider implements ProviderModule {
   /**
    * Built from the Retrofit passed in, and the result goes through ProviderChecks.requireNonNull.
    */
   public static AsymmetricKeyService provide(Retrofit retrofit) {
      return (AsymmetricKeyService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createAsymmetricKeyService(retrofit));
   }
}
