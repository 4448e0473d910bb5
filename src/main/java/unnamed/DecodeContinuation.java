/*
 * Holds the suspended state of EngineInterceptor.decode between resumptions. The fields keep
 * decode's locals across a suspension point, and label records where to resume. invokeSuspend
 * stores the resumed value, then re-enters decode with this object as its continuation.
 */
package unnamed;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = {199}, m = "decode")
public final class DecodeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final EngineInterceptor engineInterceptor;
    public EngineInterceptor interceptor;
    public l02 request;
    public bo size;
    public qm0 options;
    public Object data;
    public bc1 key;
    public w20 target;
    public ju callback;
    public int attempt;

    public DecodeContinuation(EngineInterceptor engineInterceptor, Continuation<? super DecodeContinuation> continuation) {
        super((Continuation) continuation);
        this.engineInterceptor = engineInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next decode call as a resumption, so decode can tell it
        // from a fresh call and read its state from this object.
        this.label |= Integer.MIN_VALUE;
        return EngineInterceptor.decode(this.engineInterceptor, null, null, null, null, null, null, this);
    }
}
