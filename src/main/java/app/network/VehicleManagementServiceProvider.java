/*
 * Supplies a VehicleManagementService that the shared RetrofitServiceFactory builds from the given
 * Retrofit, with Dagger's check throwing on a null result.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.VehicleManagementService;

import retrofit2.Retrofit;

public abstract class VehicleManagementServiceProvider implements Factory<VehicleManagementService> {

   public static VehicleManagementService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createVehicleManagementService(retrofit));
   }
}
