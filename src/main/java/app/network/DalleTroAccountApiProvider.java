/*
 * Supplies a DalleTroAccountApi from the factory's createDeviceService applied to the given
 * Retrofit, rejecting a null result through Dagger's check.
 */
package app.network;

import app.dalletro.api.DalleTroAccountApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class DalleTroAccountApiProvider implements Factory<DalleTroAccountApi> {

   public static DalleTroAccountApi provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createDeviceService(retrofit));
   }
}
