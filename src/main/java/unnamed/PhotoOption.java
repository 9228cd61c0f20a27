package unnamed;

/**
 * Feature options that carry a photo of their own.
 */
public interface PhotoOption extends Param {
}
