/*
 * Supplies a PaymentManagementService built by the shared RetrofitServiceFactory from the given
 * Retrofit; Dagger's null check throws if the factory returns null.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.payment.PaymentManagementService;

import retrofit2.Retrofit;

public abstract class PaymentManagementServiceProvider implements Factory<PaymentManagementService> {

   public static PaymentManagementService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createPaymentManagementService(retrofit));
   }
}
