package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.BeforeLoginService;

import retrofit2.Retrofit;

public abstract class BeforeLoginServiceProvider implements ProviderModule {

   /**
    * The caller's choice of Retrofit decides which configured client backs this service.
    */
   public static BeforeLoginService provide(Retrofit retrofit) {
      return (BeforeLoginService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createBeforeLoginService(retrofit));
   }
}
