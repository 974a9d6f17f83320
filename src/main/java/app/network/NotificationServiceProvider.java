/*
 * Supplies a NotificationService created by the shared RetrofitServiceFactory from the given
 * Retrofit; Dagger's check throws on a null result.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.service.remote.api.NotificationService;

import retrofit2.Retrofit;

public abstract class NotificationServiceProvider implements Factory<NotificationService> {
   public static NotificationService provide(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createNotificationService(retrofit));
   }
}
