package unnamed;

/** What a content-capture event reports about a node. */
public enum CaptureEventType {
}
