package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.OnlineServeyService;

import retrofit2.Retrofit;

public abstract class OnlineSurveyServiceProvider implements ProviderModule {
   /**
    * Returns the same type as SurveyServiceProvider but through createOnlineSurveyService, so
    * callers injecting by type must distinguish them.
    */
   public static OnlineServeyService provide(Retrofit retrofit) {
      return (OnlineServeyService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createOnlineSurveyService(retrofit));
   }
}
