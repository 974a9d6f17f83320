package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.VehicleManagementService;

import retrofit2.Retrofit;

public abstract class VehicleManagementServiceProvider implements ProviderModule {

   /**
    * The Retrofit passed in determines the configured client that backs the vehicle management
    * service.
    */
   public static VehicleManagementService provide(Retrofit retrofit) {
      return (VehicleManagementService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createVehicleManagementService(retrofit));
   }
}
