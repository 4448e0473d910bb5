/*
 * Turns a one-argument Kotlin function over ProgramDetail into a coroutine launch. Each call
 * checks the program is non-null, starts one ShareProgramImage coroutine and returns Unit at once
 * without waiting for it.
 */
package org.syrivio.salahtime.ui.programs;

import org.syrivio.salahtime.model.ProgramDetail;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Starts ShareProgramImage for the given program in the fragment's lifecycle scope, which cancels
 * the job when the fragment is destroyed.
 */
public final class ShareProgramAction extends Lambda implements Function1 {
        public final ProgramFragment fragment;

        @Override
        public final Object invoke(Object p1) {
            ProgramDetail program = (ProgramDetail) p1;
            Intrinsics.checkNotNullParameter(program, "it");
            // An empty context and the default start run the coroutine on the lifecycle scope's
            // main-thread dispatcher and schedule it at once rather than lazily.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareProgramImage(this.fragment, program));
            return Unit.INSTANCE;
        }

        public ShareProgramAction(ProgramFragment fragment) {
            // Gives the Lambda its arity of one argument.
            super(1);
            this.fragment = fragment;
        }
    }
