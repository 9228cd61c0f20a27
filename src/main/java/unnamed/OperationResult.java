package unnamed;

/** The result of an operation (OperationFailure is its failure); named apart from kotlin.Result. */
public interface OperationResult {
}
