package progress;

/**
 * Told when a background database job has finished.
 */
public interface ProgressListener {
    /**
     * Which thread calls this depends on the job that finishes.
     */
    void onFinished();
}
