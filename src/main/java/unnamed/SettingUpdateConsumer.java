/*
 * On each StateEvent, reads includeHidden from its Settings, builds a request for an anonymous
 * principal carrying that flag, and sends it to the sink as a payload.
 */
package unnamed;

import java.util.Objects;

public final class SettingUpdateConsumer implements Acceptor {
   public final SettingSink sink;

   public SettingUpdateConsumer(SettingSink sink) {
      this.sink = sink;
   }

   @Override
   public final void accept(Object event) {
      StateEvent stateEvent = (StateEvent) event;
      Sink sink = this.sink;
      boolean includeHidden = ((Settings) stateEvent.getSettings()).includeHidden;
      // Throws if the consumer was constructed with a null sink.
      Objects.requireNonNull(sink);
      Request.Builder builder = new Request.Builder(new Principal("anonymous", null, null, null, null));
      builder.includeHidden = includeHidden;
      sink.send(Payloads.create(builder.build()));
   }
}
