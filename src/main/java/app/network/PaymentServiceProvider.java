/*
 * Supplies a PaymentService built by the shared RetrofitServiceFactory from the given Retrofit,
 * with Dagger's check rejecting a null result.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.payment.PaymentService;

import retrofit2.Retrofit;

public abstract class PaymentServiceProvider implements Factory<PaymentService> {
   public static PaymentService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createPaymentService(retrofit));
   }
}
