package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.ApiService;

import retrofit2.Retrofit;

public abstract class ApiServiceProvider implements ProviderModule {

   /**
    * The service comes from whichever Retrofit instance the caller supplies.
    */
   public static ApiService provide(Retrofit retrofit) {
      return (ApiService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createApiService(retrofit));
   }
}
