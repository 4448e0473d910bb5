package unnamed;

public final class StatusRuntimeException extends RuntimeException {
    public final CallStatus status;
    public final boolean stackTraceEnabled;

    public StatusRuntimeException(CallStatus status) {
        super(CallStatus.formatMessage(status), status.cause);
        this.status = status;
        this.stackTraceEnabled = true;
        // The call from the superclass constructor is skipped; the trace is filled once the flag is set
        fillInStackTrace();
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this.stackTraceEnabled ? super.fillInStackTrace() : this;
    }
}
