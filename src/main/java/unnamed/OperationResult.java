package unnamed;

/** The result of an operation (Failure2 is its failure); named apart from kotlin.Result. */
public interface OperationResult {
}
