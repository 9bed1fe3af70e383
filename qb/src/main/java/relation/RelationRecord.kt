package relation

/** What the app keeps of a peer (blocked, intimacy), under the name the gift screens use. */
typealias RelationRecord = com.lorrebex.qb.datasource.BlockDataSource.Record
