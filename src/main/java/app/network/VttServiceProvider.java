/*
 * Supplies a VTTService created by the shared factory from the given Retrofit; Dagger's check
 * throws if that is null.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.VTTService;

import retrofit2.Retrofit;

public abstract class VttServiceProvider implements Factory<VTTService> {

   public static VTTService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createVTTService(retrofit));
   }
}
