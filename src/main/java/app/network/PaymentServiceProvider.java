package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.payment.PaymentService;

import retrofit2.Retrofit;

public abstract class PaymentServiceProvider implements ProviderModule {
   /**
    * The caller's Retrofit instance backs the created service, which comes from the shared
    * factory.
    */
   public static PaymentService provide(Retrofit retrofit) {
      return (PaymentService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createPaymentService(retrofit));
   }
}
