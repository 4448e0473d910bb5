package org.syrivio.salahtime.ui.feedback;

import java.util.ArrayList;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Function form of the feedback observer. It checks that each list is non-null, then passes it to
 * setupRecyclerView for the held fragment.
 */
public final class FeedbackListCallback extends Lambda implements Function1 {
   public final FeedbackFragment fragment;

   public FeedbackListCallback(FeedbackFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      ArrayList feedbacks = (ArrayList) o;
      Intrinsics.m(feedbacks, "it");
      FeedbackFragment.setupRecyclerView(this.fragment, feedbacks);
      return Unit.INSTANCE;
   }
}
