/*
 * Supplies a PairingService that the shared RetrofitServiceFactory builds from the given Retrofit,
 * with Dagger throwing if it is null.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.PairingService;

import retrofit2.Retrofit;

public abstract class PairingServiceProvider implements Factory<PairingService> {

   public static PairingService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createPairingService(retrofit));
   }
}
