/*
 * Callbacks for inbound messages: one fires when a message arrives, the other reports delivery
 * with a completion status and one of four outcomes.
 */
package unnamed;

public interface MessageDeliveryListener extends InboundListener {
   void onDelivery(CompletionStatus status, MessageDeliveryListener.DeliveryStatus deliveryStatus, MessageMetadata metadata);

   void onMessage(MessageMetadata metadata);

   public static enum DeliveryStatus {
      PROCESSED,
      REFUSED,
      DROPPED,
      MISCARRIED;
   }
}
