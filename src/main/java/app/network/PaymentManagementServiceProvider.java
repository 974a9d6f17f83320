package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.payment.PaymentManagementService;

import retrofit2.Retrofit;

public abstract class PaymentManagementServiceProvider implements ProviderModule {

   /**
    * The service is created from the Retrofit passed in, so the caller picks the backing client.
    */
   public static PaymentManagementService provide(Retrofit retrofit) {
      return (PaymentManagementService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createPaymentManagementService(retrofit));
   }
}
