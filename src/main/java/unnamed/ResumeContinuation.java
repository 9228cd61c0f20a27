package unnamed;

public final class ResumeContinuation extends Continuation2 {
   public int label;
   public Object result;
   public final InterstitialController owner;

   public ResumeContinuation(InterstitialController owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The result is stored first so it is in place when showPostGenerateAd is entered again with this
      // object.
      this.result = result;
      // Sets the sign bit of label and keeps its lower bits.
      this.label |= Integer.MIN_VALUE;
      return this.owner.showPostGenerateAd(this);
   }
}
