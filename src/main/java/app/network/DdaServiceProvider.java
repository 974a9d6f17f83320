/*
 * Supplies a DDAService that the shared RetrofitServiceFactory creates from the given Retrofit,
 * with Dagger's check throwing on null.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.payment.DDAService;

import retrofit2.Retrofit;

public abstract class DdaServiceProvider implements Factory<DDAService> {
   public static DDAService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createDDAService(retrofit));
   }
}
