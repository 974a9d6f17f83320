package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.OnlineServeyService;

import retrofit2.Retrofit;

public abstract class SurveyServiceProvider implements ProviderModule {

   /**
    * Returns the same type as OnlineSurveyServiceProvider but through createSurveyService, so
    * by-type injection is ambiguous.
    */
   public static OnlineServeyService provide(Retrofit retrofit) {
      return (OnlineServeyService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createSurveyService(retrofit));
   }
}
