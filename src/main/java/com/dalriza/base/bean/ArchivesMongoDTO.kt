package com.dalriza.base.bean

/**
 * The patient archive as the search and filing screens exchange it; same fields as ArchivesMongo.
 */
class ArchivesMongoDTO : ArchivesMongo()
