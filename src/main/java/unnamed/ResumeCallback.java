package unnamed;

/** Resumes a waiting caller with a value. */
public interface ResumeCallback {
    void resume(Object value);
}
