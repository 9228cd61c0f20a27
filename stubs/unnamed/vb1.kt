// kotlinx's FlowCollector under the obfuscated name the decompiled code uses.
package unnamed

typealias vb1 = kotlinx.coroutines.flow.FlowCollector<Any?>
