package unnamed;

public final class ManagedResource implements AutoCloseable, ResourceHolder {
   public final Resource resource;

   public ManagedResource(Resource resource) {
      super();
      resource.getClass();
      this.resource = resource;
   }

   @Override
   public void close() {
      ResourceUtils.release(this.resource, null);
   }

   @Override
   public Resource getResource() {
      return this.resource;
   }
}
