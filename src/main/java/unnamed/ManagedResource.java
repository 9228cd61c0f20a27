package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class ManagedResource implements AutoCloseable, CoroutineScope {
   public final CoroutineContext resource;

   public ManagedResource(CoroutineContext resource) {
      super();
      resource.getClass();
      this.resource = resource;
   }

   @Override
   public void close() {
      JobKt.cancel(this.resource, null);
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.resource;
   }
}
