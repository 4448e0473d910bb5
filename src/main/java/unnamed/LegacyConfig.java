/*
 * Builder that starts from the message's default instance; the token-taking constructor ignores
 * its token.
 */
package unnamed;

public final class LegacyConfig extends LiteBuilder implements MessageView {
   public LegacyConfig() {
      super(LegacyConfigMessage.getDefaultInstance());
   }

   public LegacyConfig(AccessToken token) {
      this();
   }
}
