/*
 * Validates the add-masjid form and writes it as one Firestore document whose id is reserved
 * before the write. Name and address are required and checked in that order, each failure marking
 * its own field; latitude-longitude and sardar name are stored as typed, even when empty. A
 * progress dialog covers the write, and the failure path dismisses it and shows the error message.
 */
package org.syrivio.salahtime.ui.masjid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.syrivio.salahtime.R
import org.syrivio.salahtime.model.Masjid
import org.syrivio.salahtime.utils.Utils
import unnamed.FragmentMasjidBinding
import unnamed.MasjidAddedCallback

/**
 * Add a masjid: the form's masjid goes to Firestore `masjids` as "pending" (an admin approves it in
 * the masjid list); MasjidAddedCallback then notifies the admins and thanks the user.
 */
class MasjidFragment : Fragment() {

    /**
     * Set in onCreateView; saveMasjid reads every form field through it.
     */
    lateinit var bindMasjid: FragmentMasjidBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindMasjid = DataBindingUtil.inflate(inflater, R.layout.fragment_masjid, container, false)
        bindMasjid.saveButton.setOnClickListener { saveMasjid() }
        return bindMasjid.root
    }

    fun saveMasjid() {
        val name = bindMasjid.etMasjidName.text.toString().trim()
        val address = bindMasjid.etAddress.text.toString().trim()
        if (name.isEmpty()) {
            bindMasjid.etMasjidName.error = "Please enter masjid name"
            return
        }
        if (address.isEmpty()) {
            bindMasjid.etAddress.error = "Please enter masjid address"
            return
        }
        // Without a network the method stops here, before any progress dialog or write.
        if (!Utils.isNetworkAvailable(requireContext())) {
            return
        }
        Utils.showProgressDialog(requireContext(), null)
        // The document id is kept in the document too: the lists read it back as docId.
        val document = FirebaseFirestore.getInstance().collection("masjids").document()
        // createdBy falls back to an empty string when nobody is signed in.
        val masjid = Masjid(
            createdBy = FirebaseAuth.getInstance().currentUser?.uid ?: "",
            name = name,
            address = address,
            latlong = bindMasjid.etLatLong.text.toString().trim(),
            sardarName = bindMasjid.etSardarName.text.toString().trim(),
            status = "pending",
            docId = document.id
        )
        // Built before the write so the success listener only has to hand it the document.
        val onAdded = MasjidAddedCallback(this)
        document.set(masjid)
            .addOnSuccessListener { onAdded(document) }
            .addOnFailureListener {
                Utils.dismissProgressDialog(requireContext())
                Utils.showTastyToast(requireContext(), it.message, 3)
            }
    }
}
