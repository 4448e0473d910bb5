/*
 * Animates a tapped program thumbnail into a full-size poster over the fragment's container. It
 * cancels any expansion still running and starts loading the poster into expandedImage. It then
 * computes start and end rectangles relative to the container, widens the start rectangle to the
 * container's aspect ratio, and animates position and scale from the thumbnail to the container.
 * The running animator is stored on the fragment as expandAnimator, and the start bounds, start
 * scale and thumbnail go to the click listener on the enlarged image.
 */
package org.syrivio.salahtime.ui.programs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import coil.target.ImageViewTarget;

import org.syrivio.salahtime.model.ProgramDetail;

import coil.ImageLoader;
import coil.Coil;
import unnamed.ExpandAnimatorListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import coil.request.ImageRequest;
import unnamed.ProgramBinding;
import unnamed.ThumbnailExpandClickListener;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ExpandPosterAction extends Lambda implements Function2 {
        public final ProgramFragment fragment;

        @Override
        public final Object invoke(Object p1, Object p2) {
            View view = (View) p1;
            ProgramDetail programDetail = (ProgramDetail) p2;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(programDetail, "programDetail");
            // Cancelling first keeps two animations from driving expandedImage at once when
            // thumbnails are tapped in quick succession.
            Animator runningAnimator = this.fragment.expandAnimator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }

            ProgramBinding bindPrograms = this.fragment.binding;
            Intrinsics.checkNotNull(bindPrograms);
            ImageView expandedImage = bindPrograms.expandedImage;
            Intrinsics.checkNotNullExpressionValue(expandedImage, "bindPrograms.expandedImage");
            String posterPath = programDetail.getPosterPath();
            ImageLoader imageLoader = Coil.imageLoader(expandedImage.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(expandedImage.getContext());
            requestBuilder.data(posterPath);
            requestBuilder.target(new ImageViewTarget(expandedImage));
            // Coil's enqueue is asynchronous, so the animation below may start before the poster
            // has finished loading.
            imageLoader.enqueue(requestBuilder.build());
            Rect startRect = new Rect();
            Rect finalRect = new Rect();
            final Point globalOffset = new Point();
            view.getGlobalVisibleRect(startRect);
            bindPrograms = this.fragment.binding;
            Intrinsics.checkNotNull(bindPrograms);
            // The container's global offset is captured here and subtracted from both rectangles,
            // so both are measured from the container's top-left corner.
            bindPrograms.container.getGlobalVisibleRect(finalRect, globalOffset);
            startRect.offset(-globalOffset.x, -globalOffset.y);
            finalRect.offset(-globalOffset.x, -globalOffset.y);
            RectF startBounds = new RectF(startRect);
            RectF finalBounds = new RectF(finalRect);
            float startScale;
            // Aspect ratios (width over height) are compared, and the start rectangle grows along
            // one axis to match the final ratio so a single uniform scale fits it. Example: a
            // thumbnail 100×50 with top 20 and a container 400×800; 0.5 is not greater than 2, so
            // the else branch gives startScale 0.25, startHeight 200 and deltaHeight 75, and top
            // and bottom move from 20 and 70 to -55 and 145.
            if (finalBounds.width() / finalBounds.height() > startBounds.width() / startBounds.height()) {
                startScale = startBounds.height() / finalBounds.height();
                float startWidth = startScale * finalBounds.width();
                float deltaWidth = (startWidth - startBounds.width()) / 2;
                // The int cast truncates each delta to whole pixels before it is applied.
                startBounds.left -= (int) deltaWidth;
                startBounds.right += (int) deltaWidth;
            } else {
                startScale = startBounds.width() / finalBounds.width();
                float startHeight = startScale * finalBounds.height();
                float deltaHeight = (startHeight - startBounds.height()) / 2;
                startBounds.top -= (int) deltaHeight;
                startBounds.bottom += (int) deltaHeight;
            }

            // Hiding the thumbnail leaves only the enlarged copy visible while it grows out of the
            // thumbnail's place.
            view.setAlpha(0.0F);
            bindPrograms = this.fragment.binding;
            Intrinsics.checkNotNull(bindPrograms);
            bindPrograms.expandedImage.setVisibility(View.VISIBLE);
            bindPrograms = this.fragment.binding;
            Intrinsics.checkNotNull(bindPrograms);
            // A top-left pivot makes scaling grow from the same corner that the X and Y animations
            // move, so position and size stay in step.
            bindPrograms.expandedImage.setPivotX(0.0F);
            bindPrograms = this.fragment.binding;
            Intrinsics.checkNotNull(bindPrograms);
            bindPrograms.expandedImage.setPivotY(0.0F);
            AnimatorSet animatorSet = new AnimatorSet();
            bindPrograms = this.fragment.binding;
            Intrinsics.checkNotNull(bindPrograms);
            // The four animators run together: X and Y go from the adjusted start corner to the
            // container's corner, and both scales go from startScale to 1, the full container
            // size.
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(bindPrograms.expandedImage, View.X, new float[]{startBounds.left, finalBounds.left});
            bindPrograms = this.fragment.binding;
            Intrinsics.checkNotNull(bindPrograms);
            AnimatorSet.Builder setBuilder = animatorSet.play(xAnimator).with(ObjectAnimator.ofFloat(bindPrograms.expandedImage, View.Y, new float[]{startBounds.top, finalBounds.top}));
            bindPrograms = this.fragment.binding;
            Intrinsics.checkNotNull(bindPrograms);
            setBuilder = setBuilder.with(ObjectAnimator.ofFloat(bindPrograms.expandedImage, View.SCALE_X, new float[]{startScale, 1.0F}));
            bindPrograms = this.fragment.binding;
            Intrinsics.checkNotNull(bindPrograms);
            setBuilder.with(ObjectAnimator.ofFloat(bindPrograms.expandedImage, View.SCALE_Y, new float[]{startScale, 1.0F}));
            // The duration is the platform's short animation time, which the fragment reads in
            // onCreateView.
            animatorSet.setDuration(this.fragment.animationDuration);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.addListener(new ExpandAnimatorListener(this.fragment));
            animatorSet.start();
            // Kept so the next tap can cancel this expansion.
            this.fragment.expandAnimator = animatorSet;
            bindPrograms = this.fragment.binding;
            Intrinsics.checkNotNull(bindPrograms);
            // The listener receives the adjusted start bounds, the start scale and the hidden
            // thumbnail view.
            bindPrograms.expandedImage.setOnClickListener(new ThumbnailExpandClickListener(this.fragment, startBounds, startScale, view));
            return Unit.INSTANCE;
        }

        public ExpandPosterAction(ProgramFragment fragment) {
            super(2);
            this.fragment = fragment;
        }
    }
