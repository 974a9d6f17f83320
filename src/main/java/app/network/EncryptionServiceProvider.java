package app.network;

import app.di.ProviderChecks;
import app.di.ProviderModule;

import com.calrevo.ffts.utils.encryption.RequestSigner;

public abstract class EncryptionServiceProvider implements ProviderModule {

   /**
    * Takes no inputs, and the signer comes from the shared factory instance.
    */
   public static RequestSigner provide() {
      return (RequestSigner)ProviderChecks.requireNonNull(RetrofitServiceFactory.INSTANCE.createEncryptionHelper());
   }
}
