package org.syrivio.salahtime.ui.programs;

import org.syrivio.salahtime.model.ProgramDetail;

import unnamed.ByteFormatter;
import unnamed.KotlinHelpers;
import unnamed.LambdaBase;
import unnamed.SingleArgFunction;
import unnamed.UnitValue;

/**
 * Starts ShareProgramImage for the given program in the fragment's lifecycle scope, which cancels
 * the job when the fragment is destroyed.
 */
public final class ProgramFragment$a extends LambdaBase implements SingleArgFunction {
        public final ProgramFragment fragment;

        @Override
        public final Object invoke(Object p1) {
            ProgramDetail it = (ProgramDetail) p1;
            KotlinHelpers.checkNotNullParameter(it, "it");
            ByteFormatter.launch(KotlinHelpers.getLifecycleScope(this.fragment), null, new ShareProgramImage(this.fragment, it, null), 3);
            return UnitValue.INSTANCE;
        }

        public ProgramFragment$a(ProgramFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
    }
