/*
 * Displays feedback entries as a vertical list. onCreateView inflates the layout, attaches a
 * FeedbackRepository view model and asks it to load feedbacks, passing a callback that hands each
 * delivered list to setupRecyclerView. That method installs a layout manager and a FeedbackAdapter
 * wired with reply and delete listeners bound to this fragment. The floating button gets its own
 * click dispatcher. Every use of binding is null-checked, so a missing binding or recycler view
 * makes those steps do nothing instead of throwing.
 */
package org.syrivio.salahtime.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.syrivio.salahtime.R;

import unnamed.ClickDispatcher;
import androidx.databinding.DataBindingUtil;
import unnamed.DeleteClickListener;
import unnamed.FeedbackAdapter;
import unnamed.FeedbackRepository;
import unnamed.FragmentFeedbackBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ReplyClickListener;
import kotlin.Unit;

public final class FeedbackFragment extends Fragment {
   public FragmentFeedbackBinding binding;
   public FeedbackRepository viewModel;

   /**
    * Static so that callback objects can reach it with the fragment passed as an argument. Each
    * call builds a new layout manager and a new adapter, so a later list replaces the one shown
    * instead of merging into it.
    */
   public static final void setupRecyclerView(FeedbackFragment fragment, ArrayList feedbacks) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      FragmentFeedbackBinding feedbackBinding = fragment.binding;
      RecyclerView adapterTarget = null;
      RecyclerView recyclerView;
      if (feedbackBinding != null) {
         recyclerView = feedbackBinding.recyclerView;
      } else {
         recyclerView = null;
      }

      if (recyclerView != null) {
         recyclerView.setLayoutManager(layoutManager);
      }

      FragmentFeedbackBinding adapterBinding = fragment.binding;
      if (adapterBinding != null) {
         adapterTarget = adapterBinding.recyclerView;
      }

      if (adapterTarget != null) {
         adapterTarget.setAdapter(new FeedbackAdapter(feedbacks, new ReplyClickListener(fragment), new DeleteClickListener(fragment)));
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      LayoutInflater layoutInflater = getLayoutInflater();
      View root = null;
      // The container only supplies layout parameters; attachToParent is false because the
      // fragment manager attaches the returned root itself.
      this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_feedback, container, false);
      this.viewModel = new ViewModelProvider(this).get(FeedbackRepository.class);
      ViewDataBinding dataBinding = this.binding;
      if (dataBinding != null) {
         dataBinding.setLifecycleOwner(this.getViewLifecycleOwner());
      }

      FeedbackRepository feedbackViewModel = this.viewModel;
      if (feedbackViewModel != null) {
         // A Kotlin function of arity one, hence super(1). invoke casts its argument to ArrayList
         // and throws on null before the list reaches setupRecyclerView.
         final class FeedbacksObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
               ArrayList feedbacks = (ArrayList) o;
               Intrinsics.checkNotNullParameter(feedbacks, "feedbacks");
               FeedbackFragment.setupRecyclerView(FeedbackFragment.this, feedbacks);
               return Unit.INSTANCE;
            }

            public FeedbacksObserver() {
               super(1);
            }
         }
         feedbackViewModel.loadFeedbacks(requireContext(), new FeedbacksObserver());
      }

      FragmentFeedbackBinding clickBinding = this.binding;
      if (clickBinding != null) {
         View fab = clickBinding.fab;
         if (fab != null) {
            fab.setOnClickListener(new ClickDispatcher(this, 6));
         }
      }

      ViewDataBinding rootBinding = this.binding;
      // Null is returned when no binding was created.
      return rootBinding != null ? rootBinding.getRoot() : root;
   }
}
