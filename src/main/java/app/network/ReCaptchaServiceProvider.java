package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.ReCaptchaService;

import retrofit2.Retrofit;

public abstract class ReCaptchaServiceProvider implements ProviderModule {

   /**
    * Built from the given Retrofit, and the result goes through ProviderChecks.requireNonNull.
    */
   public static ReCaptchaService provide(Retrofit retrofit) {
      return (ReCaptchaService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createReCaptchaService(retrofit));
   }
}
