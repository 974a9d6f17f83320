/*
 * Supplies an OnlineServeyService through createSurveyService on the given Retrofit, unlike
 * OnlineSurveyServiceProvider's createOnlineSurveyService; a null result makes Dagger throw.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.OnlineServeyService;

import retrofit2.Retrofit;

public abstract class SurveyServiceProvider implements Factory<OnlineServeyService> {

   public static OnlineServeyService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createSurveyService(retrofit));
   }
}
