/*
 * Wraps a list of transactions; a payload without items decodes to an empty list.
 */
package com.quabenia.educationlibrary.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TransactionsDto(val items: List<TransactionDto> = emptyList())
