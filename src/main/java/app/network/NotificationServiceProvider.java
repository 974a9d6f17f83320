package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.service.remote.api.NotificationService;

import retrofit2.Retrofit;

public abstract class NotificationServiceProvider implements ProviderModule {
   /**
    * The Retrofit passed in decides which configured client the notification service uses.
    */
   public static NotificationService provide(Retrofit retrofit) {
      return (NotificationService)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createNotificationService(retrofit));
   }
}
