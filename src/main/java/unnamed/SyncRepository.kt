package unnamed

class SyncRepository(
    private val documentRepository: DocumentRepository,
    private val syncStore: SyncStore
) {
    @Throws(ApiException::class)
    suspend fun linkPhoneNumber(phoneNumber: String): Any? {
        // The result is unused, but anything this call throws stops the link.
        documentRepository.currentStudent()
        return syncStore.fetchLibrary(phoneNumber.trim())
    }

    suspend fun setUploadPending(uploadPending: Boolean) {
        val student = documentRepository.currentStudent()
        syncStore.updateLibrary(student.id, uploadPending)
    }
}
