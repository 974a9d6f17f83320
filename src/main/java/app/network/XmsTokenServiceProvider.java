/*
 * Supplies an XMSTokenService that the shared RetrofitServiceFactory builds from the given
 * Retrofit, rejecting null through Dagger's check.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.XMSTokenService;

import retrofit2.Retrofit;

public abstract class XmsTokenServiceProvider implements Factory<XMSTokenService> {
   public static XMSTokenService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createXMSTokenService(retrofit));
   }
}
