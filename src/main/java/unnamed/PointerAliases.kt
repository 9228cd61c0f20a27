package unnamed

// The names the gesture code gives a pointer-input handler's scope: all one PointerScopeImpl.
typealias PointerScope = PointerScopeImpl
typealias PointerAwaitScope = PointerScopeImpl
typealias EventScope = PointerScopeImpl
typealias StateOwner = PointerScopeImpl

// The gesture callbacks, as the Kotlin function types they are.
typealias FunctionBase = Function<*>
typealias OneArgFunction = (Any?) -> Unit
typealias NoArgFunction = () -> Unit
typealias StopCallback = () -> Unit
typealias CancelCallback = () -> Unit
typealias TapCallback = (OffsetBox) -> Unit
typealias PressHandler = suspend PressScope.(OffsetBox) -> Unit
typealias ValueProducer = suspend () -> Any?
typealias ResultHolder = Ref
typealias SelectionState = Ref

/** Ref's element under the name the gesture code reads and writes. */
var Ref.value: Any?
    get() = element
    set(value) {
        element = value
    }
