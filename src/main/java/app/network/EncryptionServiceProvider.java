/*
 * Supplies a RequestSigner from the factory's createEncryptionHelper, which takes no inputs; a
 * null result makes Dagger's check throw.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.calrevo.ffts.utils.encryption.RequestSigner;

public abstract class EncryptionServiceProvider implements Factory<RequestSigner> {

   public static RequestSigner provide() {
      return Preconditions.checkNotNullFromProvides(RetrofitServiceFactory.INSTANCE.createEncryptionHelper());
   }
}
