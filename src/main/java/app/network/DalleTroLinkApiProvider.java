package app.network;

import app.dalletro.api.DalleTroLinkApi;
import app.di.ProviderChecks;
import app.di.ProviderModule;

import retrofit2.Retrofit;

public abstract class DalleTroLinkApiProvider implements ProviderModule {
   /**
    * Created from the given Retrofit, which decides the client this API uses.
    */
   public static DalleTroLinkApi provide(Retrofit retrofit) {
      return (DalleTroLinkApi)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createUserService(retrofit));
   }
}
