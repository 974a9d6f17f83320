package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.TollTagService;

import retrofit2.Retrofit;

public abstract class TollTagServiceProvider implements ProviderModule {

   /**
    * Built from the caller's Retrofit through the shared factory and checked by ProviderChecks.
    */
   public static TollTagService provide(Retrofit retrofit) {
      return (TollTagService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createTollTagService(retrofit));
   }
}
