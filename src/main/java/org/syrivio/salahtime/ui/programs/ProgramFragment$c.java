package org.syrivio.salahtime.ui.programs;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.syrivio.salahtime.model.ProgramDetail;
import org.syrivio.salahtime.utils.Utils;

import unnamed.KotlinHelpers;
import unnamed.LambdaBase;
import unnamed.ProgramResultHandler;
import unnamed.SingleArgFunction;
import unnamed.UnitValue;

/**
 * Deletes the program's Firestore document. With no network it does nothing and shows no message.
 */
public final class ProgramFragment$c extends LambdaBase implements SingleArgFunction {
        public final ProgramFragment fragment;

        @Override
        public final Object invoke(Object p1) {
            ProgramDetail it = (ProgramDetail) p1;
            KotlinHelpers.checkNotNullParameter(it, "it");
            ProgramFragment programFragment = this.fragment;
            String docId = it.getDocId();
            if (Utils.isNetworkAvailable(programFragment.requireActivity())) {
                Utils.showProgressDialog(programFragment.requireActivity(), null);
                CollectionReference programTable = FirebaseFirestore.getInstance().collection("program_table");
                // Throws if the program has no docId, after the progress dialog is already
                // showing.
                KotlinHelpers.checkNotNull(docId);
                DocumentReference programDocument = programTable.document(docId);
                // Completion goes to ProgramResultHandler with code 1; the load query uses 0.
                programDocument.delete().addOnCompleteListener(new ProgramResultHandler(programFragment, 1));
            }

            return UnitValue.INSTANCE;
        }

        public ProgramFragment$c(ProgramFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
    }
