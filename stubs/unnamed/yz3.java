// Stand-in for an obfuscated library type: an owner holding a coroutine scope.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class yz3 {
    public CoroutineScope l;
}
