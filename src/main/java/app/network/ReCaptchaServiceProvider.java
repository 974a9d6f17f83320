/*
 * Supplies a ReCaptchaService that the shared RetrofitServiceFactory creates from the given
 * Retrofit; Dagger's check throws on a null result.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.ReCaptchaService;

import retrofit2.Retrofit;

public abstract class ReCaptchaServiceProvider implements Factory<ReCaptchaService> {

   public static ReCaptchaService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createReCaptchaService(retrofit));
   }
}
