package com.fenmelor.pic.domain

import com.fenmelor.pic.update.UpdateFragment

/**
 * What DownloadImagesUseCase posts while it downloads the article photos: the progress, then one
 * result. A cancelled run is a failure with cancelled set.
 */
sealed class DownloadUiState {
    class AvanceSelected(val avance: UpdateFragment.AvanceState) : DownloadUiState()

    class ValidationResult(
        val success: Boolean,
        val errorDescription: String = "",
        val showError: Boolean = false
    ) : DownloadUiState()
}
