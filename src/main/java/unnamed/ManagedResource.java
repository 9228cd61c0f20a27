/*
 * Gives a coroutine context AutoCloseable behaviour, so closing it cancels the context's job and
 * with it the coroutines launched in this scope.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class ManagedResource implements AutoCloseable, CoroutineScope {
   public final CoroutineContext coroutineContext;

   public ManagedResource(CoroutineContext coroutineContext) {
      super();
      // getClass() throws a NullPointerException at construction if the context is null.
      coroutineContext.getClass();
      this.coroutineContext = coroutineContext;
   }

   @Override
   public void close() {
      JobKt.cancel(this.coroutineContext, null);
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.coroutineContext;
   }
}
