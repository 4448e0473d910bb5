/*
 * A one-argument Kotlin function that keeps a FeedbackFragment. invoke casts the value to
 * ArrayList, throws on null, and passes the list to FeedbackFragment.setupRecyclerView, which
 * replaces that fragment's list adapter.
 */
package org.syrivio.salahtime.ui.feedback;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FeedbackListCallback extends Lambda implements Function1 {
   public final FeedbackFragment fragment;

   public FeedbackListCallback(FeedbackFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      ArrayList feedbacks = (ArrayList) o;
      Intrinsics.checkNotNullParameter(feedbacks, "it");
      FeedbackFragment.setupRecyclerView(this.fragment, feedbacks);
      return Unit.INSTANCE;
   }
}
