package app.network;

import app.dalletro.api.DalleTroAccountApi;
import app.di.ProviderChecks;
import app.di.ProviderModule;

import retrofit2.Retrofit;

public abstract class DalleTroAccountApiProvider implements ProviderModule {

   /**
    * The API is built from the Retrofit passed in, and its result is checked by ProviderChecks.
    */
   public static DalleTroAccountApi provide(Retrofit retrofit) {
      return (DalleTroAccountApi)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createDeviceService(retrofit));
   }
}
