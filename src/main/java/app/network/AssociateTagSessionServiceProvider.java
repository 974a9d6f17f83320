package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.AssociateTagSessionService;

import retrofit2.Retrofit;

public abstract class AssociateTagSessionServiceProvider implements ProviderModule {
   /**
    * The provided instance comes from the shared factory and depends on the given Retrofit.
    */
   public static AssociateTagSessionService provide(Retrofit retrofit) {
      return (AssociateTagSessionService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createAssociateTagSessionService(retrofit));
   }
}
