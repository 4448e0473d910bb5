/*
 * Deletes one program's document from the Firestore program_table collection when the device is
 * online, shows a progress dialog and passes the result to a ProgramResultHandler in mode 1. When
 * offline it returns without doing anything and without telling the user.
 */
package org.syrivio.salahtime.ui.programs;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.syrivio.salahtime.model.ProgramDetail;
import org.syrivio.salahtime.utils.Utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ProgramResultHandler;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DeleteProgramAction extends Lambda implements Function1 {
        public final ProgramFragment fragment;

        @Override
        public final Object invoke(Object p1) {
            ProgramDetail program = (ProgramDetail) p1;
            Intrinsics.checkNotNullParameter(program, "it");
            ProgramFragment programFragment = this.fragment;
            String docId = program.getDocId();
            if (Utils.isNetworkAvailable(programFragment.requireActivity())) {
                Utils.showProgressDialog(programFragment.requireActivity(), null);
                CollectionReference programTable = FirebaseFirestore.getInstance().collection("program_table");
                // A program whose document id is null makes this throw a NullPointerException.
                Intrinsics.checkNotNull(docId);
                DocumentReference programDocument = programTable.document(docId);
                // Mode 1 marks this as a delete result; loadPrograms uses mode 0 for the query
                // result.
                programDocument.delete().addOnCompleteListener(new ProgramResultHandler(programFragment, 1));
            }

            return Unit.INSTANCE;
        }

        public DeleteProgramAction(ProgramFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
    }
