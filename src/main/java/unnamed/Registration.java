package unnamed;

/** A registration handed to a callback factory. */
public interface Registration {}
