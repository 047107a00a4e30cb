/*
 * Both calls fetch the current document first. Linking then looks up the library by the trimmed
 * phone number, while setUploadPending writes the flag against the fetched student id.
 */
package unnamed

class SyncRepository(
    private val documentRepository: DocumentRepository,
    private val syncStore: SyncStore
) {
    @Throws(ApiException::class)
    suspend fun linkPhoneNumber(phoneNumber: String): Any? {
        documentRepository.fetch()
        return syncStore.fetchLibrary(phoneNumber.trim())
    }

    suspend fun setUploadPending(uploadPending: Boolean) {
        val student = documentRepository.fetch()
        syncStore.updateLibrary(student.id, uploadPending)
    }
}
