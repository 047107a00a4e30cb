package unnamed

import com.quabenia.educationlibrary.data.remote.dto.LibraryDto
import kotlinx.serialization.Serializable

/** data/catalog.json: the libraries the students of data/users.json belong to. */
@Serializable
data class Catalog(val libraries: List<LibraryDto>)
