/*
 * Builder that starts from the message's default instance; the token-taking constructor ignores
 * its token.
 */
package unnamed;

public final class ConfigEntry extends LiteBuilder implements MessageView {
   public ConfigEntry() {
      super(ProtoMessage.getDefaultInstance());
   }

   public ConfigEntry(AccessToken token) {
      this();
   }
}
