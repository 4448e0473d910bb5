/*
 * Runnable that requests frames at a fixed position between TaskTrace.start and stop, and reports
 * any throwable to the listener as a decode failure.
 */
package unnamed;

public final class TracedTask implements Runnable {

    public final StreamBase.State listener;
    public final int position;

    public TracedTask(StreamBase.State listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run() {
        TaskTrace.start();
        TaskTrace.link();
        try {
            listener.frameReader.requestFrames(position);
        } catch (Throwable e) {
            ((FrameDecoder.Listener) listener).onDecodeFailure(e);
        } finally {
            TaskTrace.stop();
        }
    }
}
