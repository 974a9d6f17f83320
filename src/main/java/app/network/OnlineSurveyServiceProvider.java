/*
 * Supplies an OnlineServeyService through the factory's createOnlineSurveyService;
 * SurveyServiceProvider yields the same type but through createSurveyService instead.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.OnlineServeyService;

import retrofit2.Retrofit;

public abstract class OnlineSurveyServiceProvider implements Factory<OnlineServeyService> {
   public static OnlineServeyService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createOnlineSurveyService(retrofit));
   }
}
