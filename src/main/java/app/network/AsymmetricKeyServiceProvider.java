/*
 * Supplies an AsymmetricKeyService that the shared RetrofitServiceFactory builds from the given
 * Retrofit; Dagger's check throws if that returns null.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.AsymmetricKeyService;

import retrofit2.Retrofit;

public abstract class AsymmetricKeyServiceProvider implements Factory<AsymmetricKeyService> {
   public static AsymmetricKeyService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createAsymmetricKeyService(retrofit));
   }
}
