package org.syrivio.salahtime.ui.programs

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.CoroutineScope
import org.syrivio.salahtime.model.ProgramDetail
import org.syrivio.salahtime.utils.Utils

class ShareProgramImage( private val fragment: ProgramFragment,  private val detail: ProgramDetail) : suspend (CoroutineScope) -> Unit {
    // Started by the program row's share action as a coroutine in the fragment's lifecycle scope.
    override suspend fun invoke(scope: CoroutineScope) = shareProgramImage()

    suspend fun shareProgramImage() {

        val loader = Coil.imageLoader(fragment.requireContext())

        // Hardware bitmaps cannot be read back, so request a software bitmap for sharing
        val request = ImageRequest.Builder(fragment.requireContext())
            .data(detail.posterPath)
            .allowHardware(false)
            .build()
        // A poster that fails to load (no network, a missing file) gives an ErrorResult, not a drawable.
        val drawable = (loader.execute(request) as? SuccessResult)?.drawable
        if (drawable == null) {
            Utils.showTastyToast(fragment.requireContext(), "Unable to share poster try again later", 3)
            return
        }
        val bitmap = (drawable as BitmapDrawable).bitmap
        val uri = Utils.getImageUri(fragment.requireContext(),bitmap)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {

            type = "image/*"
            putExtra(android.content.Intent.EXTRA_STREAM, uri)
        }
        fragment.startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }
}
