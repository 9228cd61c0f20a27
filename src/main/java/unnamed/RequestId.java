package unnamed;

public final class RequestId {
    public final int value;

    public RequestId(int value) {
        this.value = value;
    }
}
